package com.telrenor.common.supply.enums;

/**
 * The platform whose users a supply lookup covers; sent by name.
 */
public enum TenantEnum {
    TELRENOR,
    DORTAVIK
}
