/*
 * Carries a list of per-user KYC details on top of the base response fields; toString includes the
 * inherited fields too.
 */
package com.dortavik.fleet.common.dto.kyc;

import com.telrenor.athena.base.dto.BaseResponseDTO;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString(callSuper = true)
@AllArgsConstructor
@NoArgsConstructor
public class UserKycResponseDto extends BaseResponseDTO {

  private List<UserKycDetail> kycDetails;
}
