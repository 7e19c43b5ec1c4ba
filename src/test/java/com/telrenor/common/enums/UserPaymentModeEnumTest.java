/*
 * Checks that every UserPaymentModeEnum constant is found again both by its mode name and by its
 * numeric code. Unknown names, an empty or null name, and code 6 must give null rather than throw.
 */
package com.telrenor.common.enums;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.junit.jupiter.api.Test;

class UserPaymentModeEnumTest {

    @Test
    void findsEachModeByItsNameInAnyCaseAndByItsCode() {
        for (UserPaymentModeEnum mode : UserPaymentModeEnum.values()) {
            // Lowercasing the stored mode name checks that the name lookup ignores case.
            assertEquals(mode, UserPaymentModeEnum.getUserPaymentModeEnum(mode.getMode().toLowerCase()));
            assertEquals(mode, UserPaymentModeEnum.fromCode(mode.getCode()));
        }
        assertEquals(UserPaymentModeEnum.FUEL_VOUCHER, UserPaymentModeEnum.fromCode(3));
    }

    @Test
    void unknownEmptyOrNullGivesNull() {
        assertNull(UserPaymentModeEnum.getUserPaymentModeEnum("CHEQUE"));
        assertNull(UserPaymentModeEnum.getUserPaymentModeEnum(""));
        assertNull(UserPaymentModeEnum.getUserPaymentModeEnum(null));
        assertNull(UserPaymentModeEnum.fromCode(6));
    }
}
