/*
 * Static coordinate helpers, where a map link is built only for a pair that passes isLatLngValid.
 */
package com.dortavik.fleet.common.utility;

public final class GeoUtility {

  public static final double EARTH_RADIUS_IN_KM = 6371.1;

  public static boolean isLatLngValid(Double latitude, Double longitude) {
    // An exact zero in either coordinate counts as missing, so points on the equator or prime
    // meridian are rejected.
    return latitude != null && longitude != null && latitude != 0.0 && longitude != 0.0;
  }

  public static String getGoogleMapLink(Double latitude, Double longitude) {
    return isLatLngValid(latitude, longitude) ? String.format("https://maps.google.com/?q=%s,%s", latitude, longitude)
        : null;
  }

  private GeoUtility(){
    throw new UnsupportedOperationException("This is a utility class and cannot be instantiated");
  }
}
