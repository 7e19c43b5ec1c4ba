/*
 * Path variable names in hyphenated lower case; the demand and truck number strings reappear in
 * RequestParamConstants.
 */
package com.telrenor.common.constants;

public final class PathVariableConstants {
  public static final String KYC_TYPE = "kyc-type";
  public static final String BOOKING_ID = "booking-id";
  public static final String TRIP_ID = "trip-id";
  public static final String TRUCK_NUMBER = "truck-number";
  public static final String DEMAND_ID = "demand-id";

  /**
   * Throws so the class is never instantiated.
   */
  private PathVariableConstants() {
    throw new UnsupportedOperationException(
        "This is a utility class and cannot be instantiated");
  }
}
