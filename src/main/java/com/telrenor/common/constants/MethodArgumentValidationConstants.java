/*
 * Message strings for failed argument checks, in a class that cannot be instantiated. Two styles
 * are mixed: most values are upper-snake codes identical to their constant names, while a block in
 * the middle holds short English phrases. Code that compares these messages must match the exact
 * text, including case and spaces, and since they are compile-time constants a changed value
 * reaches callers only after they are recompiled.
 */
package com.telrenor.common.constants;

public final class MethodArgumentValidationConstants {
  public static final String RATING_INVALID = "RATING_INVALID";
  public static final String DEMAND_METADATA_ID_INVALID = "DEMAND_METADATA_ID_INVALID";
  public static final String NUMBER_OF_TRUCKS_INVALID = "NUMBER_OF_TRUCKS_INVALID";
  public static final String PRICE_DETAILS_INVALID = "PRICE_DETAILS_INVALID";
  public static final String REGISTRATION_ID_INVALID = "REGISTRATION_ID_INVALID";
  public static final String PHONE_NUMBER_INVALID = "PHONE_NUMBER_INVALID";
  public static final String PRICE_REF_INVALID = "PRICE_REF_INVALID";
  public static final String VYOM_RATE_INVALID = "VYOM_RATE_INVALID";
  public static final String BONUS_INVALID = "BONUS_INVALID";
  public static final String DEMAND_ID_INVALID = "DEMAND_ID_INVALID";
  public static final String USER_ID_INVALID = "USER_ID_INVALID";
  public static final String PAYMENT_MODE_ID_INVALID = "PAYMENT_MODE_ID_INVALID";
  public static final String PANCARD_URL_INVALID = "PANCARD_URL_INVALID";
  public static final String CANCELLED_CHEQUE_URL_INVALID = "CANCELLED_CHEQUE_URL_INVALID";
  public static final String ACCOUNT_NUMBER_EMPTY = "ACCOUNT_NUMBER_EMPTY";
  public static final String IFSC_EMPTY = "IFSC_EMPTY";
  public static final String ACCOUNT_HOLDER_NAME_EMPTY = "ACCOUNT_HOLDER_NAME_EMPTY";
  /**
   * From here through YEAR_INVALID the values are readable phrases rather than codes, so they
   * differ from their constant names.
   */
  public static final String ODVT_ID_EMPTY = "ODVT id is empty";
  public static final String VYOM_PRICE_EMPTY = "Vyom price is empty";
  public static final String QUOTED_PRICE_EMPTY = "Quoted price is empty";
  public static final String VEHICLE_WEIGHT_VISIBILITY_EMPTY = "Vehicle weight visibility empty";
  public static final String TRUCK_NUMBER_INVALID = "Truck number invalid";
  public static final String YEAR_INVALID = "Year is invalid";
  /**
   * The last two return to codes that equal their own names.
   */
  public static final String EMPTY_PHONE_NUMBER = "EMPTY_PHONE_NUMBER";
  public static final String EMPTY_FIELD_USER_TYPE = "EMPTY_FIELD_USER_TYPE";

  /**
   * Throwing here keeps the class from being created, even by reflection.
   */
  private MethodArgumentValidationConstants() {
    throw new UnsupportedOperationException(
        "This is a utility class and cannot be instantiated");
  }
}
