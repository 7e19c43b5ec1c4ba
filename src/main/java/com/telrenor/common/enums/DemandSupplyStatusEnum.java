/*
 * Gives each demand/supply status a numeric id and groups the ids into an active set and a
 * fulfilled set, which the two predicates test a raw status against.
 */
package com.telrenor.common.enums;

import java.util.Arrays;
import java.util.List;

public enum DemandSupplyStatusEnum
{
    CREATED(0),
    QUOTED(1), 
    ACCEPTED(10),
    NOT_ASSIGNED(15),
    IN_TRANSIT(18),
    CLOSED(20),
    CANCELLED(100),
    PRICE_EXPIRED(200), 
    EXPIRED(500);
    
    private int id;
    
    private DemandSupplyStatusEnum(int id)
    {
        this.id = id;
    }

    public int getId()
    {
        return this.id;
    }

    /**
     * Builds a new fixed-size list on each call, so callers cannot add to it.
     */
    public static List<Integer> getFulfilledDemandStatuses() {
        return Arrays.asList(ACCEPTED.getId(), CLOSED.getId());
    }

    public static List<Integer> getActiveDemandStatuses() {
        return Arrays.asList(QUOTED.getId(), ACCEPTED.getId(),
                IN_TRANSIT.getId(), CLOSED.getId());
    }

    public static boolean isActiveForCurrentUser(int status) {
        return getActiveDemandStatuses().contains(status);
    }
    /**
     * Narrower than the current-user check: QUOTED (1) and IN_TRANSIT (18) pass
     * isActiveForCurrentUser but fail here.
     */
    public static boolean isActiveForOtherUser(int status) {
        return getFulfilledDemandStatuses().contains(status);
    }
}
