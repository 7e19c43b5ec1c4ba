/*
 * Declares the client for a remote CRM service's KYC records. It can pull them in bulk by status
 * and update time, read or update one user's record per KYC type, set an overall status, find
 * users sharing a document number, and reject a user's KYC. registerWebServiceUrl supplies the
 * host and admin credentials that the other calls depend on.
 */
package com.telrenor.client.service;

import com.telrenor.athena.base.common.KYCStatus;
import com.telrenor.athena.base.dto.BaseResponseDTO;
import com.telrenor.athena.base.enums.RequestSourceEnum;
import com.telrenor.athena.base.exception.TransportException;
import com.telrenor.common.dto.request.CrmKycDetailsRequestDto;
import com.telrenor.common.dto.response.CrmKycDetailsResponseDto;
import com.telrenor.common.dto.response.CrmKycDetailsResponseDtoV2;
import com.telrenor.common.dto.response.KycDetailBulkResponseDto;
import com.telrenor.common.dto.response.KycUsers;
import com.telrenor.common.supply.enums.KycType;

public interface SupplyCrmClientService {

  /**
   * Call this before any other method, because the implementation builds every request URL and
   * header from these arguments.
   */
  void registerWebServiceUrl(String intraHOstUrl, RequestSourceEnum client, String user, String password);

  /**
   * lastUpdate and kycStatus act as filters for the bulk fetch.
   */
  KycDetailBulkResponseDto getKycDetails(Long lastUpdate, KYCStatus kycStatus) throws TransportException;

  CrmKycDetailsResponseDto updateOverAllKycStatus(CrmKycDetailsRequestDto kycDetailsRequestDto) throws TransportException;

  CrmKycDetailsResponseDtoV2 getUserKycDetail(Integer userId, KycType kycType) throws TransportException;

  /**
   * lastUpdatedTime travels with the update as the lastUpdate value.
   */
  CrmKycDetailsResponseDtoV2 updateUserKycDetail(Integer userId, KycType kycType, CrmKycDetailsRequestDto kycDetailsRequestDto, Long lastUpdatedTime) throws TransportException;

  KycUsers getUserWithSameDocument(KycType kycType, String docNumber) throws TransportException;

  BaseResponseDTO rejectKycStatus(Integer userId, KycType kycType) throws TransportException;

}
