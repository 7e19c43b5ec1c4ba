/*
 * Lombok holder for a user code and two URLs, not a base response.
 */
package com.telrenor.client.dto.response;

import lombok.Data;

@Data
public class UserReferralDetailDTO {

	private String userCode;

	private String bookingUrl;

	private String supplyUrl;

}
