/*
 * Declares the operations a caller uses against the supply CRM web service: reading and changing
 * KYC records, finding users who share a document or bank account, searching and accepting loads,
 * and updating, cancelling, adding and listing trucks. Every operation except
 * registerWebServiceUrl can throw TransportException, and in the implementation each of them reads
 * the URL and credentials that registerWebServiceUrl stores, so that call has to come first.
 */
package com.telrenor.client.service;

import com.telrenor.athena.base.common.KYCStatus;
import com.telrenor.athena.base.dto.BaseResponseDTO;
import com.telrenor.athena.base.dto.response.BooleanResponseDto;
import com.telrenor.athena.base.enums.RequestSourceEnum;
import com.telrenor.athena.base.exception.TransportException;
import com.telrenor.client.response.UserDetailWithKyc;
import com.telrenor.common.dto.request.CrmDemandAcceptDto;
import com.telrenor.common.dto.request.CrmKycDetailsRequestDto;
import com.telrenor.common.dto.request.MandatoryTruckInfo;
import com.telrenor.common.dto.request.TruckRequestDto;
import com.telrenor.common.dto.response.CrmKycDetailsResponseDto;
import com.telrenor.common.dto.response.CrmKycDetailsResponseDtoV3;
import com.telrenor.common.dto.response.CrmTrucksResponseDto;
import com.telrenor.common.dto.response.KycDetailBulkResponseDto;
import com.telrenor.common.dto.response.KycUsers;
import com.telrenor.common.dto.response.LoadsStatusListResponseDto;
import com.telrenor.common.dto.response.SearchResponseDto;
import com.telrenor.common.dto.response.TruckDetailResponseDto;
import com.telrenor.common.supply.enums.KycType;

import java.util.List;
import java.util.Set;

public interface SupplyCrmClientService {

    /**
     * Must run before any other method, because it sets the base URL and the source and
     * credentials that every later request sends as headers.
     */
    void registerWebServiceUrl(String supplyWebUrl, RequestSourceEnum requestSourceEnum, String supplyAuthUser, String supplyAuthPassword);

    /**
     * The implementation sends a null lastUpdatedTime as 0.
     */
    KycDetailBulkResponseDto getKycDetails(Long lastUpdatedTime, KYCStatus kycStatus) throws TransportException;

    CrmKycDetailsResponseDto updateOverAllKycStatus(CrmKycDetailsRequestDto crmKycDetailsRequestDto) throws TransportException;

    CrmKycDetailsResponseDtoV3 getUserKycDetail(Integer uid, KycType kycType) throws TransportException;

    CrmKycDetailsResponseDtoV3 updateUserKycDetail(Integer uid, KycType kycType, CrmKycDetailsRequestDto crmKycDetailsRequestDto,
                                                   Long lastUpdate) throws TransportException;

    KycUsers getUserWithSameDocument(Integer uid, KycType kycType, String kycDocIdentifier) throws TransportException;

    KycUsers getUsersWithSameBankAccount(Integer uid, String bankAccNumber, String ifsc) throws TransportException;

    UserDetailWithKyc rejectKycStatus(Integer uid, KycType kycType) throws TransportException;

    /**
     * The implementation sends count as the "start" parameter and each collection as a
     * comma-separated string, or null when the collection is empty.
     */
    SearchResponseDto getRecommendedLoadsWithFilter(Integer count, String startZone, List<Integer> endZones, Set<Integer> vehicleTypeList) throws TransportException;

    LoadsStatusListResponseDto acceptDemand(Integer userId, CrmDemandAcceptDto crmDemandAcceptDto) throws TransportException;

    TruckDetailResponseDto updateTruckDetail(Long demandId, TruckRequestDto truckRequestDto) throws TransportException;

    BaseResponseDTO cancelTruck(Long demandId, Integer uid) throws TransportException;

    BooleanResponseDto addTruck(Integer uid, MandatoryTruckInfo mandatoryTruckInfo) throws TransportException;

    /**
     * This overload does not match bank accounts: it lists the user's trucks, one page at a time,
     * starting at offset.
     */
    CrmTrucksResponseDto getUsersWithSameBankAccount(Integer uid, Integer offset) throws TransportException;
}
