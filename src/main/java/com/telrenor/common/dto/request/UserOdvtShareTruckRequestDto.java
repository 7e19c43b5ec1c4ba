package com.telrenor.common.dto.request;

import com.telrenor.athena.base.dto.BaseRequestDTO;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

/**
 * A user's truck shared for an ODVT of the rate exchange (odvtId as in OdvtHaveTruckFeedbackDto).
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
@EqualsAndHashCode(callSuper = true)
public class UserOdvtShareTruckRequestDto extends BaseRequestDTO {

    private static final long serialVersionUID = 1L;

    private Integer odvtId;
    private String truckNumber;
}
