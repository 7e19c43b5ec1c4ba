package com.telrenor.common.dto.response;

import com.telrenor.athena.base.dto.BaseResponseDTO;
import com.telrenor.common.dto.TruckInfoDetailDto;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

/**
 * The trucks found for the demands or truck numbers asked about.
 */
@Data
@NoArgsConstructor
@EqualsAndHashCode(callSuper = true)
public class TruckDetailListResponseDto extends BaseResponseDTO {

    private static final long serialVersionUID = 1L;

    private List<TruckInfoDetailDto> truckDetails;
}
