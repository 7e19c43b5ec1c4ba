package com.telrenor.common.constants;

public final class SupplyClientConstants {
  private SupplyClientConstants() {
    throw new UnsupportedOperationException(
        "This is a utility class and cannot be instantiated");
  }

  /**
   * The client version sent as the "v" header of every admin request.
   */
  public static final Integer MIN_VERSION_SUPPORT = 37;
}
