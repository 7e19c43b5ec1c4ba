package com.dortavik.fleet.common.dto.accessory;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.telrenor.common.dto.enums.TruckAccessoryType;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * A vendor of truck accessories and the kind of accessory it supplies.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
@JsonInclude(JsonInclude.Include.NON_NULL)
public class TruckAccessoryVendorDto implements Serializable {

  private static final long serialVersionUID = 1L;

  private Long id;
  private String name;
  private TruckAccessoryType truckAccessoryType;
}
