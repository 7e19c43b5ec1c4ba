package com.dortavik.fleet.common.dto.kyc;

import com.telrenor.athena.base.common.KYCStatus;
import com.telrenor.athena.base.dto.BaseResponseDTO;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * Whether a demand's payment is blocked, why, and the KYC status behind it.
 */
@Getter
@Setter
@ToString(callSuper = true)
@AllArgsConstructor
@NoArgsConstructor
public class DemandPaymentBlockerDetail extends BaseResponseDTO {

  private static final long serialVersionUID = 1L;

  private Boolean paymentBlocked;
  private String blockerReason;
  private KYCStatus kycStatus;
}
