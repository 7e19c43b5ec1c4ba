/*
 * Sends the e-way-bill requests through the shared TransportService, every call tagged with the
 * INITIALS key. registerWebServiceUrl stores the base URL with "/api" appended and registers it
 * under that key. Each request method joins a fixed path onto that stored URL. The two GET calls
 * send a small fixed header map, while the distance POST sends no headers or parameters.
 */
package com.telrenor.client.service.impl;

import com.telrenor.athena.base.common.Protocol;
import com.telrenor.athena.base.exception.TransportException;
import com.telrenor.athena.base.service.TransportService;
import com.telrenor.client.service.EwaybillClientService;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.ewaybill.common.dto.request.DistanceDetailDto;
import org.ewaybill.common.dto.response.ConfigDataResponseDto;
import org.ewaybill.common.dto.response.DistanceDto;
import org.ewaybill.common.dto.response.PlaceDto;
import org.ewaybill.common.exceptions.EwaybillException;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.ParameterizedTypeReference;
import org.springframework.stereotype.Service;

@Service
public class EwaybillClientServiceImpl implements EwaybillClientService {

	/**
	 * Appended to the registered URL: registering "x" yields "x/api", so the distance endpoint
	 * becomes "x/api/distance/pin".
	 */
	private static final String BASE_URL = "/api";
	/**
	 * Key passed with registration and with every request, so each call is tied to the service
	 * registered here.
	 */
	private static final String INITIALS = "api.ewaybill";
	private String webUrl;
	private String client;
	private String user;
	private String password;

	@Autowired
	private TransportService transportService;

	@Override
	public void registerWebServiceUrl(String url, String client) {
		// Overwrites any earlier registration, so later requests go to the latest URL.
		this.webUrl = url + BASE_URL;
		transportService.registerService(this.webUrl, INITIALS);
		this.client = client;
	}

	@Override
	public DistanceDto getDistanceFromPin(DistanceDetailDto distanceRequestDto) throws TransportException {

		// Unlike the GET calls, the POST sends an empty header map and only the request DTO as
		// body.
		Map<String, String> headerMap = Collections.emptyMap();
		Map<String, String> paramsMap = Collections.emptyMap();
		return transportService.executePostGeneric(webUrl + "/distance/pin", distanceRequestDto, paramsMap, headerMap,
				new ParameterizedTypeReference<DistanceDto>() {
				}, Protocol.PROTOCOL_JSON, INITIALS);
	}

	@Override
	public ConfigDataResponseDto getConfig() throws TransportException {
		return transportService.executeGetGeneric(new ParameterizedTypeReference<ConfigDataResponseDto>() {
		}, webUrl + "/util/config", Collections.emptyMap(), getHeaderMap(), INITIALS);
	}

	@Override
	public PlaceDto getPinCodeToStateMapping(String pin) throws EwaybillException, TransportException {
		return transportService.executeGetGeneric(new ParameterizedTypeReference<PlaceDto>() {
		}, webUrl + "/util/pinCode/" + pin, Collections.emptyMap(), getHeaderMap(), INITIALS);
	}

	private Map<String, String> getHeaderMap() {
		// A new map is built on each call, holding the same three fixed header values for every
		// GET request.
		Map<String, String> headerMap = new HashMap<>(10);
		headerMap.put("ln", "en");
		headerMap.put("s", "1");
		headerMap.put("uid", "1");
		return headerMap;
	}
}
