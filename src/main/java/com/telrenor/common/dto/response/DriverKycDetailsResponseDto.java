/*
 * Holds a driver's name, phone number, licence number and the licence's KYC status; Lombok gives
 * accessors, constructors and equality.
 */
package com.telrenor.common.dto.response;

import com.telrenor.athena.base.common.KYCStatus;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * A driver's KYC: the driving licence and its status.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class DriverKycDetailsResponseDto implements Serializable {

    private static final long serialVersionUID = 1L;

    private String name;
    private String phoneNumber;
    private String dlNumber;
    private KYCStatus dlStatus;
}
