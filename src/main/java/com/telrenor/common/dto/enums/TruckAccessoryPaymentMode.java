package com.telrenor.common.dto.enums;

/**
 * How a truck accessory transaction is paid: online, or with a voucher code.
 */
public enum TruckAccessoryPaymentMode {
    ONLINE,
    VOUCHER;
}
