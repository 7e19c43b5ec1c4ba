/*
 * Declares CRM-side supply operations: KYC detail reads and status changes, lookups of users
 * sharing a document or bank account, load search and demand acceptance, and adding, updating,
 * cancelling and listing trucks. Every method throws the checked TransportException. This
 * interface is unrelated to SupplyClientService, so its four-parameter
 * getRecommendedLoadsWithFilter does not overload the twelve-parameter method there.
 */
package com.telrenor.client.service;

import com.telrenor.athena.base.common.KYCStatus;
import com.telrenor.athena.base.dto.BaseResponseDTO;
import com.telrenor.athena.base.dto.response.BooleanResponseDto;
import com.telrenor.athena.base.exception.TransportException;
import com.telrenor.client.response.UserDetailWithKyc;
import com.telrenor.common.dto.demand.request.CrmDemandAcceptDto;
import com.telrenor.common.dto.kyc.request.CrmKycDetailsRequestDto;
import com.telrenor.common.dto.kyc.response.CrmKycDetailsResponseDto;
import com.telrenor.common.dto.kyc.response.CrmKycDetailsResponseDtoV3;
import com.telrenor.common.dto.kyc.response.KycDetailBulkResponseDto;
import com.telrenor.common.dto.kyc.response.KycUsers;
import com.telrenor.common.dto.request.MandatoryTruckInfo;
import com.telrenor.common.dto.request.TruckRequestDto;
import com.telrenor.common.dto.response.LoadsStatusListResponseDto;
import com.telrenor.common.dto.response.SearchResponseDto;
import com.telrenor.common.dto.response.TruckDetailResponseDto;
import com.telrenor.common.dto.truck.response.CrmTrucksResponseDto;
import com.telrenor.common.supply.enums.KycType;

import java.util.List;
import java.util.Set;

public interface SupplyCrmClientService  {
    /**
     * Filters by a KYCStatus from the base common package, while the other KYC methods here take
     * the KycType enum.
     */
    KycDetailBulkResponseDto getKycDetails(Long userId, KYCStatus status) throws TransportException;

    CrmKycDetailsResponseDto updateOverAllKycStatus(CrmKycDetailsRequestDto crmKycDetailsRequestDto) throws TransportException;

    CrmKycDetailsResponseDtoV3 getUserKycDetail(Integer userId, KycType kycType) throws TransportException;

    /**
     * The user id is an Integer while updatedBy is a Long, so the two cannot be swapped without
     * conversion.
     */
    CrmKycDetailsResponseDtoV3 updateUserKycDetail(Integer userId, KycType kycType, CrmKycDetailsRequestDto crmKycDetailsRequestDto, Long updatedBy) throws TransportException;

    KycUsers getUserWithSameDocument(Integer userId, KycType kycType, String documentNumber) throws TransportException ;

    /**
     * Takes kycType as a String, unlike getUserWithSameDocument above, so a caller holding a
     * KycType must convert it.
     */
    KycUsers getUsersWithSameBankAccount(Integer userId,String bankAccountNumber, String kycType) throws TransportException ;

    UserDetailWithKyc rejectKycStatus(Integer userId, KycType kycType) throws TransportException ;

    public SearchResponseDto getRecommendedLoadsWithFilter(Integer size, String number, List<Integer> userIds, Set<Integer> vehicleGroups)
            throws TransportException;

    LoadsStatusListResponseDto acceptDemand(Integer driverId, CrmDemandAcceptDto demandAcceptDto) throws TransportException;

    /**
     * Overloaded with the Integer updateTruckDetail below. updateTruckDetail(5, dto) boxes to
     * Integer and picks the other method, and updateTruckDetail(5L, dto) picks this deprecated
     * one. A bare null first argument is ambiguous and does not compile.
     */
    @Deprecated
    TruckDetailResponseDto updateTruckDetail(Long driverId, TruckRequestDto truckRequestDto) throws TransportException;

    TruckDetailResponseDto updateTruckDetailForDemandId(Long demandId, TruckRequestDto truckRequestDto) throws TransportException;

    BaseResponseDTO cancelTruck(Long statusId, Integer reason) throws TransportException;

    TruckDetailResponseDto addTruck(Integer userId, MandatoryTruckInfo truckRequestDto) throws TransportException;

    /**
     * Paging uses Integer page and limit, unlike the Long page in SupplyClientService's
     * pending-demand methods.
     */
    CrmTrucksResponseDto getTrucksForUserId(Integer userId, Integer page, Integer limit) throws TransportException;

    BooleanResponseDto updateTruckDetail(Integer truckId, TruckRequestDto truckRequestDto) throws TransportException;

}
