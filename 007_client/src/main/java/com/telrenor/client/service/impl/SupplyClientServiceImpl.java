/*
 * Calls a remote supply service through the shared TransportService. registerWebServiceUrl appends
 * /api to the base URL, registers that URL under a fixed service key, and stores the client value.
 * getUserDetails then sends a GET to /util/userDetails with the user id as a query parameter and
 * the version and client as headers. Both fields are set only by registration, so it must run
 * first.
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
    private String client;

    @Autowired
    private TransportService transportService;

    @Override
    public void registerWebServiceUrl(String webUrl, String client) {
        this.webUrl = webUrl + BASE_URL;
        transportService.registerService(this.webUrl, INITIALS);
        this.client = client;
    }

    @Override
    public SupplyUserDetailsDTO getUserDetails(Integer userId) throws TransportException {
        Map<String, String> map = new HashMap<>(1);
        // String.valueOf turns a null id into the text null rather than throwing.
        map.put("userId", String.valueOf(userId));

        Map<String, String> headersMap = new HashMap<>(2);
        headersMap.put("v", "13");
        headersMap.put("s", client);

        return transportService.executeGet(this.webUrl + "/util/userDetails", map, headersMap,
                SupplyUserDetailsDTO.class, INITIALS);
    }
}
