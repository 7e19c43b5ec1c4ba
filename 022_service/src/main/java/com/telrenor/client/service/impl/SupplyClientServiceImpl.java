/*
 * Wraps TransportService for one remote API. Registration stores the prefixed base address and
 * registers it under INITIALS, and getUserDetails sends a GET below that address, decoding the
 * reply as SupplyUserDetailsDTO.
 */
package com.telrenor.client.service.impl;

import com.telrenor.athena.base.exception.TransportException;
import com.telrenor.athena.base.service.TransportService;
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

    private String webUrl;

    @Autowired
    private TransportService transportService;

    @Override
    public void registerWebServiceUrl(String webUrl) {
        // Until this runs, webUrl is null, so getUserDetails would target the text
        // null/util/userDetails.
        this.webUrl = webUrl + BASE_URL;
        transportService.registerService(this.webUrl, INITIALS);
    }

    @Override
    public SupplyUserDetailsDTO getUserDetails(Integer userId) throws TransportException {
        Map<String, String> uriVariables = new HashMap<>(1);
        // A null userId is sent as the string null.
        uriVariables.put("userId", String.valueOf(userId));
        return transportService.executeGet(webUrl + "/util/userDetails", uriVariables, null, SupplyUserDetailsDTO.class, INITIALS);
    }

}
