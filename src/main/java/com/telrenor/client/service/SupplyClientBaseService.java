package com.telrenor.client.service;

import com.telrenor.athena.base.enums.RequestSourceEnum;

public interface SupplyClientBaseService {

    /**
     * Points the service at a web service; must run before any call.
     */
    void registerWebServiceUrl(String baseUrl, RequestSourceEnum client, String user, String password);
}
