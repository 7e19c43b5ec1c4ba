/*
 * Declares the supply-side client contract. It covers user lookups by id or phone number, truck
 * assignment on demands, load searches and recommendations, and pending advance, POD and balance
 * lists. It also covers driver, guarantor, supplier and document records, plus a PAN data fetch.
 * It extends SupplyClientBaseService, so implementations also carry whatever that base type
 * declares. Callers see only request DTOs, response DTOs and TransportException, so the transport
 * behind each call stays inside implementations.
 */
package com.telrenor.client.service;

import com.dortavik.fleet.common.dto.kyc.NsdlPanDetailsResponseDto;
import com.telrenor.athena.base.dto.BaseResponseDTO;
import com.telrenor.athena.base.dto.response.IntegerResponseDto;
import com.telrenor.athena.base.exception.TransportException;
import com.telrenor.client.request.DemandAcceptDto;
import com.telrenor.client.request.DemandAcceptPriceDto;
import com.telrenor.client.request.TdsRequestDto;
import com.telrenor.client.request.UserBlacklistDto;
import com.telrenor.client.response.DocumentResponseDto;
import com.telrenor.client.response.SupplyUserDetailsDTO;
import com.telrenor.client.response.SupplyUserDetailsResponseDto;
import com.telrenor.client.response.TdsResponseDto;
import com.telrenor.client.response.UserDetailDto;
import com.telrenor.client.response.UserDetailsResponseDto;
import com.telrenor.client.response.UsersDetailDto;
import com.telrenor.common.dto.DocumentDto;
import com.telrenor.common.dto.DriverDetailDto;
import com.telrenor.common.dto.GuarantorDetailDto;
import com.telrenor.common.dto.SupplierDetailsDto;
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
import com.telrenor.common.supply.enums.TenantEnum;

import java.util.List;
import java.util.Set;

import org.springframework.web.multipart.MultipartFile;

/**
 * Supply-side client calls for users, trucks, drivers, guarantors, documents and KYC. Every method
 * declares TransportException, so callers must handle a failed call.
 */
public interface SupplyClientService extends SupplyClientBaseService {

    /**
     * This looks a user up by Integer id. getUserDetailsWithPhoneNumber returns the same
     * SupplyUserDetailsDTO type keyed by phone number instead, so callers read the result the same
     * way either way.
     */
    SupplyUserDetailsDTO getUserDetails(Integer userId) throws TransportException;

    SupplyUserDetailsDTO getUserDetailsWithPhoneNumber(String phoneNumber) throws TransportException;

    /**
     * This takes a List, so duplicate ids are passed through as given. getSupplierDetailsBulk
     * takes a Set, which collapses duplicates first.
     */
    UsersDetailDto getUsersDetails(List<Integer> userIds) throws TransportException;

    /**
     * This takes the whole DemandAcceptDto as its body and returns the generic BaseResponseDTO
     * rather than a typed result.
     */
    BaseResponseDTO assignTruck(DemandAcceptDto demandAcceptDto) throws TransportException;

    /**
     * This takes the same DemandAcceptDto as assignTruck. A change to that type affects both
     * calls.
     */
    BaseResponseDTO isValidAssignment(DemandAcceptDto demandAcceptDto) throws TransportException;

    /**
     * This is the priced form of assignTruck. It takes DemandAcceptPriceDto instead of
     * DemandAcceptDto, so a change to one request type does not carry over to the other.
     */
    BaseResponseDTO assignTruckWithPrice(DemandAcceptPriceDto demandAcceptPriceDto) throws TransportException;

    /**
     * days is a separate boxed Integer chosen by the caller, so null can be passed. The result
     * comes back wrapped in IntegerResponseDto rather than as a bare int.
     */
    IntegerResponseDto getUserTripsCompleted(Integer userId, Integer days) throws TransportException;

    /**
     * The KYC status comes back as an IntegerResponseDto, not as an enum, so callers deal in the
     * integer form.
     */
    IntegerResponseDto getKycStatus(Integer userId) throws TransportException;

    /**
     * Demand ids are Long here and in cancelAdvance, while user ids in this interface are Integer.
     */
    BaseResponseDTO cancelDemand(Long demandId) throws TransportException;

    /**
     * The agent id is sent as the "uid" header.
     */
    BaseResponseDTO blacklistUser(String agentId, UserBlacklistDto userBlacklistDto) throws TransportException;

    /**
     * This is the single-user form of getSupplierDetailsBulk. It returns UserDetailDto, while the
     * bulk call returns UserDetailsResponseDto.
     */
    UserDetailDto getSupplierDetails(Integer userId) throws TransportException;

    /**
     * Because userIds is a Set, duplicates are removed before the call and the order is not kept.
     */
    UserDetailsResponseDto getSupplierDetailsBulk(Set<Integer> userIds) throws TransportException;

    /**
     * Unlike the other bulk lookups, this one keys users by phone number in a List and scopes them
     * with a TenantEnum value.
     */
    SupplyUserDetailsResponseDto getSupplierDetailsBulkForTenant(TenantEnum tenantEnum, List<String> phoneNumbers)
        throws TransportException;

    /**
     * latitude, longitude, lastUpdate and start are all boxed types, so null can be passed for any
     * of them.
     */
    SearchResponseDto getDemandSearchLatLongBased(String phoneNumber, String languageCode, Double latitude,
        Double longitude, Long lastUpdate, Integer start) throws TransportException;

    /**
     * loadIds is a List, so duplicate ids are passed through as given, together with
     * fosPhoneNumber and languageCode.
     */
    SearchResponseDto getLoadDetailsForFos(String fosPhoneNumber, String languageCode, List<Long> loadIds)
        throws TransportException;

    /**
     * languageCode, langCode and startLanguage are three separate String parameters. Vehicle type
     * can be given as the single vehicleTypeId or as vehicleTypeIdSet. Keep the twelve parameters
     * in this exact order, since fosPhoneNumber, phoneNumber and languageCode are adjacent Strings
     * and swapping them would still compile.
     */
    SearchResponseDto getRecommendedLoadsWithFilter(String fosPhoneNumber, String phoneNumber, String languageCode,
        Long lastUpdate, String langCode, Integer start, String startGooglePlaceId, List<Integer> endStateIdList,
        Integer vehicleTypeId, String startLanguage, String locationString, Set<Integer> vehicleTypeIdSet)
        throws TransportException;

    /**
     * This has the same twelve parameters, in the same order, as getRecommendedLoadsWithFilter.
     * Keep the two lists aligned when changing either, so callers can switch between them by name
     * alone.
     */
    SearchResponseDto getRecommendedLoadsWithFilterExcRecommendedSupplier(String fosPhoneNumber, String phoneNumber,
        String languageCode, Long lastUpdate, String langCode, Integer start, String startGooglePlaceId,
        List<Integer> endStateIdList, Integer vehicleTypeId, String startLanguage, String locationString,
        Set<Integer> vehicleTypeIdSet) throws TransportException;

    /**
     * This returns RecommendedResponseNoViewDto rather than the SearchResponseDto of the filtered
     * calls. startIndex, latitude and longitude are boxed, so null can be passed.
     */
    RecommendedResponseNoViewDto getRecommendedLoadsForFos(String phoneNumber, Integer startIndex, String fieldUserType,
        Double latitude, Double longitude, String language) throws TransportException;

    /**
     * demandMetaDataIds is a Set, so duplicates collapse, while statusNotIn is a List.
     * includeSupplier is a boxed Boolean, so it can be null as well as true or false.
     */
    RecommendedResponseNoViewDto getLoadsWithMatchedSupplier(Set<Long> demandMetaDataIds, String language,
        List<Integer> statusNotIn, Boolean includeSupplier) throws TransportException;

    /**
     * This takes its ids wrapped in TruckDetailRequestDto, while getTruckDetailsForTruckNumbers
     * takes a bare List of truck numbers. Both return TruckDetailListResponseDto.
     */
    TruckDetailListResponseDto getTruckDetailsForDemandIds(TruckDetailRequestDto truckDetailRequestDto)
        throws TransportException;

    TruckDetailListResponseDto getTruckDetailsForTruckNumbers(List<String> truckNumbers) throws TransportException;

    BaseResponseDTO verifyTruckOwners(TruckOwnerVerificationRequestDto truckOwnerVerificationRequestDto)
        throws TransportException;

    BaseResponseDTO cancelAdvance(Long demandId) throws TransportException;

    TdsResponseDto getTdsPercentage(TdsRequestDto tdsRequestDto) throws TransportException;

    /**
     * The phone number and language code are passed separately from the request body.
     */
    SupplyUserExchangeResponseDto addTruckInVyomRateExchange(String phoneNumber,
        String languageCode,
        UserOdvtShareTruckRequestDto userOdvtShareTruckRequestDto) throws TransportException;

    /**
     * This has the same phone number and language code parameters as addTruckInVyomRateExchange,
     * but takes a HaveTruckDto as its body.
     */
    SupplyUserExchangeResponseDto addTruckInVyomRateExchangeForFos(String phoneNumber,
        String languageCode,
        HaveTruckDto haveTruckDto) throws TransportException;

    /**
     * The phone number is wrapped in PhoneNumberDto here. The result is SupplyDetailsDto, a
     * different type from the SupplyUserDetailsDTO that getUserDetailsWithPhoneNumber returns.
     */
    SupplyDetailsDto createOrGetUser(PhoneNumberDto phoneNumberDto) throws TransportException;

    DemandPendingActionCountResponseDto getDemandPendingActionCount(DemandPendingActionCountRequestDto requestDto)
        throws TransportException;

    /**
     * phoneNumber is a String while lastUpdateDate is a Long. getDemandPendingPod and
     * getDemandPendingBalance share this parameter order, so keep all three aligned. All parameters
     * are boxed types, so null can be passed.
     */
    ActiveLoadsResponseDto getDemandPendingAdvance(String phoneNumber, Long lastUpdateDate, Long id, Integer limit,
        Boolean forceUpdate) throws TransportException;

    /**
     * This returns PODLoadsResponseDto, the same type as getDemandPendingBalance, while
     * getDemandPendingAdvance returns ActiveLoadsResponseDto.
     */
    PODLoadsResponseDto getDemandPendingPod(String phoneNumber, Long lastUpdateDate, Long id, Integer limit,
        Boolean forceUpdate) throws TransportException;

    PODLoadsResponseDto getDemandPendingBalance(String phoneNumber, Long lastUpdateDate, Long id, Integer limit,
        Boolean forceUpdate) throws TransportException;

    /**
     * This returns a bare List rather than a response DTO, as getGuarantorDetailOfSupplier does.
     * The supplier is named by an Integer user id.
     */
    List<DriverDetailDto> getDriverDetailsOfSupplier(Integer supplierUserId) throws TransportException;

    /**
     * postDriverDetail and putDriverDetail take and return the same DriverDetailDto type, so the
     * result comes back in the shape that was sent.
     */
    DriverDetailDto postDriverDetail(DriverDetailDto driverDetailDto) throws TransportException;

    DriverDetailDto putDriverDetail(DriverDetailDto driverDetailDto) throws TransportException;

    /**
     * This mirrors the driver post and put calls for guarantors: both calls take and return
     * GuarantorDetailDto.
     */
    GuarantorDetailDto postGuarantorDetail(GuarantorDetailDto guarantorDetailDto) throws TransportException;

    GuarantorDetailDto putGuarantorDetail(GuarantorDetailDto guarantorDetailDto) throws TransportException;

    List<GuarantorDetailDto> getGuarantorDetailOfSupplier(Integer supplierUserId) throws TransportException;

    /**
     * entityTypeId and entityId name the owner, as in getDocument and getSingleDocument.
     */
    DocumentResponseDto postDocument(Integer documentTypeId, Integer entityTypeId, String entityId, MultipartFile file)
        throws TransportException;

    /**
     * Driver ids are Strings here, unlike the Integer ids used for users and suppliers.
     */
    DriverDetailDto getDriverDetail(String driverId) throws TransportException;

    /**
     * postSupplierDetail, putSupplierDetail and getSupplierDetail all use SupplierDetailsDto.
     * getSupplierDetail (singular) is a different call from getSupplierDetails, which returns
     * UserDetailDto.
     */
    SupplierDetailsDto postSupplierDetail(SupplierDetailsDto supplierDetailsDto) throws TransportException;

    SupplierDetailsDto putSupplierDetail(SupplierDetailsDto supplierDetailsDto) throws TransportException;

    SupplierDetailsDto getSupplierDetail(Integer supplierUserId) throws TransportException;

    /**
     * entityId is a String, while entityTypeId is an Integer.
     */
    List<DocumentDto> getDocument(Integer entityTypeId, String entityId) throws TransportException;

    /**
     * This is the same lookup as getDocument, narrowed by documentId to a single DocumentDto.
     */
    DocumentDto getSingleDocument(Integer entityTypeId, String entityId, Integer documentId) throws TransportException;

    ConfigDataDto getConfig() throws TransportException;

    /**
     * userId is an Integer and demandId a Long, so swapped boxed arguments do not compile. The
     * request body follows both ids.
     */
    TruckShareWithVerificationStatusResponseDto shareTruckDetails(Integer userId, Long demandId,
        AddAndShareTruckRequestDto addAndShareTruckRequestDto)
        throws TransportException;

    /**
     * The PAN number goes as a plain String. The result type comes from a different DTO package
     * than most of this interface.
     */
    NsdlPanDetailsResponseDto fetchPanData(String panNumber) throws TransportException;
}
