/*
 * Declares KYC operations for a user's additional bank accounts, each keyed by an Integer user id
 * plus a bank account number. It extends SupplyClientBaseService, so implementations also provide
 * registerWebServiceUrl, which must run before these calls. Every method throws
 * TransportException.
 */
package com.telrenor.client.service;

import com.telrenor.athena.base.exception.TransportException;
import com.telrenor.client.response.UserDetailWithKyc;
import com.telrenor.common.dto.request.CrmKycDetailsRequestDto;
import com.telrenor.common.dto.response.CrmKycDetailsResponseDtoV3;
import com.telrenor.common.dto.response.KycUsers;
import com.telrenor.common.supply.enums.KycType;

public interface OtherBankAccountClientService extends SupplyClientBaseService {
    CrmKycDetailsResponseDtoV3 getOtherBankAccountKycDetail(Integer userId,String bankAccountNumber) throws TransportException;
    CrmKycDetailsResponseDtoV3 updateOtherBankAccountKycDetail(Integer userId,String bankAccountNumber,KycType kycType,CrmKycDetailsRequestDto crmKycDetailsRequestDto,Long updatedBy) throws TransportException;
    KycUsers getUserWithSameDocument(Integer userId,String bankAccountNumber,KycType kycType,String documentNumber) throws TransportException;
    /**
     * Takes kycType as a String, like the CRM variant, and adds an ifscCode argument.
     */
    KycUsers getUsersWithSameBankAccount(Integer userId,String bankAccountNumber, String kycType, String ifscCode) throws TransportException;
    /**
     * The third parameter is named bankAccount but holds a KycType value.
     */
    UserDetailWithKyc rejectKycStatus(Integer userId,String bankAccountNumber, KycType bankAccount) throws TransportException;
}
