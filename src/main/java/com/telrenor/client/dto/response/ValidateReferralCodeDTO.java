/*
 * Response whose found flag tells the client whether a code is valid.
 */
package com.telrenor.client.dto.response;

import com.telrenor.athena.base.dto.BaseResponseDTO;

import lombok.Data;

@Data
public class ValidateReferralCodeDTO extends BaseResponseDTO{

	private boolean found;

	
}
