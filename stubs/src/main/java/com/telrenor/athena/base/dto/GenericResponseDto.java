/*
 * Stand-in for the base library that the client services were written against (not served by any
 * registry): only the members that the built code uses.
 */
package com.telrenor.athena.base.dto;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

/**
 * A reply whose payload is read into data.
 */
@Data
@NoArgsConstructor
@EqualsAndHashCode(callSuper = true)
public class GenericResponseDto<T> extends BaseResponseDTO {

    private static final long serialVersionUID = 1L;

    private T data;
}
