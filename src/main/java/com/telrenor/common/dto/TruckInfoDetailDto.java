/*
 * Holds one truck's id, owner, number and vehicle type, compared field by field through Lombok;
 * NON_NULL leaves unset fields out of the JSON.
 */
package com.telrenor.common.dto;

import com.fasterxml.jackson.annotation.JsonInclude;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

/**
 * One truck of a supplier; id is the truck's id.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@Data
@NoArgsConstructor
@AllArgsConstructor
@EqualsAndHashCode(callSuper = true)
public class TruckInfoDetailDto extends BaseDto {

  /**
   * Equality also calls BaseDto's equals because of callSuper, but BaseDto declares no fields, so
   * only the four fields below decide it.
   */
  private static final long serialVersionUID = 1L;

  private Integer id;
  private Integer supplyUserId;
  private String truckNumber;
  private Integer vehicleTypeId;
}
