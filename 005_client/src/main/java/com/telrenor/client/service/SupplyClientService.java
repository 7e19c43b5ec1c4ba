/*
 * Declares the supply client operations; in the implementation shown, registerWebServiceUrl must
 * run first because it sets the base URL and client value used by both remote calls.
 */
package com.telrenor.client.service;

import com.telrenor.athena.base.dto.BaseResponseDTO;
import com.telrenor.athena.base.exception.TransportException;
import com.telrenor.client.request.DemandAcceptDto;
import com.telrenor.client.response.SupplyUserDetailsDTO;

public interface SupplyClientService {

    void registerWebServiceUrl(String url, String client);

    SupplyUserDetailsDTO getUserDetails(Integer userId) throws TransportException;

    BaseResponseDTO assignTruck(DemandAcceptDto demandAcceptDto) throws TransportException;
}
