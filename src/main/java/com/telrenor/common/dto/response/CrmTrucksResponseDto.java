/*
 * Response wrapping a list of TruckDetailDto; Lombok gives accessors and equality including the
 * BaseResponseDTO fields.
 */
package com.telrenor.common.dto.response;

import com.telrenor.athena.base.dto.BaseResponseDTO;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

/**
 * One page of a user's trucks.
 */
@Data
@NoArgsConstructor
@EqualsAndHashCode(callSuper = true)
public class CrmTrucksResponseDto extends BaseResponseDTO {

    private static final long serialVersionUID = 1L;

    /**
     * Null until set; nothing here puts an empty list in its place.
     */
    private List<TruckDetailDto> trucks;
}
