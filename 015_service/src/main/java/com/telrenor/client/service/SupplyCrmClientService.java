/*
 * Declares the CRM-side client calls: reading and updating KYC records, finding users who share a
 * document or bank account, rejecting KYC, searching loads, accepting demands and updating truck
 * details. Every method except registerWebServiceUrl declares TransportException.
 */
package com.telrenor.client.service;

import com.telrenor.athena.base.common.KYCStatus;
import com.telrenor.athena.base.enums.RequestSourceEnum;
import com.telrenor.athena.base.exception.ProcessingException;
import com.telrenor.athena.base.exception.TransportException;
import com.telrenor.client.response.UserDetailWithKyc;
import com.telrenor.common.dto.request.CrmDemandAcceptDto;
import com.telrenor.common.dto.request.CrmKycDetailsRequestDto;
import com.telrenor.common.dto.request.TruckRequestDto;
import com.telrenor.common.dto.response.CrmKycDetailsResponseDto;
import com.telrenor.common.dto.response.CrmKycDetailsResponseDtoV3;
import com.telrenor.common.dto.response.KycDetailBulkResponseDto;
import com.telrenor.common.dto.response.KycUsers;
import com.telrenor.common.dto.response.LoadsStatusListResponseDto;
import com.telrenor.common.dto.response.SearchResponseDto;
import com.telrenor.common.dto.response.TruckDetailDto;
import com.telrenor.common.exceptions.VyomSupplyException;
import com.telrenor.common.supply.enums.KycType;

import java.util.List;
import java.util.Set;

public interface SupplyCrmClientService {

    /**
     * Takes the base URL, source and credentials. The shown implementation stores these for use by
     * every later call.
     */
    public void registerWebServiceUrl(String url, RequestSourceEnum client, String user, String password);


    /**
     * Takes a Long last-update value and a KYCStatus filter, and returns a bulk response.
     */
    KycDetailBulkResponseDto getKycDetails(Long lastUpdate, KYCStatus kycStatus) throws TransportException;

    CrmKycDetailsResponseDto updateOverAllKycStatus(CrmKycDetailsRequestDto kycDetailsRequestDto)
            throws TransportException;

    CrmKycDetailsResponseDtoV3 getUserKycDetail(Integer userId, KycType kycType) throws TransportException;

    /**
     * Takes the user, the KYC type, the new details and a Long last-updated time together.
     */
    CrmKycDetailsResponseDtoV3 updateUserKycDetail(Integer userId, KycType kycType,
            CrmKycDetailsRequestDto kycDetailsRequestDto, Long lastUpdatedTime) throws TransportException;

    KycUsers getUserWithSameDocument(Integer userId, KycType kycType, String docNumber) throws TransportException;

    /**
     * Identifies the account by both its number and its IFSC string.
     */
    KycUsers getUsersWithSameBankAccount(Integer userId, String accountNumber, String ifsc) throws TransportException;

    UserDetailWithKyc rejectKycStatus(Integer userId, KycType kycType) throws TransportException;

    /**
     * Takes four filters, against the twelve of SupplyClientService.getRecommendedLoadsWithFilter.
     */
    SearchResponseDto getRecommendedLoadsWithFilter(Integer count, String loadingPointAutocomplete,
            List<Integer> destinationStateList, Set<Integer> vehicleTypeIds) throws TransportException;

    /**
     * Declares ProcessingException and VyomSupplyException as well as TransportException. The
     * shown implementation narrows this to TransportException alone, which Java allows.
     */
    LoadsStatusListResponseDto acceptDemand(Integer userId, CrmDemandAcceptDto demandAcceptDto)
            throws ProcessingException, VyomSupplyException, TransportException;

    TruckDetailDto updateTruckDetail(Long holdId, TruckRequestDto truckRequestDto) throws TransportException;
}
