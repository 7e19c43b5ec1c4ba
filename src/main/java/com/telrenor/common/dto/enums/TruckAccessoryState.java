/*
 * Defines the truck accessory states, each with display text and the states it may move to next;
 * TRACKING, REJECTED and NOT_INITIATED have no successors.
 */
package com.telrenor.common.dto.enums;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public enum TruckAccessoryState {
    TRACKING("Tracking has been enabled"),
    REJECTED("Details entered are incorrect"),
    /**
     * TRACKING and REJECTED must be declared above this constant because an enum constant cannot
     * refer by simple name to one declared later.
     */
    IN_PROGRESS("Verification is pending", TRACKING, REJECTED),
    INSTALLATION_INITIATED("Yet to receive tracking data", TRACKING, REJECTED),
    PENDING("GPS details not added", IN_PROGRESS, INSTALLATION_INITIATED),
    NOT_INITIATED("Process not started yet");

    private String displayName;
    private List<TruckAccessoryState> nextPossibleStates = new ArrayList<>();

    TruckAccessoryState(String displayName, TruckAccessoryState... nextPossibleStates) {
        this.displayName = displayName;
        // With no successors passed, the field keeps its empty ArrayList; otherwise Arrays.asList
        // gives a fixed-size list.
        if (nextPossibleStates != null && nextPossibleStates.length > 0){
            this.nextPossibleStates = Arrays.asList(nextPossibleStates);
        }
    }
}
