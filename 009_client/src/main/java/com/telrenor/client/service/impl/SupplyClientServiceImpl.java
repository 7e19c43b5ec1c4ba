/*
 * Implements the supply client on top of TransportService: registerWebServiceUrl appends "/api" to
 * the given URL, registers it under the "api.demand" key and keeps the client id. Each GET method
 * builds a query map from the user id (plus days for trips) and sets headers "v" and "s", the
 * latter carrying the stored client id, then casts the result to the requested DTO. Registration
 * must come first, since until then webUrl and client are null and request URLs would begin with
 * "null".
 */
package com.telrenor.client.service.impl;

import com.telrenor.athena.base.dto.BaseResponseDTO;
import com.telrenor.athena.base.exception.TransportException;
import com.telrenor.athena.base.service.TransportService;
import com.telrenor.client.request.DemandAcceptDto;
import com.telrenor.client.response.IntegerResponseDTO;
import com.telrenor.client.response.SupplyUserDetailsDTO;
import com.telrenor.client.service.SupplyClientService;

import java.util.HashMap;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class SupplyClientServiceImpl implements SupplyClientService {

    /**
     * Appended once at registration, so every endpoint path below is relative to it.
     */
    private static final String BASE_URL = "/api";
    /**
     * Passed at registration and with every request, so each call names the same registered
     * service.
     */
    private static final String INITIALS = "api.demand";

    private String webUrl;
    private String client;

    @Autowired
    private TransportService transportService;

    @Override
    public void registerWebServiceUrl(String webUrl, String clientId) {
        // For a given URL X, the stored value becomes "X/api" and user details are then requested
        // from "X/api/util/userDetails".
        this.webUrl = webUrl + BASE_URL;
        transportService.registerService(this.webUrl, INITIALS);
        this.client = clientId;
    }

    @Override
    public SupplyUserDetailsDTO getUserDetails(final Integer userId) throws TransportException {
        Map<String, String> map = new HashMap<>(1);
        // String.valueOf on a null Integer yields the text "null", so a null id is sent as that
        // literal.
        map.put("userId", String.valueOf(userId));
        Map<String, String> headersMap = new HashMap<>(2);
        headersMap.put("v", "13");
        headersMap.put("s", client);
        return (SupplyUserDetailsDTO) transportService.executeGet(webUrl + "/util/userDetails", map, headersMap, SupplyUserDetailsDTO.class, INITIALS);
    }

    @Override
    public BaseResponseDTO assignTruck(DemandAcceptDto acceptLoadDTO) throws TransportException {
        // Unlike the GET calls, the headers argument is null here, so no "v" or "s" header is
        // added by this method.
        return transportService.executePost(webUrl + "/util/assignTruck", acceptLoadDTO, null, BaseResponseDTO.class, INITIALS);
    }

    @Override
    public IntegerResponseDTO getUserTripsCompleted(final Integer userId, final Integer numberOfDays) throws TransportException {
        Map<String, String> map = new HashMap<>(1);
        map.put("userId", String.valueOf(userId));
        map.put("days", String.valueOf(numberOfDays));
        Map<String, String> headersMap = new HashMap<>(2);
        headersMap.put("v", "13");
        headersMap.put("s", client);
        return (IntegerResponseDTO) transportService.executeGet(webUrl + "/util/trips", map, headersMap, IntegerResponseDTO.class, INITIALS);
    }

    @Override
    public IntegerResponseDTO getKycstatus(final Integer userId) throws TransportException {

        Map<String, String> map = new HashMap<>(1);
        map.put("userId", String.valueOf(userId));
        Map<String, String> headersMap = new HashMap<>(2);
        headersMap.put("v", "13");
        headersMap.put("s", client);
        return (IntegerResponseDTO) transportService.executeGet(webUrl + "/user/kycstatus", map, headersMap, IntegerResponseDTO.class, INITIALS);
    }

}
