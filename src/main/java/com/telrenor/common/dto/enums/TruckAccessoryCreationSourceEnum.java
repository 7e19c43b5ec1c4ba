package com.telrenor.common.dto.enums;

/**
 * Where a truck accessory or its transaction was created; the name is what goes out as a query
 * parameter.
 */
public enum TruckAccessoryCreationSourceEnum {
    ADMIN,
    ANDROID,
    WEB;
}
