/*
 * Response carrying a user code plus supply and booking URLs, with Lombok accessors.
 */
package com.telrenor.client.dto.response;

import com.telrenor.athena.base.dto.BaseResponseDTO;

import lombok.Data;

@Data
public class ReferralDetailDTO extends BaseResponseDTO{

	private String userCode;
	
	private String supplyUrl;
	
	private String bookingUrl;
}
