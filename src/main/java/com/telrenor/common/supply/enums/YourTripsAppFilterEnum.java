package com.telrenor.common.supply.enums;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * A filter of the app's trips list, under the YourTripsAppStatusEnum it belongs to (none for ALL);
 * YourTripsAppStatusEnum.getFilters lists them by status.
 */
@AllArgsConstructor
@Getter
public enum YourTripsAppFilterEnum {
    ALL(null, "All"),
    QUOTED(YourTripsAppStatusEnum.IN_PROCESS, "Quoted"),
    NOT_ASSIGNED(YourTripsAppStatusEnum.ACTIVE, "Not Assigned"),
    IN_TRANSIT(YourTripsAppStatusEnum.ACTIVE, "In Transit");

    private YourTripsAppStatusEnum yourTripsAppStatusEnum;

    private String displayName;
}
