/*
 * Declares the CRM-side KYC client. After registerWebServiceUrl supplies the base URL, source and
 * admin credentials, callers can fetch KYC records in bulk or per user, update or reject a user's
 * KYC, find users sharing a document and run a filtered load search. Every method except
 * registerWebServiceUrl is declared to throw TransportException.
 */
package com.telrenor.client.service;

import com.telrenor.athena.base.common.KYCStatus;
import com.telrenor.athena.base.enums.RequestSourceEnum;
import com.telrenor.athena.base.exception.TransportException;
import com.telrenor.client.response.UserDetailWithKyc;
import com.telrenor.common.dto.request.CrmKycDetailsRequestDto;
import com.telrenor.common.dto.response.CrmKycDetailsResponseDto;
import com.telrenor.common.dto.response.CrmKycDetailsResponseDtoV2;
import com.telrenor.common.dto.response.KycDetailBulkResponseDto;
import com.telrenor.common.dto.response.KycUsers;
import com.telrenor.common.dto.response.SearchResponseDto;
import com.telrenor.common.supply.enums.KycType;

import java.util.List;
import java.util.Set;

public interface SupplyCrmClientService {



	    void registerWebServiceUrl(String loadUrl, RequestSourceEnum source, String user, String password);

		KycDetailBulkResponseDto getKycDetails(Long lastUpdate, KYCStatus status) throws TransportException;

		CrmKycDetailsResponseDto updateOverAllKycStatus(CrmKycDetailsRequestDto kycDetailsRequestDto) throws TransportException;

		CrmKycDetailsResponseDtoV2 getUserKycDetail(Integer userId, KycType kycType) throws TransportException;

		/**
		 * The shown implementation treats this first Integer, named deviceType here, as the user
		 * id placed in the request path. getUserWithSameDocument handles its first Integer the
		 * same way.
		 */
		CrmKycDetailsResponseDtoV2 updateUserKycDetail(Integer deviceType, KycType kycType,
													   CrmKycDetailsRequestDto kycDetailsRequestDto, Long lastUpdate) throws TransportException;

		KycUsers getUserWithSameDocument(Integer deviceType, KycType kycType, String docNumber) throws TransportException;

		UserDetailWithKyc rejectKycStatus(Integer userId, KycType kycType) throws TransportException;
		
		SearchResponseDto getRecommendedLoadsWithFilter(Integer truckId, String userCurrentCity, List<Integer> vehicleIds,
				Set<Integer> vehicleTypeIdSet) throws TransportException;

}
