/*
 * Client contract for a remote e-way-bill web service, covering distance lookup by PIN,
 * configuration data and PIN-to-state mapping. Callers register the service URL first, then issue
 * requests.
 */
package com.telrenor.client.service;

import com.telrenor.athena.base.exception.TransportException;

import org.ewaybill.common.dto.request.DistanceDetailDto;
import org.ewaybill.common.dto.response.ConfigDataResponseDto;
import org.ewaybill.common.dto.response.DistanceDto;
import org.ewaybill.common.dto.response.PlaceDto;
import org.ewaybill.common.exceptions.EwaybillException;

public interface EwaybillClientService {

	/**
	 * Must be called before the other methods, since they build their request URLs from the
	 * registered URL.
	 */
	void registerWebServiceUrl(String webServiceUrl, String client);

	DistanceDto getDistanceFromPin(DistanceDetailDto distanceRequestDto) throws TransportException;

	ConfigDataResponseDto getConfig() throws TransportException;

	PlaceDto getPinCodeToStateMapping(String pin) throws EwaybillException, TransportException;
}
