/*
 * Updates one assignment by joining the inherited webUrl, the admin assignment path and the id
 * into a URL, then passing the DTO and admin headers to the inherited transport service.
 */
package com.telrenor.client.service.impl;

import com.telrenor.athena.base.dto.BaseResponseDTO;
import com.telrenor.athena.base.exception.TransportException;
import com.telrenor.client.AssignmentUpdateRequestDto;
import com.telrenor.client.service.AssignmentClientService;

import org.springframework.core.ParameterizedTypeReference;

public class AssignmentClientServiceImpl extends SupplyClientBaseServiceImpl implements AssignmentClientService{
    private String prefix = "/v1/admin/assignment";

    @Override
    public BaseResponseDTO updateAssignmentDetails(Long demandAssignmentId, AssignmentUpdateRequestDto requestDto) throws TransportException {
        // For id 42 the URL ends in /v1/admin/assignment/42; a null id becomes the text null.
        return transportService.executePutGeneric(webUrl + prefix + "/" + demandAssignmentId,requestDto,
                null,getAdminHeader(),new ParameterizedTypeReference<BaseResponseDTO>() {}, webUrl);
    }
}
