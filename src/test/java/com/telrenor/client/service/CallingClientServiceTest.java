/*
 * Checks CallingClientService's three calls against a MockWebServer: each test queues one reply
 * and makes the call, then checks the POST, its path, headers and JSON body, and the reply read
 * back.
 */
package com.telrenor.client.service;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.fasterxml.jackson.databind.JsonNode;
import com.telrenor.athena.base.dto.BaseResponseDTO;
import com.telrenor.client.WebServiceTestBase;

import okhttp3.mockwebserver.RecordedRequest;

import org.calling.common.dto.request.CallingRequestDto;
import org.calling.common.dto.response.CampaignListResponseDto;
import org.junit.jupiter.api.Test;

/** Every call posts a JSON body with the registered user, password and client as au, ap and s. */
class CallingClientServiceTest extends WebServiceTestBase {

    /**
     * The client is passed as the string ADMIN, not as a RequestSourceEnum as in supplyService,
     * and it comes back in the s header.
     */
    private CallingClientService service() {
        CallingClientService service = CONTEXT.getBean(CallingClientService.class);
        service.registerWebServiceUrl(baseUrl(), "ADMIN", "user", "secret");
        return service;
    }

    private static CallingRequestDto call() {
        CallingRequestDto call = new CallingRequestDto();
        call.setFromNumber("9876543210");
        call.setToNumber("9123456780");
        return call;
    }

    /**
     * Checks only au, ap and s, not the v, user and password headers that assertAdminHeaders
     * expects from the supply clients.
     */
    private JsonNode assertPosted(String path) throws Exception {
        RecordedRequest request = received();
        assertEquals("POST", request.getMethod());
        assertEquals(path, request.getPath());
        assertEquals("user", request.getHeader("au"));
        assertEquals("secret", request.getHeader("ap"));
        assertEquals("ADMIN", request.getHeader("s"));
        return body(request);
    }

    private static void assertCallNumbers(JsonNode body) {
        assertEquals("9876543210", body.get("fromNumber").asText());
        assertEquals("9123456780", body.get("toNumber").asText());
    }

    @Test
    void placeCallPostsTheRequest() throws Exception {
        reply("{\"code\":200,\"message\":\"call placed\"}");

        BaseResponseDTO response = service().placeCall(call());

        // The call's numbers reach the body unchanged, under fromNumber and toNumber.
        assertCallNumbers(assertPosted("/api/calling/placeCall"));
        assertEquals(200, response.getCode());
        assertEquals("call placed", response.getMessage());
    }

    @Test
    void placeCallProgressivePostsTheRequest() throws Exception {
        reply("{\"code\":200,\"message\":\"queued\"}");

        BaseResponseDTO response = service().placeCallProgressive(call());

        // The progressive variant posts the same body to its own path.
        assertCallNumbers(assertPosted("/api/calling/placeCall/progressive"));
        assertEquals("queued", response.getMessage());
    }

    @Test
    void campaignListReturnsTheCampaigns() throws Exception {
        reply("{\"code\":200,\"campaigns\":[{\"id\":7,\"name\":\"kyc\"}]}");

        BaseResponseDTO response = service().campaignList();

        // campaignList takes no input and posts an empty JSON object.
        assertEquals("{}", assertPosted("/api/campaign/list").toString());
        // The declared return type is BaseResponseDTO, so the campaigns are read through a cast;
        // each campaign is then read by key.
        CampaignListResponseDto list = (CampaignListResponseDto) response;
        assertEquals(200, list.getCode());
        assertEquals("kyc", list.getCampaigns().get(0).get("name"));
    }
}
