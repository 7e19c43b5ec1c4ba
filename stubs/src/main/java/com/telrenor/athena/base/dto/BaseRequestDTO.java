/*
 * Stand-in for the base library that the client services were written against (not served by any
 * registry): only the members that the built code uses.
 */
package com.telrenor.athena.base.dto;

import java.io.Serializable;

import lombok.Data;

@Data
public class BaseRequestDTO implements Serializable {

    private static final long serialVersionUID = 1L;
}
