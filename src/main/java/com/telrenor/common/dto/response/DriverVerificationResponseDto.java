/*
 * Holds a licence number with two outcomes of its check: a verified flag and a KYC status.
 */
package com.telrenor.common.dto.response;

import com.telrenor.athena.base.common.KYCStatus;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * The outcome of verifying a driver's licence.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class DriverVerificationResponseDto implements Serializable {

    private static final long serialVersionUID = 1L;

    private String dlNumber;
    /**
     * As a boxed Boolean named with "is", Lombok generates getIsSaarthiVerified and
     * setIsSaarthiVerified.
     */
    private Boolean isSaarthiVerified;
    private KYCStatus dlStatus;
}
