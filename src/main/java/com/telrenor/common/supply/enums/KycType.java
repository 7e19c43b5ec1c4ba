package com.telrenor.common.supply.enums;

/**
 * The kinds of KYC document a user gives; the constant's name is what goes on the wire.
 */
public enum KycType {
    PAN,
    AADHAR,
    BANK_ACCOUNT
}
