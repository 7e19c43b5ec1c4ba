/*
 * Paginated response listing a truck's accessory vendors, with an optional default vendor id and
 * truck id. Callers fill it through init, which also records the page's last-update marker and
 * item count in the paginated base.
 */
package com.dortavik.fleet.common.dto.accessory.response;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.dortavik.fleet.common.dto.accessory.TruckAccessoryVendorDto;
import com.telrenor.common.dto.response.PaginatedResponseDto;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@Data
@EqualsAndHashCode(callSuper = false)
@ToString(callSuper = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class TruckAccessoryVendorsResponseDto extends PaginatedResponseDto {

  private static final long serialVersionUID = -8268467561192551902L;
  private List<TruckAccessoryVendorDto> truckAccessoryVendors;
  private Long defaultVendorId;
  private Integer truckId;

  /**
   * Passes the list's size with lastUpdate to the base, so a null list throws
   * NullPointerException. Returns this for chaining after construction.
   */
  public TruckAccessoryVendorsResponseDto init(List<TruckAccessoryVendorDto> truckAccessoryVendors,
      Long lastUpdate) {
    this.truckAccessoryVendors = truckAccessoryVendors;
    super.setLastUpdate(lastUpdate, truckAccessoryVendors.size());
    return this;
  }
}
