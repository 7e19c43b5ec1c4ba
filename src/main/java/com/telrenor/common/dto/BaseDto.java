package com.telrenor.common.dto;

import java.io.Serializable;

import lombok.Data;

/**
 * The base of the supply detail DTOs.
 */
@Data
public class BaseDto implements Serializable {

  private static final long serialVersionUID = 1L;
}
