/*
 * Implements the supply client by turning each call into a GET or POST through the shared
 * TransportService. registerWebServiceUrl stores the base URL with /api appended plus the client
 * value, and registers that URL under the api.demand key. Each later call appends its own path to
 * that URL and passes the same key, and all but assignTruck send the client value in the s header.
 * GETs pass ids in a parameter map and cast the returned object to the requested DTO class.
 */
package com.telrenor.client.service.impl;

import com.telrenor.athena.base.dto.BaseRequestDTO;
import com.telrenor.athena.base.dto.BaseResponseDTO;
import com.telrenor.athena.base.exception.TransportException;
import com.telrenor.athena.base.service.TransportService;
import com.telrenor.client.request.DemandAcceptDto;
import com.telrenor.client.request.UserBlacklistDto;
import com.telrenor.client.response.IntegerResponseDTO;
import com.telrenor.client.response.SupplyUserDetailsDTO;
import com.telrenor.client.service.SupplyClientService;

import java.util.HashMap;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class SupplyClientServiceImpl implements SupplyClientService {

	private static final String BASE_URL = "/api";
	private static final String INITIALS = "api.demand";
	/**
	 * Both stay null until registerWebServiceUrl runs; before that, string concatenation yields
	 * URLs starting with the text null and a null s header.
	 */
	private String webUrl;
	private String client;

	@Autowired
	private TransportService transportService;

	@Override
	public void registerWebServiceUrl(String serviceUrl, String client) {
		// For a serviceUrl of X, webUrl becomes X/api, so getUserDetails later calls
		// X/api/util/userDetails.
		webUrl = serviceUrl + BASE_URL;
		transportService.registerService(webUrl, INITIALS);
		this.client = client;
	}

	@Override
	public SupplyUserDetailsDTO getUserDetails(Integer userId) throws TransportException {
		Map<String, String> map = new HashMap<>(1);
		map.put("userId", String.valueOf(userId));
		Map<String, String> headersMap = new HashMap<>(2);
		headersMap.put("v", "13");
		headersMap.put("s", client);
		return (SupplyUserDetailsDTO) transportService.executeGet(webUrl + "/util/userDetails", map, headersMap,
				SupplyUserDetailsDTO.class, INITIALS);
	}

	@Override
	public BaseResponseDTO assignTruck(DemandAcceptDto demandAcceptDto) throws TransportException {
		// Unlike the other calls, no headers map is passed, so neither the v nor the s header is
		// set; the DTO itself is the body.
		return transportService.executePost(webUrl + "/util/assignTruck", demandAcceptDto, null, BaseResponseDTO.class,
				INITIALS);
	}

	@Override
	public IntegerResponseDTO getUserTripsCompleted(Integer userId, Integer days) throws TransportException {
		Map<String, String> map = new HashMap<>(1);
		map.put("userId", String.valueOf(userId));
		// String.valueOf turns a null days value into the text null rather than leaving the entry
		// out.
		map.put("days", String.valueOf(days));
		Map<String, String> headersMap = new HashMap<>(2);
		headersMap.put("v", "13");
		headersMap.put("s", client);
		return (IntegerResponseDTO) transportService.executeGet(webUrl + "/util/trips", map, headersMap,
				IntegerResponseDTO.class, INITIALS);
	}

	@Override
	public IntegerResponseDTO getKycstatus(Integer userId) throws TransportException {
		Map<String, String> map = new HashMap<>(1);
		map.put("userId", String.valueOf(userId));
		Map<String, String> headersMap = new HashMap<>(2);
		headersMap.put("v", "13");
		headersMap.put("s", client);
		return (IntegerResponseDTO) transportService.executeGet(webUrl + "/util/user/kycstatus", map, headersMap,
				IntegerResponseDTO.class, INITIALS);
	}

	@Override
	public BaseResponseDTO cancelDemand(Long demandId) throws TransportException {
		Map<String, String> headersMap = new HashMap<>(2);
		headersMap.put("v", "13");
		headersMap.put("s", client);
		// The demand id is part of the path, so id 42 gives /demand/action/42/cancel; an empty
		// BaseRequestDTO is posted as the body.
		return transportService.executePost(webUrl + "/demand/action/" + demandId + "/cancel", new BaseRequestDTO(),
				headersMap, BaseResponseDTO.class, INITIALS);
	}

	@Override
	public BaseResponseDTO cancelTruck(Long acceptTruckId, Long userId) throws TransportException {
		Map<String, String> headersMap = new HashMap<>(1);
		// The acting user id goes in the uid header, while the truck acceptance id goes in the
		// path.
		headersMap.put("uid", String.valueOf(userId));
		headersMap.put("v", "13");
		headersMap.put("s", client);
		return transportService.executePost(webUrl + "/util/" + acceptTruckId + "/canceltruck", new BaseRequestDTO(),
				headersMap, BaseResponseDTO.class, INITIALS);
	}

	@Override
	public BaseResponseDTO blacklistUser(String agentId, UserBlacklistDto userBlackListDto) throws TransportException {
		Map<String, String> headersMap = new HashMap<>(1);
		headersMap.put("uid", agentId);
		// This endpoint is sent version 1 in the v header, where the other calls send 13.
		headersMap.put("v", "1");
		headersMap.put("s", client);
		return transportService.executePost(webUrl + "/user/blacklist", userBlackListDto, headersMap,
				BaseResponseDTO.class, INITIALS);
	}

}
