/*
 * Enum of fixed on/off flags, each holding the boolean given where it is declared.
 */
package com.telrenor.common.constants;

public enum BooleanConfigConstants {
  /**
   * All four flags are declared true, and isEnabled returns that value.
   */
  PAYMENT_ETA_IN_RECOMMENDATION(true),
  PAYMENT_ETA_IN_TRUCK_ASSIGNED(true),
  PAYMENT_ETA_IN_SHARE_TRUCK(true),
  PAYMENT_ETA_IN_APP(true);

  private boolean enabled;

  public boolean isEnabled() {
    return enabled;
  }

  BooleanConfigConstants(final boolean enabled) {
    this.enabled = enabled;
  }
}
