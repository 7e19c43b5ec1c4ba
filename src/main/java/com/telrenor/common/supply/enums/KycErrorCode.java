package com.telrenor.common.supply.enums;

/**
 * Why a KYC document was not accepted (CrmDocumentDetailRequestDto.errorCode).
 */
public enum KycErrorCode {
    PIC_NOT_CLEAR
}
