package com.telrenor.client.dto.request;

import com.telrenor.athena.base.dto.BaseRequestDTO;

import lombok.Data;

/**
 * The user who joins RnE, with the code of the user who referred them.
 */
@Data
public class AddUserRequestDTO extends BaseRequestDTO {

	private String name;

	private String phoneNumber;

	private String referCode;
}
