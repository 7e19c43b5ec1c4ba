/*
 * Declares the supply-side client operations: registering a base URL with a client id, fetching a
 * user's details, completed trips and KYC status, and posting a truck assignment; every call
 * except registration can throw TransportException.
 */
package com.telrenor.client.service;

import com.telrenor.athena.base.dto.BaseResponseDTO;
import com.telrenor.athena.base.exception.TransportException;
import com.telrenor.client.request.DemandAcceptDto;
import com.telrenor.client.response.IntegerResponseDTO;
import com.telrenor.client.response.SupplyUserDetailsDTO;

public interface SupplyClientService {

    void registerWebServiceUrl(String webHooks, String clientId);

    SupplyUserDetailsDTO getUserDetails(final Integer userId) throws TransportException;

    BaseResponseDTO assignTruck(final DemandAcceptDto demandAcceptDto) throws TransportException;

    IntegerResponseDTO getUserTripsCompleted(final Integer userId, final Integer numberOfDays) throws TransportException;

    IntegerResponseDTO getKycstatus(final Integer userId) throws TransportException;

}
