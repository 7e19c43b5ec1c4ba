package com.telrenor.common.dto.response;

import com.telrenor.athena.base.common.KYCStatus;
import com.telrenor.athena.base.dto.BaseResponseDTO;
import com.telrenor.common.supply.enums.KycType;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

/**
 * A user's KYC document of one type: its number, its status and when it last changed.
 */
@Data
@NoArgsConstructor
@EqualsAndHashCode(callSuper = true)
public class CrmKycDetailsResponseDtoV3 extends BaseResponseDTO {

    private static final long serialVersionUID = 1L;

    private Integer userId;
    private KycType kycType;
    private String documentNumber;
    private KYCStatus kycStatus;
    private Long lastUpdate;
}
