package com.telrenor.common.dto.response;

import com.telrenor.athena.base.common.KYCStatus;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * The truck shared for a demand, with the verification status of its RC and its driver's DL.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class TruckShareWithVerificationStatusResponseDto implements Serializable {

    private static final long serialVersionUID = 1L;

    private Integer truckId;
    private String truckNumber;
    private KYCStatus rcStatus;
    private KYCStatus dlStatus;
}
