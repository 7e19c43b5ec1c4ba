/*
 * Defines the client contract for a remote supply service. A registration overload first sets the
 * base URL and client value. After that, each other method makes one remote request and returns
 * its response DTO. The implementation builds every endpoint from the registered URL, so
 * registration must come before any other call. Each request method declares TransportException
 * for failures.
 */
package com.telrenor.client.service;

import com.telrenor.athena.base.dto.BaseResponseDTO;
import com.telrenor.athena.base.exception.TransportException;
import com.telrenor.client.request.DemandAcceptDto;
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

public interface SupplyClientService {
	/**
	 * Stores only the URL and client value. The two demand-search methods also send a user name
	 * and password, which only the four-argument overload sets.
	 */
	public void registerWebServiceUrl(String url, String client);
	public SupplyUserDetailsDTO getUserDetails(Integer userId) throws TransportException;
	public BaseResponseDTO assignTruck( DemandAcceptDto demandAcceptDto ) throws TransportException;
	public IntegerResponseDTO getUserTripsCompleted(Integer userId, Integer days) throws TransportException; 
	public IntegerResponseDTO getKycstatus(Integer userId) throws TransportException;
	public BaseResponseDTO cancelDemand(Long demandId) throws TransportException;
	public BaseResponseDTO cancelTruck(Long acceptTruckId,Long userId) throws TransportException;
	public BaseResponseDTO blacklistUser(String agentId,UserBlacklistDto userBlackListDto) throws TransportException;
	public UserDetailDto getSupplierDetails(Integer userId) throws TransportException;
	/**
	 * Latitude and longitude are both required. lastUpdate and start may be null, and are then
	 * left out of the query.
	 */
	public SearchResponseDto getDemandSearchLatLongBased(String phoneNumber, String languageCode, Double latitude, Double longitude, Long lastUpdate, Integer start) throws TransportException;
	public SearchResponseDto getRecommendedLoadsWithFilter(String fosPhoneNumber, String phoneNumber, String languageCode, Long lastUpdate, String langCode, Integer start, String startGooglePlaceId, List<Integer> endStateIdList, Integer vehicleTypeId, String startLanguage, String locationString, Set<Integer> vehicleTypeIdSet) throws TransportException;
	public TruckDetailListResponseDto getTruckdetailsForDemandIds(TruckDetailRequestDto truckDetailRequestDto) throws TransportException;
	public BaseResponseDTO verifyTruckOwners(TruckOwnerVerificationRequestDto truckOwnerVerificationRequestDto)throws TransportException;
    /**
     * Does everything the two-argument registration does, and also keeps the credentials sent as
     * headers by the demand searches.
     */
    public void registerWebServiceUrl(String supplyWebServiceUrl, String supplyClientKey, String supplyAdminUserName, String supplyAdminPassword);
}
