/*
 * Request DTO carrying a list of demand ids on top of BaseRequestDTO's fields.
 */
package com.telrenor.client.request;

import com.telrenor.athena.base.dto.BaseRequestDTO;

import java.util.List;

import javax.validation.constraints.NotNull;

import lombok.Data;

@Data
public class TdsRequestDto extends BaseRequestDTO {

	private static final long serialVersionUID = -5722564446675789456L;

	@NotNull
	private List<Long> demandIds;

}
