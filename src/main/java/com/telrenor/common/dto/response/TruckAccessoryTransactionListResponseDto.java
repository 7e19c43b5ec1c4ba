package com.telrenor.common.dto.response;

import com.telrenor.common.dto.TruckAccessoryTransactionDto;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

/**
 * One page of a supplier's truck accessory transactions with a vendor.
 */
@Data
@NoArgsConstructor
@EqualsAndHashCode(callSuper = true)
public class TruckAccessoryTransactionListResponseDto extends PaginatedResponseDto {

    private static final long serialVersionUID = 1L;

    private List<TruckAccessoryTransactionDto> truckAccessoryTransactions;
}
