package com.telrenor.common.dto;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.telrenor.common.dto.enums.TruckAccessoryState;
import com.telrenor.common.dto.enums.TruckAccessoryType;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * One accessory on one truck of a supplier, from one vendor, and the state it is in.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@Data
@NoArgsConstructor
@AllArgsConstructor
public class TruckAccessoryDto implements Serializable {

  private static final long serialVersionUID = 1L;

  private String truckNumber;
  private Long vendorId;
  private TruckAccessoryType truckAccessoryType;
  private TruckAccessoryState state;
}
