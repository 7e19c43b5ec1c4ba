/*
 * Calls a remote refer-and-earn REST service through TransportService. Each method puts a phone
 * number or code into a query-parameter map, or builds a request body, then appends a fixed path
 * to webUrl and unwraps the typed response. registerWebServiceUrl has to run before any other
 * method, because every request URL is built from webUrl. Each call passes an empty header map and
 * the same INITIALS value to the transport, and TransportException propagates to the caller
 * unchanged.
 */
package com.telrenor.client.impl;

import com.telrenor.athena.base.exception.TransportException;
import com.telrenor.athena.base.service.TransportService;
import com.telrenor.client.ReferAndEarnClientService;
import com.telrenor.client.dto.request.AddUserRequestDTO;
import com.telrenor.client.dto.response.AddUserResponseDTO;
import com.telrenor.client.dto.response.EarningsDTO;
import com.telrenor.client.dto.response.ReferralDetailDTO;
import com.telrenor.client.dto.response.ValidateReferralCodeDTO;
import com.telrenor.client.dto.response.ValidateUserExistsDTO;

import java.util.HashMap;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class RestReferAndEarnClientServiceImpl implements ReferAndEarnClientService {

	@Autowired
	TransportService transportService;
	private static final String BASE_URL = "/";
	/**
	 * Passed as the last argument of every transport call in this class.
	 */
	private static final String INITIALS = "referandearn.rest.service";
	private static final String VALID_CODE_PATH = "validCode";
	private static final String GET_EARNINGS_PATH = "getEarnings";
	private static final String ADD_USER_PATH = "joined";
	private static final String GET_REFERRAL_CODE_PATH = "getCode";
	private static final String CHECK_USER_EXISTS_PATH = "userExists";
	private String webUrl;

	@Override
	public void registerWebServiceUrl(String url) {
		// Appending the slash here lets each path constant omit a leading slash; a url that
		// already ends in "/" produces a double slash.
		this.webUrl = url + BASE_URL;
	}

	@Override
	public boolean isReferralCodeValid(String referralCode) throws TransportException {
		Map<String, String> params = new HashMap<>();
		params.put("code", referralCode);
		ValidateReferralCodeDTO validateReferralCodeDTO = transportService.executeGet(webUrl + VALID_CODE_PATH, params,
				new HashMap<>(), ValidateReferralCodeDTO.class, INITIALS); 
		// Only the found flag of the reply is returned to the caller.
		return validateReferralCodeDTO.isFound();
	}

	@Override
	public int getEarnings(String phoneNumber) throws TransportException {
		Map<String, String> params = new HashMap<>();
		params.put("phoneNumber", phoneNumber);
		EarningsDTO earningsDTO = transportService.executeGet(webUrl + GET_EARNINGS_PATH, params, new HashMap<>(),
				EarningsDTO.class, INITIALS); 
		// The single int field of the reply is the result.
		return earningsDTO.getEarning();
	}

	@Override
	public AddUserResponseDTO addUserToRnEService(String name , String phoneNumber , String refereeCode) throws TransportException {
		AddUserRequestDTO addUserRequestDTO = new AddUserRequestDTO();
		addUserRequestDTO.setName(name);
		addUserRequestDTO.setPhoneNumber(phoneNumber);
		addUserRequestDTO.setReferCode(refereeCode);
		// Sends the DTO as the POST body with no query parameters and returns the service's reply
		// as is.
		return transportService.executePost(webUrl + ADD_USER_PATH, addUserRequestDTO, new HashMap<>(), AddUserResponseDTO.class, INITIALS);
	}

	@Override
	public ReferralDetailDTO getReferralDto(String phoneNumber) throws TransportException {
		Map<String, String> params = new HashMap<>();
		params.put("phoneNumber", phoneNumber);
		// Returns the whole reply, unlike the boolean and int lookups, which extract a single
		// field.
		return transportService.executeGet(webUrl + GET_REFERRAL_CODE_PATH, params, new HashMap<>(),
				ReferralDetailDTO.class, INITIALS);
	}
	
    /**
     * Validate If user exists in RnE System.
     */
	@Override
	public boolean isUserExistent(String phoneNumber) throws TransportException {
		Map<String, String> params = new HashMap<>();
		params.put("phoneNumber", phoneNumber);
		ValidateUserExistsDTO validateUserDTO = transportService.executeGet(webUrl + CHECK_USER_EXISTS_PATH, params,
				new HashMap<>(), ValidateUserExistsDTO.class, INITIALS); 
		// The reply's flag field is the answer to whether the user exists.
		return validateUserDTO.isFlag();
	}

}
