/*
 * Sends calling and campaign requests to a remote web service through the injected
 * TransportService. registerWebServiceUrl must run first: it fixes the base address, registers it
 * with the transport under the api.calling key, and stores the credentials that createHeader puts
 * on each request. Each public call builds the headers, appends its endpoint path to the stored
 * base and posts through executePost.
 */
package com.telrenor.client.service.impl;

import com.telrenor.athena.base.dto.BaseRequestDTO;
import com.telrenor.athena.base.dto.BaseResponseDTO;
import com.telrenor.athena.base.exception.TransportException;
import com.telrenor.athena.base.service.TransportService;
import com.telrenor.client.service.CallingClientService;

import java.util.HashMap;
import java.util.Map;

import org.calling.common.dto.request.CallingRequestDto;
import org.calling.common.dto.response.CampaignListResponseDto;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class CallingClientServiceImpl implements CallingClientService{
	
	private static final String BASE_URL = "/api";
	private static final String INITIALS = "api.calling";
	/**
	 * Null until registration, so an endpoint built before then begins with "null".
	 */
	private String webUrl;

	@Autowired
	private TransportService transportService;
	
	private String client;
	
	private String user;
	
	private String password;
	
	@Override
	public void registerWebServiceUrl(String webUrl,String client, String user, String password) {
		this.webUrl = webUrl + BASE_URL;
		transportService.registerService(this.webUrl, INITIALS);
		this.client=client;
		this.user=user;
		this.password=password;
	}

	@Override
	public BaseResponseDTO placeCall(CallingRequestDto callingRequestDto) throws TransportException {
		Map<String, String> headersMap = createHeader();
		return transportService.executePost(this.webUrl + "/calling/placeCall", callingRequestDto,
				headersMap, BaseResponseDTO.class, INITIALS);
	}

	@Override
	public BaseResponseDTO placeCallProgressive(CallingRequestDto callingRequestDto) throws TransportException {
		Map<String, String> headersMap = createHeader();
		return transportService.executePost(this.webUrl + "/calling/placeCall/progressive", callingRequestDto,
				headersMap, BaseResponseDTO.class, INITIALS);
	}

	@Override
	public BaseResponseDTO campaignList() throws TransportException {
		Map<String, String> headersMap = createHeader();
		// Posts an empty BaseRequestDTO as the body and asks the transport for a
		// CampaignListResponseDto, which is returned as the BaseResponseDTO type.
		return transportService.executePost(this.webUrl + "/campaign/list", new BaseRequestDTO(), headersMap,
				CampaignListResponseDto.class, INITIALS);
	}

	// Credential and client headers sent with every request
	private Map<String, String> createHeader() {
		final Map<String, String> headersMap = new HashMap<>(1);
		// The header keys au, ap and s carry user, password and client, and each value is null if
		// registration has not run.
		headersMap.put("au", user);
		headersMap.put("ap", password);
		headersMap.put("s", client);
		return headersMap;
	}

	
}
