/*
 * Carries one row of a per-vendor accessory summary: the vendor, the accessory type, the creation
 * source, the transaction type and a truck count.
 */
package com.telrenor.common.dto;

import com.telrenor.common.dto.enums.TruckAccessoryCreationSourceEnum;
import com.telrenor.common.dto.enums.TruckAccessoryTransactionTypeEnum;
import com.telrenor.common.dto.enums.TruckAccessoryType;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;

/**
 * Lombok generates getters but no setters, so field values are set through the builder or the
 * all-argument constructor.
 */
@Builder
@AllArgsConstructor
@NoArgsConstructor
@Getter
public class TruckAccessoryVendorSummaryDto {
  private Long vendorId;
  private String vendorName;
  private TruckAccessoryType truckAccessoryType;
  private TruckAccessoryCreationSourceEnum creationSource;
  private TruckAccessoryTransactionTypeEnum transactionType;
  private Integer numTrucks;
}
