/*
 * Request body naming one demand by its id, with whatever BaseRequestDTO adds; Lombok gives
 * accessors, both constructors and equality including the superclass.
 */
package com.telrenor.common.dto.request;

import com.telrenor.athena.base.dto.BaseRequestDTO;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

/**
 * The demand whose advance payment is to be cancelled.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
@EqualsAndHashCode(callSuper = true)
public class CancelDemandAdvanceRequestDto extends BaseRequestDTO {

    private static final long serialVersionUID = 1L;

    /**
     * Boxed Long, so it is null when the JSON omits it.
     */
    private Long demandId;
}
