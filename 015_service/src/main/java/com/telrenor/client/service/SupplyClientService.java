/*
 * Declares the client calls a caller makes for supply-side users, trucks, drivers, documents,
 * demands and loads. Each call returns a typed DTO or list and takes plain identifiers, filters or
 * request DTOs. Every method except registerWebServiceUrl declares the checked TransportException,
 * so callers must catch it or pass it on. The registration method takes a base URL, a
 * RequestSourceEnum and a user and password, and it returns nothing.
 */
package com.telrenor.client.service;

import com.telrenor.athena.base.dto.BaseResponseDTO;
import com.telrenor.athena.base.enums.RequestSourceEnum;
import com.telrenor.athena.base.exception.TransportException;
import com.telrenor.client.request.DemandAcceptDto;
import com.telrenor.client.request.DemandAcceptPriceDto;
import com.telrenor.client.request.TdsRequestDto;
import com.telrenor.client.request.UserBlacklistDto;
import com.telrenor.client.response.DocumentResponseDto;
import com.telrenor.client.response.IntegerResponseDTO;
import com.telrenor.client.response.SupplyUserDetailsDTO;
import com.telrenor.client.response.TdsResponseDto;
import com.telrenor.client.response.UserDetailDto;
import com.telrenor.client.response.UserDetailsResponseDto;
import com.telrenor.common.dto.DocumentDto;
import com.telrenor.common.dto.DriverDetailDto;
import com.telrenor.common.dto.SupplierDetailsDto;
import com.telrenor.common.dto.TruckInfoDetailDto;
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

public interface SupplyClientService {

    /**
     * Takes the base URL, a RequestSourceEnum and a user and password. It is the only member here
     * that declares no checked exception.
     */
    void registerWebServiceUrl(String url, RequestSourceEnum client, String user, String password);

    /**
     * Takes an Integer user id and returns SupplyUserDetailsDTO. getSupplierDetails below returns
     * a different type, UserDetailDto.
     */
    SupplyUserDetailsDTO getUserDetails(Integer userId) throws TransportException;

    /**
     * Takes the same DemandAcceptDto as isValidAssignment below, and both return BaseResponseDTO.
     */
    BaseResponseDTO assignTruck(DemandAcceptDto demandAcceptDto) throws TransportException;

    BaseResponseDTO isValidAssignment(DemandAcceptDto demandAcceptDto) throws TransportException;

    /**
     * Differs from assignTruck only in its argument type, DemandAcceptPriceDto.
     */
    BaseResponseDTO assignTruckWithPrice(DemandAcceptPriceDto demandAcceptPriceDto) throws TransportException;

    IntegerResponseDTO getUserTripsCompleted(Integer supplierId, Integer userId) throws TransportException;

    IntegerResponseDTO getKycstatus(Integer userId) throws TransportException;

    /**
     * Takes only a Long hold id, while cancelTruck takes both a hold id and a demand id.
     */
    BaseResponseDTO cancelDemand(Long holdId) throws TransportException;

    BaseResponseDTO cancelTruck(Long holdId, Long demandId) throws TransportException;

    /**
     * One of only three methods that take a caller-supplied token string. The others are the two
     * addTruckInVyomRateExchange variants.
     */
    BaseResponseDTO blacklistUser(String token, UserBlacklistDto userBlacklistDto) throws TransportException;

    UserDetailDto getSupplierDetails(Integer supplierId) throws TransportException;

    /**
     * Takes a Set, so repeated user ids collapse into one entry before the call is made.
     */
    UserDetailsResponseDto getSupplierDetailsBulk(Set<Integer> userIdList) throws TransportException;

    /**
     * Takes the location twice, once as state and city strings and once as Double coordinates,
     * plus a Long time value and an Integer count.
     */
    SearchResponseDto getDemandSearchLatLongBased(String state, String city, Double latitude, Double longitude, Long lastDemandCreationTime,
                                                  Integer count) throws TransportException;

    /**
     * Takes twelve parameters. The end states come as a List, so order and repeats are kept, while
     * the vehicle type ids come as a Set.
     */
    SearchResponseDto getRecommendedLoadsWithFilter(String startGooglePlaceId, String endGooglePlaceId, String startDate, Long userId,
                          String filterType, Integer count, String vehicleCategory, List<Integer> endStateList, Integer lastId, String sortReverse,
                          String sortField, Set<Integer> vehicleTypeIds) throws TransportException;

    TruckDetailListResponseDto getTruckDetailsForDemandIds(TruckDetailRequestDto truckDetailRequestDto) throws TransportException;

    /**
     * Takes the truck numbers as a List of strings, while the method above wraps its input in
     * TruckDetailRequestDto.
     */
    TruckDetailListResponseDto getTruckDetailsForTruckNumbers(List<String> truckNumbers) throws TransportException;

    BaseResponseDTO verifyTruckOwners(TruckOwnerVerificationRequestDto truckOwnerVerificationRequestDto) throws TransportException;

    BaseResponseDTO cancelAdvance(Long demandId) throws TransportException;

    TdsResponseDto getTdsPercentage(TdsRequestDto tdsRequestDto) throws TransportException;

    /**
     * Takes an auth token and a client name along with the request DTO. The FOS variant below
     * takes the same two strings but a HaveTruckDto, and it returns the same response type.
     */
    SupplyUserExchangeResponseDto addTruckInVyomRateExchange(String authToken, String clientName,
                                               UserOdvtShareTruckRequestDto userOdvtShareTruckRequestDto) throws TransportException;

    SupplyUserExchangeResponseDto addTruckInVyomRateExchangeForFos(String authToken, String clientName,
                                                     HaveTruckDto haveTruckDto) throws TransportException;

    SupplyDetailsDto createOrGetUser(PhoneNumberDto phoneNumberDto) throws TransportException;

    DemandPendingActionCountResponseDto getDemandPendingActionCount(DemandPendingActionCountRequestDto demandPendingActionCountRequestDto) throws TransportException;

    /**
     * Takes the same five parameters as getDemandPendingPod and getDemandPendingBalance. This one
     * returns ActiveLoadsResponseDto, while the other two both return PODLoadsResponseDto.
     */
    ActiveLoadsResponseDto getDemandPendingAdvance(String userType, Long startTime, Long endTime, Integer limit, Boolean skipCreateDemand) throws TransportException;

    PODLoadsResponseDto getDemandPendingPod(String userType, Long startTime, Long endTime, Integer limit, Boolean skipCreateDemand) throws TransportException;

    PODLoadsResponseDto getDemandPendingBalance(String userType, Long startTime, Long endTime, Integer limit, Boolean skipCreateDemand) throws TransportException;

    List<DriverDetailDto> getDriverDetailsOfSupplier(Integer supplierId) throws TransportException;

    /**
     * The post and put driver calls take and return the same DriverDetailDto type. getDriverDetail
     * looks a driver up by a String id rather than an Integer.
     */
    DriverDetailDto postDriverDetail(DriverDetailDto driverDetailDto) throws TransportException;

    DriverDetailDto putDriverDetail(DriverDetailDto driverDetailDto) throws TransportException;

    /**
     * Takes both an attachment URL string and a Spring MultipartFile for the same document.
     */
    DocumentResponseDto postDocument(Integer supplierId, Integer documentTypeId, String attachmentUrl, MultipartFile multipartFile) throws TransportException;

    DriverDetailDto getDriverDetail(String driverId) throws TransportException;


    /**
     * Takes and returns SupplierDetailsDto for both post and put, and getSupplierDetail returns
     * the same type.
     */
    SupplierDetailsDto postSupplierDetail(SupplierDetailsDto supplierDetailsDto) throws TransportException;

    SupplierDetailsDto putSupplierDetail(SupplierDetailsDto supplierDetailsDto) throws TransportException;

    SupplierDetailsDto getSupplierDetail(Integer supplierId) throws TransportException;

    List<DocumentDto> getDocument(Integer userId, String documentType) throws TransportException;

    TruckInfoDetailDto saveTruckDetails(@Valid TruckInfoDetailDto truckInfoDetailDto) throws TransportException;

    List<TruckInfoDetailDto> getTruckDetailsForSupplier(Integer supplierId) throws TransportException;

    /**
     * Needs both the supplier id and the truck id, both Integer.
     */
    TruckInfoDetailDto getTruckDetail(Integer supplierId, Integer truckId) throws TransportException;

    TruckInfoDetailDto editTruckDetails(TruckInfoDetailDto truckInfoDetails) throws TransportException;

    ConfigDataDto getConfig() throws TransportException;

    /**
     * Takes a page number and a sort order rather than the count and cursor style used by the
     * other search calls.
     */
    RecommendedResponseNoViewDto getRecommendedLoadsForFos(String origin, Integer pageNumber, String sortOrder, Double latitude, Double longitude, String fulfilmentChoice) throws TransportException;

    /**
     * Takes the truck id as a Long, while getTruckDetail takes an Integer.
     */
    TruckShareWithVerificationStatusResponseDto shareTruckDetails(Integer supplierId, Long truckId, AddAndShareTruckRequestDto addAndShareTruckRequestDto) throws TransportException;
}
