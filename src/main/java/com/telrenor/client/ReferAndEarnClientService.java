package com.telrenor.client;

import com.telrenor.athena.base.exception.TransportException;
import com.telrenor.client.dto.response.AddUserResponseDTO;
import com.telrenor.client.dto.response.ReferralDetailDTO;

/**
 * Every call except registerWebServiceUrl declares TransportException, so callers must handle it
 * on each validity check, lookup and user creation.
 */
public interface ReferAndEarnClientService {

    /**
     * Sets the base URL of the RnE web service; it has to be registered before interacting with RnE.
     *
     * @param url base URL of the RnE web service
     */
    void registerWebServiceUrl(String url);

    boolean isReferralCodeValid(String referralCode) throws TransportException;

    int getEarnings(String phoneNumberOrAdminReferralCode) throws TransportException;

    AddUserResponseDTO addUserToRnEService(String name, String phoneNumber, String refereeCode) throws TransportException;

    ReferralDetailDTO getReferralDto(String phoneNumber) throws TransportException;

    boolean isUserExistent(String phoneNumber) throws TransportException;
}
