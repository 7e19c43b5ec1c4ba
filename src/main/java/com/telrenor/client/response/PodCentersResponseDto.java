package com.telrenor.client.response;

import com.telrenor.athena.base.common.AddressDto;
import com.telrenor.athena.base.dto.BaseResponseDTO;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

/**
 * The POD centres near a point, each with its address and coordinates.
 */
@Data
@NoArgsConstructor
@EqualsAndHashCode(callSuper = true)
public class PodCentersResponseDto extends BaseResponseDTO {

    private static final long serialVersionUID = 1L;

    private List<AddressDto> podCenters;
}
