/*
 * Carries a load search's result, the loads with their prices and a count, beside the code and
 * message a BaseResponseDTO reply holds.
 */
package com.telrenor.common.dto.response;

import com.telrenor.athena.base.dto.BaseResponseDTO;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

/**
 * The loads that a search found.
 */
@Data
@NoArgsConstructor
@EqualsAndHashCode(callSuper = true)
public class SearchResponseDto extends BaseResponseDTO {

    private static final long serialVersionUID = 1L;

    private List<LoadAndPriceDto> demands;
    private Integer count;
}
