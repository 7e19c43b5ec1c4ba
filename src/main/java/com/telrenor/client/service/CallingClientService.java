/*
 * Declares the operations for reaching a remote calling service: registering its address and
 * credentials, placing calls normally or progressively, and listing campaigns.
 */
package com.telrenor.client.service;

import com.telrenor.athena.base.dto.BaseResponseDTO;
import com.telrenor.athena.base.exception.TransportException;

import org.calling.common.dto.request.CallingRequestDto;

public interface CallingClientService {

    /**
     * The implementation stores these values for use by every later request.
     */
    void registerWebServiceUrl(String webUrl,String client,String user,String password);

    BaseResponseDTO placeCall(CallingRequestDto callingRequestDto) throws TransportException;

    BaseResponseDTO placeCallProgressive(CallingRequestDto callingRequestDto) throws TransportException;

    public BaseResponseDTO campaignList() throws TransportException ;
}
