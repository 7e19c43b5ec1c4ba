/*
 * Stand-in for the calling service's DTOs (not served by any registry): only the two numbers that
 * the call connects.
 */
package org.calling.common.dto.request;

import java.io.Serializable;

import lombok.Data;

/**
 * The request to place a call between two numbers.
 */
@Data
public class CallingRequestDto implements Serializable {

    private static final long serialVersionUID = 1L;

    private String fromNumber;
    private String toNumber;
}
