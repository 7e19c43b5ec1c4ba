package com.telrenor.client.request;

import com.telrenor.athena.base.dto.BaseRequestDTO;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

/**
 * A supplier's truck accepted for a demand: the body of assignTruck and isValidAssignment.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
@EqualsAndHashCode(callSuper = true)
public class DemandAcceptDto extends BaseRequestDTO {

	private static final long serialVersionUID = 1L;

	private Long demandId;
	private Integer supplyUserId;
	private String truckNumber;
}
