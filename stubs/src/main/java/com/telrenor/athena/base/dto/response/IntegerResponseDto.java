/*
 * Stand-in for the base library that the client services were written against (not served by any
 * registry): only the members that the built code uses.
 */
package com.telrenor.athena.base.dto.response;

import com.telrenor.athena.base.dto.BaseResponseDTO;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

/**
 * A reply that carries one number.
 */
@Data
@NoArgsConstructor
@EqualsAndHashCode(callSuper = true)
public class IntegerResponseDto extends BaseResponseDTO {

    private static final long serialVersionUID = 1L;

    private Integer value;
}
