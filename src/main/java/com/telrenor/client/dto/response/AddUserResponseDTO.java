package com.telrenor.client.dto.response;

import com.telrenor.athena.base.dto.BaseResponseDTO;

import lombok.Data;

/**
 * The reply to a user joining RnE: its code and message.
 */
@Data
public class AddUserResponseDTO extends BaseResponseDTO {

}
