/*
 * A plain Serializable value, not a BaseResponseDTO reply, pairing a truck number with its RC
 * number and that RC's KYC status; the all-args constructor takes them in field order.
 */
package com.telrenor.common.dto.response;

import com.telrenor.athena.base.common.KYCStatus;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * A truck's KYC: the registration certificate and its status.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class TruckKycDetailsResponseDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String truckNumber;
    private String rcNumber;
    private KYCStatus rcStatus;
}
