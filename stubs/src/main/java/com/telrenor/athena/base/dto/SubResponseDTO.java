/*
 * Stand-in for the base library that the client services were written against (not served by any
 * registry): only the members that the built code uses.
 */
package com.telrenor.athena.base.dto;

import java.io.Serializable;

import lombok.Data;

/**
 * The base of a DTO that travels inside a reply.
 */
@Data
public class SubResponseDTO implements Serializable {

    private static final long serialVersionUID = 1L;
}
