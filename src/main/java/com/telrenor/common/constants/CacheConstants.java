/*
 * Cache names kept as string constants, so the code that configures a cache and the code that
 * reads or evicts it can refer to one shared name.
 */
package com.telrenor.common.constants;

public class CacheConstants {
  /**
   * Caches are matched by these string values, not by the Java constant names, so every value must
   * stay distinct; two constants with one string would share a single cache.
   */
  public static final String CONFIGURATION_CACHE = "configurationCache";
  public static final String LOCALITY_CACHE = "localityCache";
  public static final String DISTRICT_CACHE = "districtCache";
  public static final String STATE_CACHE = "stateCache";
  /**
   * The value "googleCache" differs from the constant's name, so searching for the string will not
   * find it under GOOGLE_PLACE_CACHE.
   */
  public static final String GOOGLE_PLACE_CACHE = "googleCache";

  public static final String FEATURE_MAP_CACHE = "featureMapCache";
  public static final String INTERNAL_CONFIGURATION_CACHE = "internalConfigurationCache";
  public static final String USER_ROLE_CACHE = "userRoleCache";
  public static final String USER_USER_ROLE_CACHE = "userUserRoleCache";
  public static final String ERROR_STRING_CACHE = "errorStringCache";

  public static final String LANGUAGE_CACHE = "languageCache";
  public static final String CONSTANTS_CACHE = "constantsCache";
  /**
   * Its value is shortened to "rneUserBaseCache"; keep the value when renaming the constant.
   */
  public static final String REFER_AND_EARN_USER_BASE_CACHE = "rneUserBaseCache";

  public static final String TRANSLATION_CACHE = "translationCache";
  public static final String DEMAND_CACHE = "demandCache";

  public static final String LANE_CACHE  = "laneCache";
  public static final String DEMAND_EXPIRE_CACHE = "demandExpireCache";
  public static final String FOS_DEMAND_EXPIRE_CACHE = "fosDemandExpireCache";
  public static final String ADDRESS_SERVICE_STATE_CACHE = "addressServiceStateCache";

  public static final String ANDROID_LANGUAGE_MAP_CACHE = "androidLanguageMapCache";
  public static final String EXIT_LIST_CACHE = "exitListCache";

  public static final String EXTERNAL_PLACE_LIST_CACHE = "externalPlaceListCache";
  public static final String AUTO_COMPLETE_CACHE = "autoCompleteCache";
  public static final String LOADING_UNLOADING_POINTS_CACHE = "loadingUnloadingPointsCache";
  public static final String USER_THROTTLER_CACHE = "userThrottlerCache";
  public static final String NOTIFICATION_COMPATIBILITY_CACHE = "notificationCompatibilityCache";
  public static final String CONSUMER_AUTH_INFO_CACHE = "consumerAuthInfoCache";
  /**
   * Its value is shortened to "userIdPhCache".
   */
  public static final String USER_ID_PHONE_NUMBER_CACHE = "userIdPhCache";

  public static final String PHONE_NUMBER_TO_OPERATOR_CACHE = "phoneNumberToOperatorCache";
}
