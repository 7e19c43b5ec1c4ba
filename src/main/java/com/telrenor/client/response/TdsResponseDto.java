package com.telrenor.client.response;

import com.telrenor.athena.base.dto.BaseResponseDTO;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

/**
 * The TDS percentage that applies to the payments of the demands asked about.
 */
@Data
@NoArgsConstructor
@EqualsAndHashCode(callSuper = true)
public class TdsResponseDto extends BaseResponseDTO {

    private static final long serialVersionUID = 1L;

    private Integer tdsPercentage;
}
