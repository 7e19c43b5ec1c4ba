/*
 * Personal details on top of BaseDto: insurance and loan document links, coded education level and
 * marital status, children count and details, and progress.
 */
package com.telrenor.common.dto;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.math.RandomUtils;

import lombok.Data;

@Data
public class PersonalDetails extends BaseDto {
  private static final long serialVersionUID = 3464252831079514161L;

  private DocumentUrl lifeInsurance;
  private DocumentUrl familyHealthInsurance;
  private DocumentUrl homeLoan;
  private DocumentUrl educationLoan;
  private Integer educationLevel;
  private Integer maritalStatus;
  private Integer noOfChildren;
  /**
   * Starts as an empty list, so children can be added without a null check; the setter can still
   * replace it with null.
   */
  private List<ChildDetails> childrenDetails = new ArrayList<>();
  /**
   * RandomUtils.nextInt(100) gives each new instance a value from 0 to 99, never 100.
   */
  private Integer progress = RandomUtils.nextInt(100);
}
