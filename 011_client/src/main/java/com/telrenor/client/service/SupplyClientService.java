/*
 * Declares calls to a remote supply service for user details, completed-trip counts, KYC status,
 * truck assignment and cancellation, demand cancellation and user blacklisting; every call except
 * registration may throw TransportException.
 */
package com.telrenor.client.service;

import com.telrenor.athena.base.dto.BaseResponseDTO;
import com.telrenor.athena.base.exception.TransportException;
import com.telrenor.client.request.DemandAcceptDto;
import com.telrenor.client.request.UserBlacklistDto;
import com.telrenor.client.response.IntegerResponseDTO;
import com.telrenor.client.response.SupplyUserDetailsDTO;

public interface SupplyClientService {

	/**
	 * Must be called before any other method, since the implementation builds each request URL and
	 * header from the values stored here.
	 */
	void registerWebServiceUrl(String webUrl, String client);

	SupplyUserDetailsDTO getUserDetails(Integer userId) throws TransportException;

	BaseResponseDTO assignTruck(DemandAcceptDto demandAcceptDto) throws TransportException;

	IntegerResponseDTO getUserTripsCompleted(Integer userId, Integer days) throws TransportException;

	IntegerResponseDTO getKycstatus(Integer userId) throws TransportException;

	BaseResponseDTO cancelDemand(Long demandId) throws TransportException;

	BaseResponseDTO cancelTruck(Long demandId, Long userId) throws TransportException;

	BaseResponseDTO blacklistUser(String agentId, UserBlacklistDto userBlackListDto) throws TransportException;

	
}
