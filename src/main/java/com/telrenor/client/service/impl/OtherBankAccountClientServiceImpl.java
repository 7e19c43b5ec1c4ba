/*
 * Calls the CRM KYC endpoints for another bank account linked to a user, identified by a user id
 * and a phone number together. Each method takes the admin headers from the base class, builds a
 * path of the form webUrl/v1/crm/otba/{userId}/{phoneNumber}/kyc plus an optional suffix, and
 * sends it with transportService, which binds the response to the DTO named in the
 * ParameterizedTypeReference. The methods share only the inherited webUrl, transportService and
 * INITIALS, so they can be called in any order.
 */
package com.telrenor.client.service.impl;

import com.telrenor.athena.base.exception.TransportException;
import com.telrenor.client.response.UserDetailWithKyc;
import com.telrenor.client.service.OtherBankAccountClientService;
import com.telrenor.common.dto.request.CrmKycDetailsRequestDto;
import com.telrenor.common.dto.response.CrmKycDetailsResponseDtoV3;
import com.telrenor.common.dto.response.KycUsers;
import com.telrenor.common.supply.enums.KycType;

import java.util.HashMap;
import java.util.Map;

import org.springframework.core.ParameterizedTypeReference;
import org.springframework.stereotype.Service;

@Service
public class OtherBankAccountClientServiceImpl extends SupplyClientBaseServiceImpl implements
    OtherBankAccountClientService{

  /**
   * Has no leading slash because the format strings below put "/" between webUrl and this prefix.
   */
  private static final String URL_PREFIX = "v1/crm/otba";

  @Override
  public CrmKycDetailsResponseDtoV3 getOtherBankAccountKycDetail(Integer userId, String phoneNumber)
      throws TransportException {

    Map<String, String> headers = getAdminHeader();
    // The map stays empty, so the GET carries no query parameters; the user and phone number
    // travel in the path.
    Map<String, String> params = new HashMap<>();

    String endPoint = String
        .format("%s/%s/%d/%s/kyc", webUrl, URL_PREFIX, userId, phoneNumber);
    return transportService
        .executeGetGeneric(new ParameterizedTypeReference<CrmKycDetailsResponseDtoV3>() {},
            endPoint, params, headers, INITIALS);


  }

  @Override
  public CrmKycDetailsResponseDtoV3 updateOtherBankAccountKycDetail(Integer userId,
      String phoneNumber, KycType kycType, CrmKycDetailsRequestDto kycDetailsRequestDto, Long lastUpdatedTime)
      throws TransportException {
    Map<String, String> headers = getAdminHeader();
    Map<String, String> params = new HashMap<>();
    params.put("kyc-type", kycType.name());
    // lastUpdatedTime and kycType are dereferenced here, so a null for either throws before the
    // request is built.
    params.put("lastUpdate",lastUpdatedTime.toString());
    String endPoint = String
        .format("%s/%s/%d/%s/kyc", webUrl, URL_PREFIX, userId, phoneNumber);
    return transportService
        .executePutGeneric(endPoint, kycDetailsRequestDto, params, headers,
            new ParameterizedTypeReference<CrmKycDetailsResponseDtoV3>() {},
            INITIALS);
  }

  @Override
  public KycUsers getUserWithSameDocument(Integer userId
      , String phoneNumber
      ,KycType kycType,
      String docNumber)
      throws TransportException {
    Map<String, String> headers = getAdminHeader();
    Map<String, String> params = new HashMap<>();
    params.put("kyc-type", kycType.name());
    // Here the document number and type go as query parameters, and the path ends in /kyc/doc.
    params.put("doc-number", docNumber);
    String endPoint = String
        .format("%s/%s/%d/%s/kyc/doc", webUrl, URL_PREFIX, userId, phoneNumber);

    return transportService.executeGetGeneric(new ParameterizedTypeReference<KycUsers>() {},
        endPoint, params, headers, INITIALS);

  }

  @Override
  public KycUsers getUsersWithSameBankAccount(Integer userId, String phoneNumber, String accountNumber,
      String ifsc) throws TransportException {
    Map<String, String> headers = getAdminHeader();
    Map<String, String> params = new HashMap<>();
    params.put("bankAccNumber", accountNumber);
    params.put("ifsc", ifsc);
    // With userId 42, the path becomes webUrl/v1/crm/otba/42/{phoneNumber}/kyc/bank-account, with
    // the account number and ifsc sent as query parameters.
    String endPoint = String
        .format("%s/%s/%d/%s/kyc/bank-account", webUrl, URL_PREFIX, userId, phoneNumber);

    return transportService.executeGetGeneric(new ParameterizedTypeReference<KycUsers>() {},
        endPoint, params, headers, INITIALS);
  }

  @Override
  public UserDetailWithKyc rejectKycStatus(Integer userId, String phoneNumber, KycType kycType)
      throws TransportException {
    Map<String, String> headers = getAdminHeader();
    Map<String, String> params = new HashMap<>();
    params.put("kyc-type", kycType.name());

    String endPoint = String
        .format("%s/%s/%d/%s/kyc/reject", webUrl, URL_PREFIX, userId, phoneNumber);
    // A PUT with a null body: the reject action is carried entirely by the /kyc/reject path and
    // the kyc-type parameter.
    return transportService
        .executePutGeneric(endPoint, null, params, headers,
            new ParameterizedTypeReference<UserDetailWithKyc>() {},
            INITIALS);
  }


}
