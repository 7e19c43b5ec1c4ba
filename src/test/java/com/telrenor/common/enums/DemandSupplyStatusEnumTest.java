/*
 * Checks the demand status id lists and the two activity checks. Active ids must be 1, 10, 18 and
 * 20 in that order, and fulfilled ids 10 and 20, so the fulfilled ids are a subset of the active
 * ones.
 */
package com.telrenor.common.enums;

import static com.telrenor.common.enums.DemandSupplyStatusEnum.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

class DemandSupplyStatusEnumTest {

    @Test
    void activeStatusesForTheCurrentUserAndFulfilledOnesForOthers() {
        assertEquals(List.of(1, 10, 18, 20), getActiveDemandStatuses());
        assertEquals(List.of(10, 20), getFulfilledDemandStatuses());
        // IN_TRANSIT counts for the current user but CREATED does not. For another user, CLOSED
        // counts but QUOTED does not.
        assertTrue(isActiveForCurrentUser(IN_TRANSIT.getId()));
        assertFalse(isActiveForCurrentUser(CREATED.getId()));
        assertTrue(isActiveForOtherUser(CLOSED.getId()));
        assertFalse(isActiveForOtherUser(QUOTED.getId()));
    }
}
