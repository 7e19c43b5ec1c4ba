/*
 * Stand-in for the base library that the client services were written against (not served by any
 * registry): only the members that the built code uses.
 */
package com.telrenor.athena.base.dto;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * The code and message that every reply of the web services carries.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class BaseResponseDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Integer code;
    private String message;
}
