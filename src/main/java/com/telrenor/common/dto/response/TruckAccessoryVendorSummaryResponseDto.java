/*
 * Holds one page of per-vendor accessory summaries; paging comes from PaginatedResponseDto, which
 * callSuper makes part of equals and hashCode.
 */
package com.telrenor.common.dto.response;

import com.telrenor.common.dto.TruckAccessoryVendorSummaryDto;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

/**
 * One page of a supplier's truck accessories counted by vendor.
 */
@Data
@NoArgsConstructor
@EqualsAndHashCode(callSuper = true)
public class TruckAccessoryVendorSummaryResponseDto extends PaginatedResponseDto {

    private static final long serialVersionUID = 1L;

    /**
     * The page's entries; null until set, since the no-args constructor leaves it unset.
     */
    private List<TruckAccessoryVendorSummaryDto> truckAccessoryVendorSummaries;
}
