/*
 * Declares the calls that upper layers make to the supply micro service. They cover user and
 * supplier lookups, truck assignment and cancellation, load searches, pending-action lists,
 * driver, supplier, document and truck records, and configuration. Every method except
 * registerWebServiceUrl declares TransportException, so callers must handle a transport failure on
 * each call. registerWebServiceUrl is the only method that takes a base URL and credentials; the
 * others take only their business arguments.
 */
package com.telrenor.client.service;

import com.telrenor.athena.base.dto.BaseResponseDTO;
import com.telrenor.athena.base.dto.response.IntegerResponseDto;
import com.telrenor.athena.base.enums.RequestSourceEnum;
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

/**
 * Common service for upper layers to connect with supply micro service
 *
 */
public interface SupplyClientService {

    /**
     * Register the base url for supply micro service for the client
     *
     * @param url   base url for the supply service
     * @param client  request source of the client
     * @param user  user for the client
     * @param  password  password for the client
     */
    void registerWebServiceUrl(String url, RequestSourceEnum client, String user, String password);

    /**
     * Looks up a single user by id and returns the supply-side SupplyUserDetailsDTO, which differs
     * from the UserDetailDto returned by getSupplierDetails.
     */
    SupplyUserDetailsDTO getUserDetails(Integer userId) throws TransportException;

    /**
     * Bulk form of getUserDetails: the singular-named parameter is a list of ids, and the answer
     * comes back as one UsersDetailDto rather than a list.
     */
    UsersDetailDto getUsersDetails(List<Integer> userId) throws TransportException;

    /**
     * Takes the same DemandAcceptDto as isValidAssignment, so a caller can run that check with
     * identical input before assigning.
     */
    BaseResponseDTO assignTruck(DemandAcceptDto demandAcceptDto) throws TransportException;

    /**
     * Check if truck has been verified for all the loads ahead.
     *
     * @param demandAcceptDto demand accept dto for the supplier
     * @return the validation status
     * @throws TransportException
     */
    BaseResponseDTO isValidAssignment(DemandAcceptDto demandAcceptDto) throws TransportException;

    /**
     * Variant of assignTruck whose input is a DemandAcceptPriceDto instead of a DemandAcceptDto.
     */
    BaseResponseDTO assignTruckWithPrice(DemandAcceptPriceDto demandAcceptPriceDto) throws TransportException;

    /**
     * The count is narrowed by demandStatusCode as well as userId and comes back wrapped in an
     * IntegerResponseDto.
     */
    IntegerResponseDto getUserTripsCompleted(Integer userId, Integer demandStatusCode) throws TransportException;

    /**
     * The KYC status is returned as an integer inside IntegerResponseDto, not as an enum.
     */
    IntegerResponseDto getKycstatus(Integer userId) throws TransportException;

    /**
     * Identifies the load by a Long id, the same type cancelAdvance uses for its demand id.
     */
    BaseResponseDTO cancelDemand(Long loadId) throws TransportException;

    /**
     * userType is passed as a plain string next to the blacklist request body.
     */
    BaseResponseDTO blacklistUser(String userType, UserBlacklistDto userBlacklistDto) throws TransportException;

    UserDetailDto getSupplierDetails(Integer supplierId) throws TransportException;

    /**
     * Bulk form of getSupplierDetails: taking a Set means duplicate supplier ids cannot be
     * requested twice.
     */
    UserDetailsResponseDto getSupplierDetailsBulk(Set<Integer> requestDto) throws TransportException;

    /**
     * Searches around a start coordinate; loadTypes and vehicleDimensions each arrive as a single
     * string, and minId with start act as the paging inputs.
     */
    SearchResponseDto getDemandSearchLatLongBased(String loadTypes, String vehicleDimensions, Double startLatitude,
                                                  Double startLongitude, Long minId, Integer start) throws TransportException;

    /**
     * Its parameters match getRecommendedLoadsWithFilterExcRecommendedSupplier one for one, so
     * that method's javadoc describes each of them.
     */
    SearchResponseDto getRecommendedLoadsWithFilter(String startGooglePlaceId, String endGooglePlaceId, String sortBy,
                                                    Long minLoadId, String loadType, Integer start, String supplyId, List<Integer> vehicleSizeIdList, Integer vehicleSubTypeId,
                                                    String startYYMMDD, String enYYMMDD, Set<Integer> vehicleTypeIdSet) throws TransportException;

    /**
     * Looks trucks up through demand ids carried in a request DTO; getTruckDetailsForTruckNumbers
     * returns the same list type keyed by truck number strings.
     */
    TruckDetailListResponseDto getTruckDetailsForDemandIds(TruckDetailRequestDto truckDetailRequestDto) throws TransportException;

    TruckDetailListResponseDto getTruckDetailsForTruckNumbers(List<String> truckNumberList) throws TransportException;

    BaseResponseDTO verifyTruckOwners(TruckOwnerVerificationRequestDto truckOwnerVerificationRequestDto) throws TransportException;

    BaseResponseDTO cancelAdvance(Long demandId) throws TransportException;

    /**
     * The TDS percentage is computed from the fields of TdsRequestDto and returned in
     * TdsResponseDto.
     */
    TdsResponseDto getTdsPercentage(TdsRequestDto tdsRequestDto) throws TransportException;

    /**
     * client and user are passed as plain strings here rather than the RequestSourceEnum used at
     * registration.
     */
    SupplyUserExchangeResponseDto addTruckInVyomRateExchange(String client, String user, UserOdvtShareTruckRequestDto userOdvtShareTruckRequestDto) throws TransportException;
    
    /**
     * Same entry point as addTruckInVyomRateExchange, but the truck arrives as a HaveTruckDto
     * instead of a share-truck request.
     */
    SupplyUserExchangeResponseDto addTruckInVyomRateExchangeForFos(String client, String user, HaveTruckDto haveTruckDto)
			throws TransportException;

    /**
     * Returns the user matching the phone number, or one created for it, as SupplyDetailsDto.
     */
    SupplyDetailsDto createOrGetUser(PhoneNumberDto phoneNumberDto) throws TransportException;

    DemandPendingActionCountResponseDto getDemandPendingActionCount(DemandPendingActionCountRequestDto requestDto) throws TransportException;

    /**
     * userDemandDetailsId with index and isPageBefore form a paging cursor that can move either
     * way; getDemandPendingPod and getDemandPendingBalance take the same five parameters.
     */
    ActiveLoadsResponseDto getDemandPendingAdvance(String demandListType, Long userId, Long userDemandDetailsId,
                                                   Integer index, Boolean isPageBefore) throws TransportException;

    /**
     * Same inputs as getDemandPendingAdvance, but it answers with PODLoadsResponseDto, the type
     * getDemandPendingBalance also returns.
     */
    PODLoadsResponseDto getDemandPendingPod(String demandListType, Long userId, Long userDemandDetailsId, Integer index,
                                            Boolean isPageBefore) throws TransportException;

    PODLoadsResponseDto getDemandPendingBalance(String demandListType, Long userId, Long userDemandDetailsId,
                                                Integer index, Boolean isPageBefore) throws TransportException;
    
    List<DriverDetailDto> getDriverDetailsOfSupplier(Integer supplierId) throws TransportException;

    /**
     * postDriverDetail and putDriverDetail both take and return a DriverDetailDto, so the caller
     * receives the record as the service holds it after the write.
     */
    DriverDetailDto postDriverDetail(DriverDetailDto driverDetailDto) throws TransportException;

    DriverDetailDto putDriverDetail(DriverDetailDto driverDetailDto) throws TransportException;

    /**
     * Uploads the file as multipart content together with the uid, a numeric format code and the
     * document number; getDocument reads records back by uid and number.
     */
    DocumentResponseDto postDocument(Integer uid, Integer format, String documentNumber, MultipartFile multipartFile) throws TransportException;

    DriverDetailDto getDriverDetail(String phoneNumber) throws TransportException;

    /**
     * postSupplierDetail, putSupplierDetail and getSupplierDetail all exchange SupplierDetailsDto,
     * unlike getSupplierDetails, which returns UserDetailDto.
     */
    SupplierDetailsDto postSupplierDetail(SupplierDetailsDto supplierDetailsDto) throws TransportException;

    SupplierDetailsDto putSupplierDetail(SupplierDetailsDto supplierDetailsDto) throws TransportException;

    SupplierDetailsDto getSupplierDetail(Integer supplierId) throws TransportException;

    List<DocumentDto> getDocument(Integer uid, String documentNumber) throws TransportException;

    TruckInfoDetailDto saveTruckDetails(@Valid TruckInfoDetailDto truckInfoDetailDto) throws TransportException;
    
    List<TruckInfoDetailDto> getTruckDetailsForSupplier(Integer supplierId) throws TransportException;

    /**
     * Needs both the truck id and the supplier id to identify one truck.
     */
    TruckInfoDetailDto getTruckDetail(Integer truckId, Integer supplierId) throws TransportException;

    TruckInfoDetailDto editTruckDetails(TruckInfoDetailDto truckInfoDetailDto) throws TransportException;

    ConfigDataDto getConfig() throws TransportException;
    
    /**
     * vehicleSubTypeId is a String here, whereas getRecommendedLoadsWithFilter takes it as an
     * Integer.
     */
    RecommendedResponseNoViewDto getRecommendedLoadsForFos(String startGooglePlaceId, Integer userId, String vehicleSubTypeId, Double startLatitude,
                                 Double startLongitude, String loadTypes) throws TransportException;
    
    /**
     * Shares a truck for a user and demand and reports the share together with its verification
     * status.
     */
    TruckShareWithVerificationStatusResponseDto shareTruckDetails(Integer userId, Long demandId, AddAndShareTruckRequestDto addAndShareTruckRequestDto) throws TransportException;
    
    /**
     * Restricts the result to the given load ids; passing a Set drops any duplicate ids.
     */
    RecommendedResponseNoViewDto getLoadsWithMatchedSupplier(Set<Long> loadIds, String startGooglePlaceId) throws TransportException;

    /**
     * Gets all the loads from the given source, that can be exchanged by the truck. This search excludes all the
     * driver's associated supply who has recommended the truck to the provided source.
     *
     *
     * @param startGooglePlaceId      google place id of the startLatLng.
     * @param endGooglePlaceId        google place id of the endLatLng.
     * @param sortBy                  sort by specific criteria
     * @param minLoadId               the minimum loadId
     * @param loadType                load type
     * @param start                   start index for navigation
     * @param supplyId                supply Id
     * @param vehicleSizeIdList       list of vehicle size
     * @param vehicleSubTypeId        vehicle type id of the truck
     * @param startYYMMDD             formatted start date
     * @param enYYMMDD                formatted end date
     * @param vehicleTypeIdSet        the vehicle type id set
     * @return the matching loads
     */
    SearchResponseDto getRecommendedLoadsWithFilterExcRecommendedSupplier(String startGooglePlaceId, String endGooglePlaceId,
                                                                          String sortBy, Long minLoadId, String loadType,
                                                                          Integer start, String supplyId, List<Integer> vehicleSizeIdList,
                                                                          Integer vehicleSubTypeId, String startYYMMDD,
                                                                          String enYYMMDD, Set<Integer> vehicleTypeIdSet) throws TransportException;
}
