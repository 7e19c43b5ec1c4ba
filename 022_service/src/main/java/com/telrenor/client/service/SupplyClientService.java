/*
 * Client contract: register a remote base URL once, then fetch user details by numeric id through
 * it.
 */
package com.telrenor.client.service;

import com.telrenor.athena.base.exception.TransportException;
import com.telrenor.client.response.SupplyUserDetailsDTO;

public interface SupplyClientService {

    public void registerWebServiceUrl(String webUrl);

    public SupplyUserDetailsDTO getUserDetails(Integer userId) throws TransportException;
}
