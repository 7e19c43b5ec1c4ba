/*
 * Reports the id and number of the truck a call added or updated, next to the base reply's code
 * and message.
 */
package com.telrenor.common.dto.response;

import com.telrenor.athena.base.dto.BaseResponseDTO;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

/**
 * The truck that was added or updated.
 */
@Data
@NoArgsConstructor
@EqualsAndHashCode(callSuper = true)
public class TruckDetailResponseDto extends BaseResponseDTO {

    private static final long serialVersionUID = 1L;

    private Integer truckId;
    private String truckNumber;
}
