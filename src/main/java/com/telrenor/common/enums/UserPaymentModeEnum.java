/*
 * Maps each payment mode to a text name and a numeric code, and looks a mode up from either value.
 * Both lookups scan the constants in declaration order and return null, after logging a warning,
 * when nothing matches.
 */
package com.telrenor.common.enums;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.StringUtils;

public enum UserPaymentModeEnum {
    /**
     * Each mode string equals the constant's own name, and codes run from 0 to 5 without gaps.
     */
    ACCOUNT_TRANSFER("ACCOUNT_TRANSFER", 0),
    CASH_DELIVERY("CASH_DELIVERY", 1),
    CASH_PICKUP("CASH_PICKUP", 2),
    FUEL_VOUCHER("FUEL_VOUCHER", 3),
    MEAL_VOUCHER("MEAL_VOUCHER",4),
    CASH_REFUND("CASH_REFUND", 5);

    private static final Logger log = LoggerFactory.getLogger(UserPaymentModeEnum.class);

    private String mode;
    private int code;

    UserPaymentModeEnum(String mode, int code) {
        this.mode = mode;
        this.code = code;
    }

    /**
     * Null or empty input returns null without a warning. Otherwise matching ignores case, so
     * "cash_pickup" yields CASH_PICKUP.
     */
    public static UserPaymentModeEnum getUserPaymentModeEnum(String strMode) {
        if(StringUtils.isEmpty(strMode)) {
            return null;
        }
        for(UserPaymentModeEnum mode : UserPaymentModeEnum.values()) {
            if(mode.getMode().equalsIgnoreCase(strMode)) {
                return mode;
            }
        }
        log.warn("Invalid mode provided: {}", strMode);
        return null;
    }

    /**
     * An unknown code such as 6 passes through the loop unmatched, is logged, and returns null.
     */
    public static UserPaymentModeEnum fromCode(int code) {
        for(UserPaymentModeEnum mode : UserPaymentModeEnum.values()) {
            if(mode.getCode() == code) {
                return mode;
            }
        }
        log.warn("Invalid code provided: {}", code);
        return null;
    }

    public String getMode() {
        return mode;
    }

    public int getCode() {
        return code;
    }
}
