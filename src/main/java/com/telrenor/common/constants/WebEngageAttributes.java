/*
 * Attribute keys in lower snake case, kept in a class that cannot be instantiated; each value is a
 * compile-time constant copied into callers.
 */
package com.telrenor.common.constants;

public final class WebEngageAttributes {
  public static final String FLEET_LANGUAGE = "fleet_language";
  public static final String GOAL_LANGUAGE = "goal_language";
  /**
   * The POD and charges keys come in pairs: a plain key and a num_-prefixed key.
   */
  public static final String POD_PENDING = "pod_pending";
  public static final String NUM_POD_PENDING = "num_pod_pending";
  public static final String CHARGES_PENDING = "charges_pending";
  public static final String NUM_CHARGES_PENDING = "num_charges_pending";
  public static final String POD_PENDING_TRIPS = "pod_pending_trips";

  private WebEngageAttributes() {
    throw new UnsupportedOperationException(
        "This is a utility class and cannot be instantiated");
  }
}
