package com.telrenor.common.dto.response;

import com.telrenor.athena.base.dto.BaseResponseDTO;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

/**
 * The reply to a truck added to the rate exchange.
 */
@Data
@NoArgsConstructor
@EqualsAndHashCode(callSuper = true)
public class SupplyUserExchangeResponseDto extends BaseResponseDTO {

    private static final long serialVersionUID = 1L;

    private SupplyUserExchangeResponseData data;
}
