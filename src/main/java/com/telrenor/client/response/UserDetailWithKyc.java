package com.telrenor.client.response;

import com.telrenor.athena.base.common.KYCStatus;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

/**
 * One user's id, name and phone number with their KYC status.
 */
@Data
@NoArgsConstructor
@EqualsAndHashCode(callSuper = true)
public class UserDetailWithKyc extends UserDetailDto {

    private static final long serialVersionUID = 1L;

    private KYCStatus kycStatus;
}
