/*
 * Holds the integer earnings figure that the REST client returns.
 */
package com.telrenor.client.dto.response;

import com.telrenor.athena.base.dto.BaseResponseDTO;

import lombok.Data;

@Data
public class EarningsDTO extends BaseResponseDTO {

	private int earning;
}
