/*
 * Gives one truck's Vaahan check outcome and RC KYC status as a plain Serializable value;
 * isVaahanVerified is a Boolean, so it may be null.
 */
package com.telrenor.common.dto.response;

import com.telrenor.athena.base.common.KYCStatus;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * The outcome of verifying a truck's registration certificate.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class TruckVerificationResponseDto implements Serializable {

    private static final long serialVersionUID = 1L;

    private String truckNumber;
    private Boolean isVaahanVerified;
    private KYCStatus rcStatus;
}
