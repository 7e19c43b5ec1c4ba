/*
 * Checks that hasPopulated on DemandResponseUpdateDto becomes true once loads, top loads or
 * removed demand ids are present. A new object and an empty removal list both still count as
 * unpopulated.
 */
package com.telrenor.common.dto.response;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

class DemandResponseUpdateDtoTest {

    @Test
    void populatedByLoadsTopLoadsOrRemovalsOnly() {
        DemandResponseUpdateDto update = new DemandResponseUpdateDto();
        assertFalse(update.hasPopulated());
        update.setRemovedDemandIds(List.of());
        assertFalse(update.hasPopulated());

        // A single removed id, 5L, is enough to mark the update as populated.
        update.setRemovedDemandIds(List.of(5L));
        assertTrue(update.hasPopulated());

        DemandResponseUpdateDto loads = new DemandResponseUpdateDto();
        loads.addDemands(List.of(new LoadAndPriceDto()));
        assertTrue(loads.hasPopulated());

        DemandResponseUpdateDto topLoads = new DemandResponseUpdateDto();
        topLoads.addTopDemands(List.of(new LoadAndPriceDto()));
        assertTrue(topLoads.hasPopulated());
    }
}
