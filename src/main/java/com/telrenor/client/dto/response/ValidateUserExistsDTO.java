package com.telrenor.client.dto.response;

import com.telrenor.athena.base.dto.BaseResponseDTO;

import lombok.Data;

/**
 * Primitive boolean, so flag reads false when never set.
 */
@Data
public class ValidateUserExistsDTO extends BaseResponseDTO {

	private boolean flag;
}
