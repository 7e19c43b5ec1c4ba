package com.telrenor.common.dto.request;

import com.telrenor.athena.base.common.KYCStatus;
import com.telrenor.athena.base.dto.BaseRequestDTO;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

/**
 * A user's KYC as the CRM sets it: the document number and the status it gets.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
@EqualsAndHashCode(callSuper = true)
public class CrmKycDetailsRequestDto extends BaseRequestDTO {

    private static final long serialVersionUID = 1L;

    private Integer userId;
    private String documentNumber;
    private KYCStatus kycStatus;
}
