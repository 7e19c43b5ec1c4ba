/*
 * Declares the CRM-side calls to the supply service: KYC review and updates, duplicate document
 * and bank account checks, load search and acceptance, and adding, updating, cancelling and
 * listing trucks. registerWebServiceUrl must be called first, because the implementation builds
 * every endpoint from the URL stored there and sends the stored credentials as headers. Two truck
 * operations are deprecated, and each one is served by a newer method.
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
     * Stores the base URL and admin credentials that every later call depends on.
     */
    void registerWebServiceUrl(String url, RequestSourceEnum client, String user, String password);

    /**
     * A null lastUpdatedTime is sent as 0; kycStatus is required.
     */
    KycDetailBulkResponseDto getKycDetails(Long lastUpdatedTime, KYCStatus kycStatus) throws TransportException;

    CrmKycDetailsResponseDto updateOverAllKycStatus(CrmKycDetailsRequestDto kycDetailsRequestDto) throws TransportException;

    /**
     * A null kycType is allowed and simply leaves the type out of the request.
     */
    CrmKycDetailsResponseDtoV3 getUserKycDetail(Integer userId, KycType kycType) throws TransportException;

    /**
     * Unlike getUserKycDetail, all four arguments are required here; lastUpdatedTime goes out with
     * the request alongside the type.
     */
    CrmKycDetailsResponseDtoV3 updateUserKycDetail(Integer userId, KycType kycType, CrmKycDetailsRequestDto kycDetailsRequestDto, Long lastUpdatedTime) throws TransportException;

    /**
     * The document type and number become path segments of the request.
     */
    KycUsers getUserWithSameDocument(Integer userId, KycType kycType, String docNumber) throws TransportException;

    KycUsers getUsersWithSameBankAccount(Integer userId, String accountNumber, String ifsc) throws TransportException;

    UserDetailWithKyc rejectKycStatus(Integer userId, KycType kycType) throws TransportException;

    /**
     * count is sent as the start parameter; both collections are sent as comma-separated strings.
     */
    SearchResponseDto getRecommendedLoadsWithFilter(Integer count, String startGooglePlaceId, List<Integer> endStateIdList, Set<Integer> vehicleTypeIdSet) throws TransportException;

    LoadsStatusListResponseDto acceptDemand(Integer userId, CrmDemandAcceptDto crmDemandAcceptDto) throws TransportException;

    /**
     * Forwards to updateTruckDetailForDemandId. The overload with an Integer first argument is a
     * separate PUT that returns BooleanResponseDto, and a Long or Integer argument decides which
     * of the two is called.
     */
    @Deprecated
    TruckDetailResponseDto updateTruckDetail(Long demandId, TruckRequestDto truckRequestDto) throws TransportException;

    BooleanResponseDto updateTruckDetail(Integer supplierId, TruckRequestDto truckRequestDto) throws TransportException;

    TruckDetailResponseDto updateTruckDetailForDemandId(Long demandId, TruckRequestDto truckRequestDto) throws TransportException;

    /**
     * cancelTruckPostAssignment forwards here, so both names send the same request.
     */
    @Deprecated
    BaseResponseDTO cancelTruck(Long demandId, Integer userId) throws TransportException;

    BaseResponseDTO cancelTruckPostAssignment(Long demandId, Integer userId) throws TransportException;

    /**
     * Identified by a demand meta data id, not a demand id, and sent to a separate pre-assignment
     * endpoint.
     */
    BaseResponseDTO cancelTruckPreAssignment(Long demandMetaDataId, Integer userId) throws TransportException;

    TruckDetailResponseDto addTruck(Integer userId, MandatoryTruckInfo truckInfo) throws TransportException;

    /**
     * offset and pageSize page through the user's trucks; all three arguments are dereferenced, so
     * none may be null.
     */
    CrmTrucksResponseDto getTrucksForUserId(Integer userId, Integer offset, Integer pageSize) throws TransportException;
}
