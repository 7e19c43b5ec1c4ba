/*
 * Declares the client side of the remote supply service: first registering its base address, then
 * making requests about users, truck assignment, cancellations, load searches, truck details, tax
 * percentages and pending-action lists. Every request method returns a response DTO and declares
 * TransportException, so callers can handle transport failures in one place. A
 * registerWebServiceUrl overload must run before any request method, because the implementation
 * builds each request URL from the address it stores at registration.
 */
package com.telrenor.client.service;

import com.telrenor.athena.base.dto.BaseResponseDTO;
import com.telrenor.athena.base.exception.TransportException;
import com.telrenor.client.request.DemandAcceptDto;
import com.telrenor.client.request.DemandAcceptPriceDto;
import com.telrenor.client.request.TdsRequestDto;
import com.telrenor.client.request.UserBlacklistDto;
import com.telrenor.client.response.IntegerResponseDTO;
import com.telrenor.client.response.SupplyUserDetailsDTO;
import com.telrenor.client.response.TdsResponseDto;
import com.telrenor.client.response.UserDetailDto;
import com.telrenor.common.dto.request.DemandPendingActionCountRequestDto;
import com.telrenor.common.dto.request.PhoneNumberDto;
import com.telrenor.common.dto.request.TruckDetailRequestDto;
import com.telrenor.common.dto.request.TruckOwnerVerificationRequestDto;
import com.telrenor.common.dto.request.UserOdvtShareTruckRequestDto;
import com.telrenor.common.dto.response.ActiveLoadsResponseDto;
import com.telrenor.common.dto.response.DemandPendingActionCountResponseDto;
import com.telrenor.common.dto.response.SearchResponseDto;
import com.telrenor.common.dto.response.SupplyUserExchangeResponseDto;
import com.telrenor.common.dto.response.TruckDetailListResponseDto;
import com.telrenor.common.dto.response.UserDto;

import java.util.List;
import java.util.Set;

public interface SupplyClientService {

    /**
     * Stores the base address and client name but not a user or password. Methods that send
     * credentials then pass null unless the four-argument overload has run.
     */
    void registerWebServiceUrl(String baseUrl, String client);

    SupplyUserDetailsDTO getUserDetails(Integer userId) throws TransportException;

    BaseResponseDTO assignTruck(DemandAcceptDto demandAcceptDto) throws TransportException;

    BaseResponseDTO isValidAssignment(DemandAcceptDto demandAcceptDto) throws TransportException;

    BaseResponseDTO assignTruckWithPrice(DemandAcceptPriceDto demandAcceptPriceDto) throws TransportException;

    /**
     * The implementation sends fromId as the userId parameter and toId as the days parameter,
     * whatever the parameter names suggest.
     */
    IntegerResponseDTO getUserTripsCompleted(Integer fromId, Integer toId) throws TransportException;

    IntegerResponseDTO getKycstatus(Integer fromId) throws TransportException;

    BaseResponseDTO cancelDemand(Long demandId) throws TransportException;

    BaseResponseDTO cancelTruck(Long supplyId, Long user_id) throws TransportException;

    BaseResponseDTO blacklistUser(String user_id, UserBlacklistDto userBlacklistDto) throws TransportException;

    UserDetailDto getSupplierDetails(Integer userId) throws TransportException;

    /**
     * latitude and longitude are required: if either is null, a TransportException is raised
     * before any request. lastUpdated and maxSupplyCount may be null, and are then left out of the
     * query.
     */
    SearchResponseDto getDemandSearchLatLongBased(String supplyPhoneNumber, String countryCode, Double latitude, Double longitude,Long lastUpdated,Integer maxSupplyCount) throws TransportException;

	/**
	 * endStateIdList and vehicleTypeIdSet are sent as comma-separated text. A null collection
	 * leaves its parameter out.
	 */
	SearchResponseDto getRecommendedLoadsWithFilter(String fosPhoneNumber, String phoneNumber, String languageCode,
			Long lastUpdate, String langCode, Integer start,String startGooglePlaceId, List<Integer> endStateIdList,
			Integer vehicleTypeId,String startLanguage,String locationString, Set<Integer> vehicleTypeIdSet) throws TransportException;

	TruckDetailListResponseDto getTruckDetailsForDemandIds(TruckDetailRequestDto request) throws TransportException;

	TruckDetailListResponseDto getTruckDetailsForTruckNumbers(List<String> truckNumbers) throws TransportException;

	/**
	 * Runs the two-argument registration, then keeps user and password, which later requests copy
	 * into their headers.
	 */
	void registerWebServiceUrl(String url, String client, String user, String password);

	BaseResponseDTO cancelAdvance(Long demandId) throws TransportException;

	TdsResponseDto getTdsPercentage(TdsRequestDto tdsRequestDto) throws TransportException;
	BaseResponseDTO verifyTruckOwners(TruckOwnerVerificationRequestDto truckOwnerVerificationRequestDto) throws TransportException;

    SupplyUserExchangeResponseDto addTruckInVyomRateExchange(String phoneNumber, String languageCode, UserOdvtShareTruckRequestDto userOdvtShareTruckRequestDto) throws TransportException;

    UserDto createOrGetUser(PhoneNumberDto phoneNumberDto) throws TransportException;

    DemandPendingActionCountResponseDto getDemandPendingActionCount(DemandPendingActionCountRequestDto demandPendingActionCountRequestDto) throws TransportException;

    /**
     * lastUpdate, page, limit and closed must be non-null, because the implementation calls
     * toString on each. The pod and balance variants below have the same requirement.
     */
    ActiveLoadsResponseDto getDemandPendingAdvance(String phoneNumber, Long lastUpdate, Integer page, Integer limit, Boolean closed) throws TransportException;

    ActiveLoadsResponseDto getDemandPendingPod(String phoneNumber, Long lastUpdate, Integer page, Integer limit, Boolean closed) throws TransportException;

    ActiveLoadsResponseDto getDemandPendingBalance(String phoneNumber, Long lastUpdate, Integer page, Integer limit, Boolean closed) throws TransportException;
}
