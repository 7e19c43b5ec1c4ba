/*
 * Checks that AssignmentClientService sends an assignment update as an admin PUT with a JSON body
 * and hands back the reply, and that a failed HTTP reply surfaces as a TransportException.
 */
package com.dortavik.fleet.client.service;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.fasterxml.jackson.databind.JsonNode;
import com.telrenor.athena.base.dto.BaseResponseDTO;
import com.telrenor.athena.base.exception.TransportException;
import com.telrenor.client.AssignmentUpdateRequestDto;
import com.telrenor.client.WebServiceTestBase;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.jupiter.api.Test;

class AssignmentClientServiceTest extends WebServiceTestBase {

    @Test
    void updateAssignmentDetailsPutsTheDtoAndReturnsTheReply() throws Exception {
        reply("{\"code\":200,\"message\":\"updated\"}");
        AssignmentUpdateRequestDto update = new AssignmentUpdateRequestDto();
        update.setDemandMetadataId(9L);
        update.setSupplyPrice(45000);

        // The assignment id 77 goes into the path, as the checked path shows.
        BaseResponseDTO response = supplyService(AssignmentClientService.class).updateAssignmentDetails(77L, update);

        RecordedRequest request = received();
        assertEquals("PUT", request.getMethod());
        // getPath includes any query string, so this also shows that no query parameters are sent.
        assertEquals("/api/v1/admin/assignment/77", request.getPath());
        // Checks the v, s, au, ap, user and password headers that supplyService registered.
        assertAdminHeaders(request);
        JsonNode sent = body(request);
        assertEquals(9, sent.get("demandMetadataId").asInt());
        assertEquals(45000, sent.get("supplyPrice").asInt());
        assertEquals(200, response.getCode());
        assertEquals("updated", response.getMessage());
    }

    @Test
    void aFailedReplyReachesTheCallerAsTransportException() {
        // A status of 500 with no body is enough to make the call throw TransportException rather
        // than return a reply.
        server.enqueue(new MockResponse().setResponseCode(500));

        assertThrows(TransportException.class, () -> supplyService(AssignmentClientService.class)
                .updateAssignmentDetails(1L, new AssignmentUpdateRequestDto()));
    }
}
