/*
 * Declares a client that must be given a base URL and client value before it fetches a user's
 * details.
 */
package com.telrenor.client.service;

import com.telrenor.athena.base.exception.TransportException;
import com.telrenor.client.response.SupplyUserDetailsDTO;

public interface SupplyClientService {
    void registerWebServiceUrl(String webUrl, String client);

    /**
     * Looks up one user's details by id, and any transport failure surfaces as TransportException.
     */
    SupplyUserDetailsDTO getUserDetails(Integer userId) throws TransportException;
}
