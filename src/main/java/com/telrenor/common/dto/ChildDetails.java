package com.telrenor.common.dto;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * One child of a driver; gender and educationLevel are codes, as in PersonalDetails.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class ChildDetails implements Serializable {

  private static final long serialVersionUID = 1L;

  private Integer age;
  private Integer gender;
  private Integer educationLevel;
}
