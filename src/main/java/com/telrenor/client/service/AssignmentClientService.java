/*
 * Declares the client call that updates one demand assignment's details, alongside the shared
 * supply-client operations it extends.
 */
package com.telrenor.client.service;

import com.telrenor.athena.base.dto.BaseResponseDTO;
import com.telrenor.athena.base.exception.TransportException;
import com.telrenor.client.AssignmentUpdateRequestDto;

public interface AssignmentClientService extends SupplyClientBaseService{
    BaseResponseDTO updateAssignmentDetails(Long demandAssignmentId, AssignmentUpdateRequestDto requestDto)throws TransportException;
}
