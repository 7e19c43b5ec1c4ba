/*
 * Checks how ParivahanRcVehicleType.getByValue maps RC vehicle-type text to constants.
 */
package com.telrenor.client.enums;

import static com.telrenor.client.enums.ParivahanRcVehicleType.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.junit.jupiter.api.Test;

class ParivahanRcVehicleTypeTest {

    @Test
    void getByValueMatchesEverySpellingIgnoringCaseAndSpaces() {
        assertEquals(GOODS_CARRIER, getByValue("Goods Carrier"));
        // Case is ignored, and both this form and the spelled-out one map to HEAVY_GOODS_VEHICLE.
        assertEquals(HEAVY_GOODS_VEHICLE, getByValue("goods carrier (hgv)"));
        assertEquals(HEAVY_GOODS_VEHICLE, getByValue("Heavy Goods Vehicle"));
        assertEquals(LARGE_GOODS_VEHICLE, getByValue("GOODS CARRIER (LGV)"));
        // Spaces are ignored too: the form with no spaces here and the one with a double space
        // below both match.
        assertEquals(MEDIUM_GOODS_VEHICLE, getByValue("GoodsCarrier(MGV)"));
        assertEquals(SOME_OTHER_TRUCK, getByValue("Other valid truck"));
        assertEquals(NOT_A_TRUCK, getByValue("NOT A  TRUCK"));
    }

    @Test
    void getByValueGivesNullForAnUnknownOrNullValue() {
        // Text outside the known spellings gives null, and so does null itself, rather than an
        // exception.
        assertNull(getByValue("Motor Car (LMV)"));
        assertNull(getByValue(null));
    }
}
