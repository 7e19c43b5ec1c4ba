/*
 * Fetches user details from a remote service through TransportService. registerWebServiceUrl
 * appends /api to the given base, keeps the result in webUrl and registers it under a fixed key.
 * getUserDetails then sends a GET to webUrl plus /util/userDetails under that same key, so
 * registration has to come first, because webUrl stays null until then.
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
public class SupplyClientServiceImpl implements SupplyClientService 
{
	private static final String BASE_URL = "/api";
	private static final String INITIALS = "api.demand";
	private String webUrl;

	@Autowired
	private TransportService transportService;

	@Override
	public void registerWebServiceUrl(String webServiceUrl) 
	{
		webUrl = webServiceUrl + BASE_URL;
		transportService.registerService(webUrl, INITIALS);
	}

	@Override
	public SupplyUserDetailsDTO getUserDetails(Long userId) throws TransportException 
	{
		Map<String,String> params = new HashMap<>(1);
		// Since userId is a Long, String.valueOf turns a null id into the text "null".
		params.put("userId", String.valueOf(userId));
		return transportService.executeGet(webUrl + "/util/userDetails", params, null, SupplyUserDetailsDTO.class, INITIALS);
	}

}
