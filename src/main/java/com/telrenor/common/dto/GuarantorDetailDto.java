package com.telrenor.common.dto;

import com.fasterxml.jackson.annotation.JsonInclude;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

/**
 * One guarantor of a supplier; id is the record's id, used in the update path.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@Data
@NoArgsConstructor
@AllArgsConstructor
@EqualsAndHashCode(callSuper = true)
public class GuarantorDetailDto extends BaseDto {

  private static final long serialVersionUID = 1L;

  private String id;
  private Integer supplyUserId;
  private String name;
  private String phoneNumber;
}
