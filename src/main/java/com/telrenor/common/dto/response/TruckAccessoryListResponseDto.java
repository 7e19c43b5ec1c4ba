/*
 * Holds one page of truck accessories; paging fields live in PaginatedResponseDto, and the Lombok
 * equals and hashCode compare them as well as the list.
 */
package com.telrenor.common.dto.response;

import com.telrenor.common.dto.TruckAccessoryDto;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

/**
 * One page of a supplier's truck accessories.
 */
@Data
@NoArgsConstructor
@EqualsAndHashCode(callSuper = true)
public class TruckAccessoryListResponseDto extends PaginatedResponseDto {

    private static final long serialVersionUID = 1L;

    private List<TruckAccessoryDto> truckAccessories;
}
