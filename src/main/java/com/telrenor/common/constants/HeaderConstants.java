/*
 * String keys for request headers and parameters, in a class that cannot be instantiated. Most
 * values are short lower-case tokens. A few entries hold values rather than key names: the default
 * language, the bearer word, a cancel-reason default and an Integer version. Each String here is a
 * compile-time constant, so the literal is copied into calling classes, and changing one needs
 * every user recompiled.
 */
package com.telrenor.common.constants;

public final class HeaderConstants {
  public static final String USER_ID = "uid";
  public static final String TEAM_USER_ID = "tuid";
  public static final String ID = "id";
  public static final String LAST_UPDATE = "lastUpdate";
  public static final String LAST_DEMAND = "lastDemand";
  public static final String KYC_STATUS = "kyc_status";
  public static final String ACCEPT_TRUCK_ID = "accepttruckid";
  public static final String LOAD_CANCEL_REASON = "cancellation-reason";
  public static final String TYPE = "type";
  public static final String TRUCK_OWNER_INFO_IMAGE = "truckownerinfoimage";
  public static final String OFFSET = "offset";
  public static final String PAGE_SIZE = "page-size";
  public static final String OWNER_ID = "ownerId";
  public static final String TRUCK_ID = "truckId";
  public static final String QUERY = "q";
  public static final String IS_REFRESHED = "isRefreshed";
  public static final String EMAIL_ID = "email";
  public static final String SIZE = "size";
  public static final String PAGE = "page";
  public static final String TRUCK_NUMBER = "truckNumber";
  public static final String PAYMENT_ID = "paymentId";
  public static final String SEARCH_STRING = "searchString";
  public static final String DEVICE_ID = "device-id";
  public static final String SIM_ID = "sim-id";
  /**
   * These one- and two-letter keys must match the text clients send exactly, since the short
   * string is the whole identifier.
   */
  public static final String ACCESS_TOKEN = "at";
  public static final String MONEY_ACCESS_TOKEN = "mat";
  public static final String EXT_USER_HEADER = "u";
  public static final String EXT_USER_PASSWORD_HEADER = "p";
  public static final String REQUEST_SOURCE = "s";
  public static final String APP_VERSION = "v";
  /**
   * Unlike the rest this is a boxed Integer, so it is not a compile-time constant and is read from
   * this class at run time rather than copied into callers.
   */
  public static final Integer POD_VERSION = 29;
  public static final String LANGUAGE = "ln";
  public static final String PHONE_NUMBER = "pn";
  public static final String X_AUTHENTICATED_USER_ID = "x-authenticated-userid";
  public static final String ROLE = "role";
  /**
   * A language value rather than a key name.
   */
  public static final String DEFAULT_LANGUAGE = "en";
  public static final String ADMIN_USER_HEADER = "au";
  public static final String ADMIN_PASS_HEADER = "ap";
  public static final String STATUS = "status";
  public static final String ID_LIST = "idList";
  public static final String USER_NAME = "user";
  public static final String USER_SECRET = "password";
  public static final String SUPPLY_PHONE_NUMBER = "spn";
  public static final String LIMIT = "limit";
  public static final String FORCE_UPDATE = "forceUpdate";
  public static final String START_INDEX = "startindex";
  public static final String LATITUDE = "lat";
  public static final String LONGITUDE = "lon";
  public static final String FIELD_USER_TYPE = "fieldUserType";
  public static final String DOCUMENT_TYPE = "doc_type";
  public static final String DOCUMENT_PAGE_NUM = "doc_page_num";
  /**
   * Same name as the previous constant but with hyphens instead of underscores, so the two keys
   * are distinct strings.
   */
  public static final String DOCUMENT_PAGE_NUM_V2 = "doc-page-num";
  public static final String DOCUMENT_ID = "document-id";
  public static final String IFSC_CODE = "ifsc";
  public static final String BENEFICIARY_NAME = "name";
  /**
   * Holds the same string as IFSC_CODE, so either constant names the same key.
   */
  public static final String IFSC = "ifsc";
  public static final String BANK_CODE = "bankCode";
  public static final String STATE_CODE = "stateCode";
  public static final String DISTRICT_CODE = "districtCode";
  public static final String BRANCH_CODE = "branchCode";
  public static final String CONTENT_TYPE_HEADER = "Content-Type";
  public static final String ACCEPT_HEADER = "Accept";
  public static final String AUTHORIZATION_HEADER = "Authorization";
  /**
   * Holds the scheme word with no trailing space, so building an Authorization value needs a
   * separator added between it and the token.
   */
  public static final String BEARER_LITERAL = "Bearer";
  /**
   * A value, not a key: the default cancellation reason, stored as the text "85" rather than a
   * number.
   */
  public static final String LOAD_CANCEL_REASON_DEFAULT_VALUE = "85";
  public static final String TEAM_USER_ACESS_TOKEN = "tuat";
  public static final String OCR_DETECTED_RC = "ocr-rc-num";
  public static final String OCR_DETECTED_DL = "ocr-dl-num";

  /**
   * Throwing here stops creation even through reflection that bypasses the private modifier.
   */
  private HeaderConstants() {
    throw new UnsupportedOperationException(
        "This is a utility class and cannot be instantiated");
  }
}
