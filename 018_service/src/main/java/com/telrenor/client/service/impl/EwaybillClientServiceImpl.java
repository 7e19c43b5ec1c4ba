/*
 * Appends a fixed path to a given base URL, stores the result, and registers it with the injected
 * transport service under a fixed key; the client value is saved after that.
 */
package com.telrenor.client.service.impl;

import com.telrenor.athena.base.service.TransportService;
import com.telrenor.client.service.EwaybillClientService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class EwaybillClientServiceImpl implements EwaybillClientService {

    private final static String BASE_URL = "/api";
    private final static String INITIALS = "api.ewaybill";

    private String webUrl;
    private String client;
    private String user;
    private String password;

    @Autowired
    private TransportService transportService;

    @Override
    public void registerWebServiceUrl(String webUrl, String client) {
        this.webUrl = webUrl + BASE_URL;
        transportService.registerService(this.webUrl, INITIALS);
        // Assigned after registration, so if registerService throws, the earlier client value
        // stays.
        this.client = client;
    }
}
