/*
 * Checks ReferAndEarnClientService's calls against a MockWebServer: each test queues one JSON
 * reply, calls the service, and checks the method and the full path with its query on the request
 * sent, then the value read from the reply. Lookups by phone number or code are GETs that return a
 * single field of the reply, and joining is a POST with a JSON body.
 */
package com.telrenor.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;
import com.telrenor.client.dto.response.AddUserResponseDTO;
import com.telrenor.client.dto.response.ReferralDetailDTO;

import okhttp3.mockwebserver.RecordedRequest;

import org.junit.jupiter.api.Test;

/** The URL is the registered one plus the path, with no /api; the calls set no headers. */
class ReferAndEarnClientServiceTest extends WebServiceTestBase {

    /**
     * Registers with just the base URL, unlike supplyService, so no client or credentials are set;
     * this runs in every test because each test starts a new server.
     */
    private ReferAndEarnClientService service() {
        ReferAndEarnClientService service = CONTEXT.getBean(ReferAndEarnClientService.class);
        service.registerWebServiceUrl(baseUrl());
        return service;
    }

    /**
     * getPath includes the query string, so the parameters are compared exactly, including their
     * order.
     */
    private void assertGet(String path) throws InterruptedException {
        RecordedRequest request = received();
        assertEquals("GET", request.getMethod());
        assertEquals(path, request.getPath());
    }

    @Test
    void isReferralCodeValidReturnsFound() throws Exception {
        reply("{\"code\":200,\"found\":true}");

        // The boolean comes from the reply's found field.
        assertTrue(service().isReferralCodeValid("AB12"));
        assertGet("/validCode?code=AB12");
    }

    @Test
    void getEarningsReturnsTheEarning() throws Exception {
        reply("{\"code\":200,\"earning\":350}");

        assertEquals(350, service().getEarnings("9876543210"));
        assertGet("/getEarnings?phoneNumber=9876543210");
    }

    @Test
    void addUserToRnEServicePostsTheUserWithTheReferCode() throws Exception {
        reply("{\"code\":200,\"message\":\"joined\"}");

        // The arguments are name, phone number and refer code, sent as the body fields of those
        // names.
        AddUserResponseDTO response = service().addUserToRnEService("Asha", "9876543210", "AB12");

        RecordedRequest request = received();
        assertEquals("POST", request.getMethod());
        assertEquals("/joined", request.getPath());
        JsonNode sent = body(request);
        assertEquals("Asha", sent.get("name").asText());
        assertEquals("9876543210", sent.get("phoneNumber").asText());
        assertEquals("AB12", sent.get("referCode").asText());
        assertEquals(200, response.getCode());
        assertEquals("joined", response.getMessage());
    }

    @Test
    void getReferralDtoReturnsTheWholeReply() throws Exception {
        // The whole reply is returned, so its code can be read beside the referral fields.
        reply("{\"code\":200,\"userCode\":\"AB12\",\"supplyUrl\":\"s.link\",\"bookingUrl\":\"b.link\"}");

        ReferralDetailDTO detail = service().getReferralDto("9876543210");

        assertGet("/getCode?phoneNumber=9876543210");
        assertEquals("AB12", detail.getUserCode());
        assertEquals("s.link", detail.getSupplyUrl());
        assertEquals("b.link", detail.getBookingUrl());
        assertEquals(200, detail.getCode());
    }

    @Test
    void isUserExistentReturnsTheFlag() throws Exception {
        reply("{\"code\":200,\"flag\":true}");

        assertTrue(service().isUserExistent("9876543210"));
        assertGet("/userExists?phoneNumber=9876543210");
    }
}
