/*
 * Minimum version numbers held as boxed Integer constants, read at run time.
 */
package com.telrenor.common.constants;

public final class VersionConstants {
  private VersionConstants() {
    throw new UnsupportedOperationException(
        "This is a utility class and cannot be instantiated");
  }

  public static final Integer MIN_APP_VERSION_SUPPORT = 135;
  /**
   * Copies SupplyClientConstants.MIN_VERSION_SUPPORT when this class initializes.
   */
  public static final Integer MIN_CLIENT_VERSION = SupplyClientConstants.MIN_VERSION_SUPPORT;
  public static final Integer TRUCK_TRACKING_MIN_APP_VERSION = 130;
}
