/*
 * Maps a payment status to a truck accessory transaction status.
 */
package com.telrenor.common.dto.enums;

import com.telrenor.athena.base.enums.PaymentStatusEnum;

public enum TruckAccessoryTransactionStatus {
    COMPLETED,
    REJECTED,
    PENDING,
    NOT_INITIATED;

    public static TruckAccessoryTransactionStatus fromPaymentStatusEnum(PaymentStatusEnum paymentStatusEnum) {
        TruckAccessoryTransactionStatus transactionStatusEnum;

        // A null argument throws NullPointerException here; any status not listed, including any
        // added later, falls to PENDING, and NOT_INITIATED is never returned.
        switch(paymentStatusEnum) {
            case COMPLETED:
                transactionStatusEnum = COMPLETED;
                break;
            case CANCELLED:
            case EXPIRED:
            case FAILED:
                transactionStatusEnum = REJECTED;
                break;
            default:
                transactionStatusEnum = PENDING;
        }
        return transactionStatusEnum;
    }
}
