/*
 * Pins down GeoUtility's point check and map link on sample coordinates.
 */
package com.dortavik.fleet.common.utility;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class GeoUtilityTest {

    @Test
    void aPointIsValidOnlyWithBothCoordinatesSetAndNonZero() {
        assertTrue(GeoUtility.isLatLngValid(12.97, 77.59));
        assertFalse(GeoUtility.isLatLngValid(null, 77.59));
        assertFalse(GeoUtility.isLatLngValid(12.97, null));
        // Zero counts as missing: a point with either coordinate at 0.0 is rejected, even though 0
        // is a real latitude or longitude.
        assertFalse(GeoUtility.isLatLngValid(0.0, 77.59));
        assertFalse(GeoUtility.isLatLngValid(12.97, 0.0));
    }

    @Test
    void mapLinkForAValidPointAndNullOtherwise() {
        // The link puts latitude and longitude after q=, separated by a comma, and keeps a
        // negative sign as is.
        assertEquals("https://maps.google.com/?q=12.97,-77.5", GeoUtility.getGoogleMapLink(12.97, -77.5));
        assertNull(GeoUtility.getGoogleMapLink(0.0, 77.59));
    }
}
