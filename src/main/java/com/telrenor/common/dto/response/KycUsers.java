package com.telrenor.common.dto.response;

import com.dortavik.fleet.common.dto.kyc.UserKycDetail;
import com.telrenor.athena.base.dto.BaseResponseDTO;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

/**
 * The other users who gave the same KYC document or bank account.
 */
@Data
@NoArgsConstructor
@EqualsAndHashCode(callSuper = true)
public class KycUsers extends BaseResponseDTO {

    private static final long serialVersionUID = 1L;

    private List<UserKycDetail> users;
}
