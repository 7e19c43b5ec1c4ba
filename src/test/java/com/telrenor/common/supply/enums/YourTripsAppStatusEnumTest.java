/*
 * Checks getFilters, which returns the StatusDto filters belonging to a YourTripsAppStatusEnum.
 * Each filter is rendered as "status/displayName", so both the order and the labels are compared
 * as plain strings.
 */
package com.telrenor.common.supply.enums;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.telrenor.common.dto.StatusDto;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

class YourTripsAppStatusEnumTest {

    private static List<String> filters(YourTripsAppStatusEnum status) {
        return YourTripsAppStatusEnum.getFilters(status).stream()
                .map((StatusDto dto) -> dto.getStatus() + "/" + dto.getDisplayName()).collect(Collectors.toList());
    }

    @Test
    void getFiltersListsAStatusFiltersInOrderSkippingThoseWithoutStatus() {
        // ACTIVE yields exactly two filters, NOT_ASSIGNED then IN_TRANSIT, while IN_PROCESS yields
        // only QUOTED.
        assertEquals(List.of("NOT_ASSIGNED/Not Assigned", "IN_TRANSIT/In Transit"), filters(YourTripsAppStatusEnum.ACTIVE));
        assertEquals(List.of("QUOTED/Quoted"), filters(YourTripsAppStatusEnum.IN_PROCESS));
        // A null status throws NullPointerException instead of giving an empty list.
        assertThrows(NullPointerException.class, () -> YourTripsAppStatusEnum.getFilters(null));
    }
}
