package com.telrenor.client.service;

import com.telrenor.athena.base.dto.BaseResponseDTO;
import com.telrenor.athena.base.exception.TransportException;
import com.telrenor.client.request.DemandAcceptDto;
import com.telrenor.client.request.DemandAcceptPriceDto;
import com.telrenor.client.request.UserBlacklistDto;
import com.telrenor.client.response.IntegerResponseDTO;
import com.telrenor.client.response.SupplyUserDetailsDTO;
import com.telrenor.client.response.UserDetailDto;
import com.telrenor.common.dto.request.TruckDetailRequestDto;
import com.telrenor.common.dto.request.TruckOwnerVerificationRequestDto;
import com.telrenor.common.dto.response.SearchResponseDto;
import com.telrenor.common.dto.response.TruckDetailListResponseDto;

import java.util.List;
import java.util.Set;

/**
 * Every method except the two registerWebServiceUrl overloads builds its request from the URL and
 * client stored at registration, so one of those overloads must be called first. The four-argument
 * overload is also needed for the latitude/longitude and filtered search calls, which send the
 * user and password stored there.
 */
public interface SupplyClientService {

    /**
     * Register Web Service Url in transport service
     * 
     * @param url
     * @param client
     */
    void registerWebServiceUrl(String url, String client);

    /**
     * Get Supply User details
     * 
     * @param userId
     * @return
     * @throws TransportException
     */
    SupplyUserDetailsDTO getUserDetails(Integer userId) throws TransportException;

    /**
     * Assign a truck against the demand to the given User.
     * 
     * @param demandAcceptDto
     * @return
     * @throws TransportException
     */
    BaseResponseDTO assignTruck(DemandAcceptDto demandAcceptDto) throws TransportException;

    /**
     * Check if assignment is valid
     * 
     * @param demandAcceptDto
     * @return
     * @throws TransportException
     */
    BaseResponseDTO isValidAssignment(DemandAcceptDto demandAcceptDto) throws TransportException;

    /**
     * ASSIGN A TRUCK AGAINST THE DEMAND TO THE GIVEN USER
     * 
     * @param demandAcceptPriceDto
     * @return
     * @throws TransportException
     */
    BaseResponseDTO assignTruckWithPrice(DemandAcceptPriceDto demandAcceptPriceDto) throws TransportException;

    /**
     * Get number of trips completed by the Supply User within the given days
     * 
     * @param userId
     * @param days
     * @return
     * @throws TransportException
     */
    IntegerResponseDTO getUserTripsCompleted(Integer userId, Integer days) throws TransportException;

    /**
     * Get the KYC status of the given Supply User, wrapped in an IntegerResponseDTO. The userId is
     * sent as the "userId" query parameter.
     */
    IntegerResponseDTO getKycstatus(Integer userId) throws TransportException;

    /**
     * Cancel demand
     * 
     * @param demandId
     * @return
     * @throws TransportException
     */
    BaseResponseDTO cancelDemand(Long demandId) throws TransportException;

    /**
     * Cancel accepted truck of Supply User
     * 
     * @param acceptTruckId
     * @param userId
     * @return
     * @throws TransportException
     */
    BaseResponseDTO cancelTruck(Long acceptTruckId, Long userId) throws TransportException;

    /**
     * Blacklist a user as described by userBlackListDto. agentId is sent as the "uid" header, and
     * the DTO is sent as the request body.
     */
    BaseResponseDTO blacklistUser(String agentId, UserBlacklistDto userBlackListDto) throws TransportException;

    /**
     * Get Supplier Details based on userId
     * 
     * @param userId
     * @return
     * @throws TransportException
     */
    UserDetailDto getSupplierDetails(Integer userId) throws TransportException;

    /**
     * Get Demand Search Result based on Latitude/Longitude
     * 
     * @param phoneNumber
     * @param languageCode
     * @param latitude
     * @param longitude
     * @param lastUpdate
     * @param start
     * @return
     * @throws TransportException
     */
    SearchResponseDto getDemandSearchLatLongBased(String phoneNumber, String languageCode, Double latitude,
            Double longitude, Long lastUpdate, Integer start) throws TransportException;

    /**
     * Get Recommended Loads With Filter
     * 
     * @param fosPhoneNumber
     * @param phoneNumber
     * @param languageCode
     * @param lastUpdate
     * @param langCode
     * @param start
     * @param startGooglePlaceId
     * @param endStateIdList
     * @param vehicleTypeId
     * @param startLanguage
     * @param locationString
     * @param vehicleTypeIdSet
     * @return
     * @throws TransportException
     */
    SearchResponseDto getRecommendedLoadsWithFilter(String fosPhoneNumber, String phoneNumber, String languageCode,
            Long lastUpdate, String langCode, Integer start, String startGooglePlaceId, List<Integer> endStateIdList,
            Integer vehicleTypeId, String startLanguage, String locationString, Set<Integer> vehicleTypeIdSet)
            throws TransportException;

    /**
     * Get Truck Details for a given demand Ids
     * 
     * @param truckDetailRequestDto
     * @return
     * @throws TransportException
     */
    TruckDetailListResponseDto getTruckDetailsForDemandIds(TruckDetailRequestDto truckDetailRequestDto)
            throws TransportException;

    /**
     * Get Truck Details for Truck Numbers
     *
     * @param truckNumbers
     * @return
     * @throws TransportException
     */
    TruckDetailListResponseDto getTruckDetailsForTruckNumbers(List<String> truckNumbers)
            throws TransportException;

    /**
     * Verify Truck Owners
     * 
     * @param truckOwnerVerificationRequestDto
     * @return
     * @throws TransportException
     */
    BaseResponseDTO verifyTruckOwners(TruckOwnerVerificationRequestDto truckOwnerVerificationRequestDto)
            throws TransportException;

    /**
     * Register Web Service URL with User and Password
     * 
     * @param url
     * @param client
     * @param user
     * @param password
     */
    void registerWebServiceUrl(String url, String client, String user, String password);

    /**
     * Cancel the advance payment for the given demand
     * 
     * @param demandAcceptedId
     * @throws TransportException
     */
    void cancelAdvance(Long demandAcceptedId) throws TransportException;
}
