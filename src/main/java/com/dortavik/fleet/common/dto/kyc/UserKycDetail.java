/*
 * Holds one user's KYC status alongside the user id and phone number, as an entry of the KYC
 * response list.
 */
package com.dortavik.fleet.common.dto.kyc;

import com.telrenor.athena.base.common.KYCStatus;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
@AllArgsConstructor
@NoArgsConstructor
public class UserKycDetail {
  private Integer userId;
  private String phoneNumber;
  private KYCStatus kycStatus;
}
