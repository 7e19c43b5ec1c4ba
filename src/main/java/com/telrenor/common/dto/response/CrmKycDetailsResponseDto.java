/*
 * Response giving a user's id and that user's KYC status; Lombok gives accessors and equality
 * including the BaseResponseDTO fields.
 */
package com.telrenor.common.dto.response;

import com.telrenor.athena.base.common.KYCStatus;
import com.telrenor.athena.base.dto.BaseResponseDTO;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

/**
 * A user's overall KYC status after a change.
 */
@Data
@NoArgsConstructor
@EqualsAndHashCode(callSuper = true)
public class CrmKycDetailsResponseDto extends BaseResponseDTO {

    private static final long serialVersionUID = 1L;

    private Integer userId;
    /**
     * Boxed enum, so null when not set.
     */
    private KYCStatus kycStatus;
}
