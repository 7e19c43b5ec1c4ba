/*
 * Declares how to register a web service base URL and how to fetch user details by numeric user
 * id.
 */
package com.telrenor.client.service;

import com.telrenor.athena.base.exception.TransportException;
import com.telrenor.client.response.SupplyUserDetailsDTO;

public interface SupplyClientService {

	void registerWebServiceUrl(String webServiceUrl);

	SupplyUserDetailsDTO getUserDetails(Long userId) throws TransportException;
}
