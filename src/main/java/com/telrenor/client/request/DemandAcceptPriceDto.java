package com.telrenor.client.request;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

/**
 * A demand accepted as in DemandAcceptDto, at the price agreed with the supplier.
 */
@Data
@NoArgsConstructor
@EqualsAndHashCode(callSuper = true)
public class DemandAcceptPriceDto extends DemandAcceptDto {

	private static final long serialVersionUID = 1L;

	private Integer price;
}
