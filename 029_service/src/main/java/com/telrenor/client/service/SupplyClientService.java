/*
 * Declares the client calls to a remote supply service: user details, trip and KYC counts, truck
 * assignment and cancellation, demand cancellation, blacklisting and two demand searches. Callers
 * must first call one of the registerWebServiceUrl overloads. In the implementation, every other
 * call builds its endpoint from the registered base URL, and most of them send the registered
 * client value.
 */
package com.telrenor.client.service;

import com.telrenor.athena.base.dto.BaseResponseDTO;
import com.telrenor.athena.base.exception.TransportException;
import com.telrenor.client.request.DemandAcceptDto;
import com.telrenor.client.request.UserBlacklistDto;
import com.telrenor.client.response.IntegerResponseDTO;
import com.telrenor.client.response.SupplyUserDetailsDTO;
import com.telrenor.client.response.UserDetailDto;
import com.telrenor.common.dto.response.SearchResponseDto;

import java.util.List;
import java.util.Set;

public interface SupplyClientService {
    /**
     * Stores the base URL and client value that later calls use; the implementation appends "/api"
     * to the base before storing it.
     */
    void registerWebServiceUrl(String url, String client);

    SupplyUserDetailsDTO getUserDetails(Integer userId) throws TransportException;

    BaseResponseDTO assignTruck(DemandAcceptDto demandAcceptDto) throws TransportException;

    IntegerResponseDTO getUserTripsCompleted(Integer userId, Integer n) throws TransportException;

    IntegerResponseDTO getKycstatus(Integer userId) throws TransportException;

    BaseResponseDTO cancelDemand(Long demandId) throws TransportException;

    BaseResponseDTO cancelTruck(Long truckId, Long accountInfoId) throws TransportException;

    BaseResponseDTO blacklistUser(String userId, UserBlacklistDto userBlacklistDto) throws TransportException;

    UserDetailDto getSupplierDetails(Integer userId) throws TransportException;

    /**
     * Latitude and longitude are both required; the implementation throws TransportException with
     * INPUT_MISSING when either is null, before any request is made.
     */
    SearchResponseDto getDemandSearchLatLongBased(String phoneNumber, String langCode,
                                                  Double latitude, Double longitude, Long lastUpdate)
            throws TransportException;

    SearchResponseDto getRecommendedLoadsWithFilter(String phoneNumber, String languageCode, Long lastUpdate,
                                                    String langCode, Integer start, String startGooglePlaceId,
                                                    List<Integer> endStateIdList, Integer vehicleTypeId, String startLanguage,
                                                    String locationString, Set<Integer> vehicleTypeIdSet)
            throws TransportException;

    /**
     * Also stores a user and password; in the implementation only the two search calls send them
     * as headers.
     */
    void registerWebServiceUrl(String url, String client,String user,String password);
}
