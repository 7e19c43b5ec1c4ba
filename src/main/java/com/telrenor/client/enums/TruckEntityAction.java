/*
 * Truck entity actions: added, updated or deleted, each with a numeric code.
 */
package com.telrenor.client.enums;

public enum TruckEntityAction {
    ADDED(0),
    UPDATED(10),
    DELETED(20)
    ;
    private Integer code;
    private TruckEntityAction(final Integer code){
        this.code = code;
    }
}
