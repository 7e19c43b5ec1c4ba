/*
 * Declares the client-side contract for supply operations: user and supplier lookups, truck
 * assignment and cancellation, load searches, pending-action counts, driver, supplier, document
 * and truck records, and config fetching. Every method throws the checked TransportException, so
 * each caller must catch or declare it. The interface keeps no state. It does not extend
 * SupplyClientBaseService, so nothing in this type requires registerWebServiceUrl to be called
 * first.
 */
package com.telrenor.client.service;

import com.telrenor.athena.base.dto.BaseResponseDTO;
import com.telrenor.athena.base.dto.response.IntegerResponseDto;
import com.telrenor.athena.base.exception.TransportException;
import com.telrenor.client.request.DemandAcceptDto;
import com.telrenor.client.request.DemandAcceptPriceDto;
import com.telrenor.client.request.TdsRequestDto;
import com.telrenor.client.request.UserBlacklistDto;
import com.telrenor.client.response.DocumentResponseDto;
import com.telrenor.client.response.SupplyUserDetailsDTO;
import com.telrenor.client.response.TdsResponseDto;
import com.telrenor.client.response.UserDetailDto;
import com.telrenor.client.response.UserDetailsResponseDto;
import com.telrenor.client.response.UsersDetailDto;
import com.telrenor.common.dto.DriverDetailDto;
import com.telrenor.common.dto.SupplierDetailsDto;
import com.telrenor.common.dto.TruckInfoDetailDto;
import com.telrenor.common.dto.document.DocumentDto;
import com.telrenor.common.dto.request.AddAndShareTruckRequestDto;
import com.telrenor.common.dto.request.DemandPendingActionCountRequestDto;
import com.telrenor.common.dto.request.HaveTruckDto;
import com.telrenor.common.dto.request.PhoneNumberDto;
import com.telrenor.common.dto.request.TruckDetailRequestDto;
import com.telrenor.common.dto.request.TruckOwnerVerificationRequestDto;
import com.telrenor.common.dto.request.UserOdvtShareTruckRequestDto;
import com.telrenor.common.dto.response.ActiveLoadsResponseDto;
import com.telrenor.common.dto.response.ConfigDataDto;
import com.telrenor.common.dto.response.DemandPendingActionCountResponseDto;
import com.telrenor.common.dto.response.PODLoadsResponseDto;
import com.telrenor.common.dto.response.RecommendedResponseNoViewDto;
import com.telrenor.common.dto.response.SearchResponseDto;
import com.telrenor.common.dto.response.SupplyDetailsDto;
import com.telrenor.common.dto.response.SupplyUserExchangeResponseDto;
import com.telrenor.common.dto.response.TruckDetailListResponseDto;
import com.telrenor.common.dto.response.TruckShareWithVerificationStatusResponseDto;

import java.util.List;
import java.util.Set;

import javax.validation.Valid;

import org.springframework.web.multipart.MultipartFile;

public interface SupplyClientService  {

    SupplyUserDetailsDTO getUserDetails(Integer userId) throws TransportException;

    /**
     * Ids arrive as a List, which may hold duplicates and keeps order; by contrast, the Set in
     * getSupplierDetailsBulk holds each id at most once.
     */
    UsersDetailDto getUsersDetails(List<Integer> userIds) throws TransportException;

    BaseResponseDTO assignTruck(DemandAcceptDto demandAccept) throws TransportException;

    /**
     * Takes the same DemandAcceptDto type as assignTruck, so one request object can be passed to
     * both methods.
     */
    BaseResponseDTO isValidAssignment(DemandAcceptDto demandAccept) throws TransportException;

    BaseResponseDTO assignTruckWithPrice(DemandAcceptPriceDto demandAcceptPrice) throws TransportException;

    IntegerResponseDto getUserTripsCompleted(Integer userId, Integer roleId) throws TransportException;

    IntegerResponseDto getKycStatus(Integer userId) throws TransportException;

    BaseResponseDTO cancelDemand(Long demandId) throws TransportException;

    /**
     * This is the only user id typed as String here; the others are Integer or, in the
     * getDemandPending methods, Long.
     */
    BaseResponseDTO blacklistUser(String userId, UserBlacklistDto userBlacklistDto) throws TransportException;

    /**
     * Returns UserDetailDto and is distinct from getSupplierDetail below, which takes the same
     * Integer argument type but returns SupplierDetailsDto.
     */
    UserDetailDto getSupplierDetails(Integer userId) throws TransportException;

    UserDetailsResponseDto getSupplierDetailsBulk(Set<Integer> userId) throws TransportException;

    /**
     * Latitude and longitude are boxed Double values, so callers can pass null for them.
     */
    SearchResponseDto getDemandSearchLatLongBased(String truckType, String vendorCode, Double lat,
            Double lng, Long demandId, Integer driverId) throws TransportException;

    /**
     * Takes twelve parameters in the same order as
     * getRecommendedLoadsWithFilterExcRecommendedSupplier. Here userIds is a List while
     * vehicleSubTypeIds is a Set.
     */
    public SearchResponseDto getRecommendedLoadsWithFilter(String truckType, String vendorCode, String location,
                                                            Long demandId,
                                                            String number,
                                                            Integer page, String usedorderid, List<Integer> userIds, Integer vehicleGroup,
                                                           String vehicleTypeNames, String vendorTypes, Set<Integer> vehicleSubTypeIds) throws TransportException ;

    TruckDetailListResponseDto getTruckDetailsForDemandIds(TruckDetailRequestDto truckDetailRequestDto) throws TransportException;

    TruckDetailListResponseDto getTruckDetailsForTruckNumbers(List<String> truckNumbers) throws TransportException;


    BaseResponseDTO verifyTruckOwners(TruckOwnerVerificationRequestDto verificationRequestDto) throws TransportException;

    BaseResponseDTO cancelAdvance(Long demandId) throws TransportException;

    TdsResponseDto getTdsPercentage(TdsRequestDto tdsRequestDto) throws TransportException;

    /**
     * The credentials are passed in with each call rather than read from any state held by this
     * interface.
     */
    SupplyUserExchangeResponseDto addTruckInVyomRateExchange(String authUser, String authPwd,
                                                             UserOdvtShareTruckRequestDto shareTruckRequestDto) throws TransportException;

    SupplyUserExchangeResponseDto addTruckInVyomRateExchangeForFos(String authUserFos, String authPwdFos,
                                                            HaveTruckDto haveTruckDto) throws TransportException;

    SupplyDetailsDto createOrGetUser(PhoneNumberDto phoneNumberDto) throws TransportException;

    DemandPendingActionCountResponseDto getDemandPendingActionCount(DemandPendingActionCountRequestDto
                                                                            demandPendingActionCountRequestDto) throws TransportException;

    /**
     * getDemandPendingAdvance, getDemandPendingPod and getDemandPendingBalance share one parameter
     * list, in which page is a Long and limit is an Integer. The last two both return
     * PODLoadsResponseDto.
     */
    ActiveLoadsResponseDto getDemandPendingAdvance(String userType, Long userId, Long page, Integer limit, Boolean active) throws TransportException;

    PODLoadsResponseDto getDemandPendingPod(String userType, Long userId, Long page, Integer limit, Boolean active) throws TransportException;

    PODLoadsResponseDto getDemandPendingBalance(String userType, Long userId, Long page, Integer limit, Boolean active) throws TransportException;

    List<DriverDetailDto> getDriverDetailsOfSupplier(Integer supplierUserId) throws TransportException;

    DriverDetailDto postDriverDetail(DriverDetailDto driverDetailDto) throws TransportException;

    DriverDetailDto putDriverDetail(DriverDetailDto driverDetailDto) throws TransportException;

    /**
     * The upload is carried as a Spring MultipartFile, so callers need spring-web types on the
     * classpath.
     */
    DocumentResponseDto postDocument(Integer userId, Integer userType, String docNumber, MultipartFile docFile) throws TransportException;

    DriverDetailDto getDriverDetail(String contactNumber) throws TransportException;

    SupplierDetailsDto postSupplierDetail(SupplierDetailsDto supplierDetailsDto) throws TransportException;

    SupplierDetailsDto putSupplierDetail(SupplierDetailsDto supplierDetailsDto) throws TransportException;

    SupplierDetailsDto getSupplierDetail(Integer userId) throws TransportException;

    List<DocumentDto> getDocument(Integer userId, String type) throws TransportException;

    TruckInfoDetailDto saveTruckDetails(@Valid TruckInfoDetailDto truckInfoDetailDto) throws TransportException;

    List<TruckInfoDetailDto> getTruckDetailsForSupplier(Integer userId) throws TransportException;

    TruckInfoDetailDto getTruckDetail(Integer supplierUserId, Integer truckId) throws TransportException;

    TruckInfoDetailDto editTruckDetails(TruckInfoDetailDto truckInfoDetailDto) throws TransportException;

    ConfigDataDto getConfig() throws TransportException;

    RecommendedResponseNoViewDto getRecommendedLoadsForFos(String userType, Integer userId, String truckType,
                                                          Double lat, Double lng, String vendorCode) throws TransportException;

    /**
     * Mixes id types: the user id is an Integer while the demand id is a Long.
     */
    TruckShareWithVerificationStatusResponseDto shareTruckDetails(Integer userId, Long demandId, AddAndShareTruckRequestDto addTruckRequest) throws TransportException;

    RecommendedResponseNoViewDto getLoadsWithMatchedSupplier(Set<Long> demandIds, String vendorCode) throws TransportException;

    /**
     * Has the same parameter list as getRecommendedLoadsWithFilter. Because the names differ, the
     * two are separate methods rather than overloads, and an implementation must provide both.
     */
    public SearchResponseDto getRecommendedLoadsWithFilterExcRecommendedSupplier(String truckType, String vendorCode, String location,
                                                            Long demandId,
                                                            String number,
                                                            Integer page, String usedorderid, List<Integer> userIds,
                                                                                 Integer vehicleGroup, String vehicleTypeNames, String vendorTypes, Set<Integer> vehicleSubTypeIds) throws TransportException;
}
