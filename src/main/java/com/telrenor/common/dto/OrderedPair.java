/*
 * Base pair class holding a text value and an integer order used for comparison.
 */
package com.telrenor.common.dto;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

@Setter
@Getter
public abstract class OrderedPair implements Serializable, Comparable<OrderedPair> {

  private static final long serialVersionUID = -7336204345136230648L;
  private Integer order;
  private String value;

  @Override
  public int compareTo(OrderedPair other) {
    return (this.order - other.order);
  }
}
