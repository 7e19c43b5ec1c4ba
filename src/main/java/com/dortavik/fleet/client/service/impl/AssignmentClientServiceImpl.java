/*
 * Sends the assignment update as an HTTP PUT through the inherited transport service. The admin
 * URL is built from the inherited base URL plus the demand id, and the admin headers come from the
 * base class.
 */
package com.dortavik.fleet.client.service.impl;

import com.dortavik.fleet.client.service.AssignmentClientService;
import com.telrenor.athena.base.dto.BaseResponseDTO;
import com.telrenor.athena.base.exception.TransportException;
import com.telrenor.client.AssignmentUpdateRequestDto;
import com.telrenor.client.service.impl.SupplyClientBaseServiceImpl;

import org.springframework.core.ParameterizedTypeReference;
import org.springframework.stereotype.Service;

@Service
public class AssignmentClientServiceImpl extends SupplyClientBaseServiceImpl implements AssignmentClientService {

  private static final String PREFIX = "/v1/admin/assignment/";

  @Override
  public BaseResponseDTO updateAssignmentDetails(Long demandId,
      final AssignmentUpdateRequestDto assignmentUpdateRequest) throws TransportException {
    // The URL is webUrl + PREFIX + demandId, so demand 42 targets webUrl followed by
    // /v1/admin/assignment/42. The anonymous ParameterizedTypeReference keeps the response type
    // available at runtime for deserialization.
    return transportService.executePutGeneric(webUrl
            + PREFIX + demandId,
        assignmentUpdateRequest, null, getAdminHeader(), new ParameterizedTypeReference<BaseResponseDTO>() {},
        webUrl);
  }
}
