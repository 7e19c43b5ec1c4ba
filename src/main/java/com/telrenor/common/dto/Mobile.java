/*
 * Holds whether a driver's phone is a smartphone and its brand; Lombok @Data gives accessors,
 * equality and toString over both fields.
 */
package com.telrenor.common.dto;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * The phone a driver carries.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class Mobile implements Serializable {

  private static final long serialVersionUID = 1L;

  private Boolean smartPhone;
  private String brand;
}
