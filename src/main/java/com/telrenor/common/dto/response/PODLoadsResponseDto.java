package com.telrenor.common.dto.response;

import com.telrenor.athena.base.dto.BaseResponseDTO;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

/**
 * A supplier's loads that wait for their proof of delivery or their balance payment.
 */
@Data
@NoArgsConstructor
@EqualsAndHashCode(callSuper = true)
public class PODLoadsResponseDto extends BaseResponseDTO {

    private static final long serialVersionUID = 1L;

    private List<LoadAndPriceDto> demands;
}
