/*
 * Pub-sub message reporting an integer KYC status together with a separate base response each for
 * the aadhar card, the pan card and the account info.
 */
package com.telrenor.common.dto.response;

import com.telrenor.athena.base.dto.BaseResponseDTO;
import com.telrenor.athena.queue.dto.BasePubSubDto;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class KYCResponseDto extends BasePubSubDto {
	private int kycStatus;
    private BaseResponseDTO aadharCard;
    private BaseResponseDTO panCard;
    private BaseResponseDTO accountInfo;
}
