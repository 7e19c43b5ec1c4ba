package com.telrenor.common.dto.enums;

/**
 * The kinds of accessory fitted to a truck; the name is what goes out as a query parameter.
 */
public enum TruckAccessoryType {
    GPS,
    FASTAG;
}
