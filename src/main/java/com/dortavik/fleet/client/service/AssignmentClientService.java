/*
 * Declares the client contract for remotely updating one demand's assignment details, on top of
 * the shared supply-client base contract.
 */
package com.dortavik.fleet.client.service;

import com.telrenor.athena.base.dto.BaseResponseDTO;
import com.telrenor.athena.base.exception.TransportException;
import com.telrenor.client.AssignmentUpdateRequestDto;
import com.telrenor.client.service.SupplyClientBaseService;

public interface AssignmentClientService extends SupplyClientBaseService {

  /**
   * The caller gets the generic base response back, and transport problems surface as the checked
   * TransportException.
   */
  BaseResponseDTO updateAssignmentDetails(Long demandId,
      AssignmentUpdateRequestDto assignmentUpdateRequest) throws TransportException;
}
