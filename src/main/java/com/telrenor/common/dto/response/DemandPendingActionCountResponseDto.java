package com.telrenor.common.dto.response;

import com.telrenor.athena.base.dto.BaseResponseDTO;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

/**
 * How many of a supplier's loads wait on each action.
 */
@Data
@NoArgsConstructor
@EqualsAndHashCode(callSuper = true)
public class DemandPendingActionCountResponseDto extends BaseResponseDTO {

    private static final long serialVersionUID = 1L;

    private Integer advanceCount;
    private Integer podCount;
    private Integer balanceCount;
}
