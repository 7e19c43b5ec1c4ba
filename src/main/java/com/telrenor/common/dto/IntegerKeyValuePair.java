/*
 * Pair keyed by an Integer whose value and optional order live in the inherited OrderedPair
 * fields.
 */
package com.telrenor.common.dto;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class IntegerKeyValuePair extends OrderedPair {
  private static final long serialVersionUID = 2519572540200994478L;
  private Integer key;

  /**
   * Leaves order null, so set it before this pair is sorted or compared.
   */
  public IntegerKeyValuePair(Integer key, String value) {
    super();
    this.key = key;
    super.setValue(value);
  }

  public IntegerKeyValuePair(Integer key, String value, Integer order) {
    this.key = key;
    super.setOrder(order);
    super.setValue(value);
  }

  public IntegerKeyValuePair() {
    super();
  }

}
