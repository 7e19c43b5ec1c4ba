/*
 * Defines exactly two constants, PAYMENT and REGISTRATION, as a closed set of transaction types.
 */
package com.telrenor.common.dto.enums;

public enum TruckAccessoryTransactionTypeEnum {
    PAYMENT, REGISTRATION;
}
