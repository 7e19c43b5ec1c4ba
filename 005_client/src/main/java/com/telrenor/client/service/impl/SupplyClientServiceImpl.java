/*
 * Sends HTTP requests through TransportService. registerWebServiceUrl must run first: it builds
 * the "/api" base URL, registers it under the "api.demand" key, and stores the client value that
 * the GET call sends as a header. Until then, webUrl and client are null, so request URLs would
 * start with "null".
 */
package com.telrenor.client.service.impl;

import com.telrenor.athena.base.dto.BaseResponseDTO;
import com.telrenor.athena.base.exception.TransportException;
import com.telrenor.athena.base.service.TransportService;
import com.telrenor.client.request.DemandAcceptDto;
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
    private String client;
    @Autowired
    private TransportService transportService;

    @Override
    public void registerWebServiceUrl(String url, String client) {
        this.webUrl = url + BASE_URL;
        this.transportService.registerService(this.webUrl, INITIALS);
        this.client = client;
    }

    @Override
    public SupplyUserDetailsDTO getUserDetails(Integer userId) throws TransportException {

        Map<String, String> map = new HashMap<>(1);
        // String.valueOf turns a null userId into the text "null" rather than throwing.
        map.put("userId", String.valueOf(userId));
        Map<String, String> headersMap = new HashMap<>(2);
        headersMap.put("v", "13");
        headersMap.put("s", client);

        return (SupplyUserDetailsDTO) transportService.executeGet(webUrl + "/util/userDetails", map, headersMap, SupplyUserDetailsDTO.class, INITIALS);
    }

    @Override
    public BaseResponseDTO assignTruck(DemandAcceptDto demandAcceptDto) throws TransportException {

        // Unlike getUserDetails, this passes null for headers, so the client value is not sent
        // with the POST.
        return transportService.executePost(webUrl + "/util/assignTruck", demandAcceptDto, null, BaseResponseDTO.class, INITIALS);
    }
}
