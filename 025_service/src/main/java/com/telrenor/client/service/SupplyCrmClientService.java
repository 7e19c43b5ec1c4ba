package com.telrenor.client.service;

import com.telrenor.athena.base.common.KYCStatus;
import com.telrenor.athena.base.dto.BaseResponseDTO;
import com.telrenor.athena.base.enums.RequestSourceEnum;
import com.telrenor.athena.base.exception.TransportException;
import com.telrenor.common.dto.request.CrmKycDetailsRequestDto;
import com.telrenor.common.dto.response.CrmKycDetailsResponseDto;
import com.telrenor.common.dto.response.KYCDetailsResponseDto;
import com.telrenor.common.dto.response.KYCUserDetailResponseDto;
import com.telrenor.common.dto.response.KycDetailBulkResponseDto;
import com.telrenor.common.dto.response.KycUsers;
import com.telrenor.common.supply.enums.KYCType;

/**
 * Admin client for the supply service's CRM KYC endpoints. registerWebServiceUrl must be called
 * before the other methods, since they build their URLs and headers from what it stores.
 */
public interface SupplyCrmClientService {

	/**
	 * Register the supply service base url and the admin credentials
	 *
	 * @param url
	 * @param client
	 * @param user
	 * @param password
	 */
	void registerWebServiceUrl(String url, RequestSourceEnum client, String user, String password);

	/**
	 * KYC Details for CRM panel
	 *
	 * @param lastUpdate
	 * @param kycStatus
	 * @return
	 * @throws TransportException
	 */
	KycDetailBulkResponseDto getKycDetails(Long lastUpdate, KYCStatus kycStatus) throws TransportException;

	/**
	 * Update Kyc Details
	 *
	 * @param kycDetailsRequestDto
	 * @return
	 * @throws TransportException
	 */
	CrmKycDetailsResponseDto updateOverAllKycStatus(CrmKycDetailsRequestDto kycDetailsRequestDto) throws TransportException;

	/**
	 * Find kyc detail
	 *
	 * @param userId
	 * @return
	 * @throws TransportException
	 */
	KYCDetailsResponseDto getUserKycDetail(Integer userId, KYCType kycType) throws TransportException;

	/**
	 * Update Kyc Details
	 *
	 * @param userId
	 * @param kycDetailsRequestDto
	 * @return
	 * @throws TransportException
	 */
	KYCUserDetailResponseDto updateUserKycDetail(Integer userId, KYCType kycType, CrmKycDetailsRequestDto kycDetailsRequestDto) throws TransportException;

	/**
	 * Get list of users having same document Number
	 *
	 * @param kycType
	 * @param docNumber
	 * @return
	 * @throws TransportException
	 */
	KycUsers getUserWithSameDocument(KYCType kycType, String docNumber) throws TransportException;

	/**
	 * Rejects the KYC of the given user. userId must not be null and is the only input sent.
	 * Throws TransportException when the call fails.
	 */
	BaseResponseDTO rejectKycStatus(Integer userId) throws TransportException;

}
