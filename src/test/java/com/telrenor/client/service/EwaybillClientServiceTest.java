/*
 * Checks EwaybillClientService against a MockWebServer. The pin-distance call is a POST with a
 * JSON body and no ln, s or uid headers. The util calls are GETs that carry those headers with
 * fixed values and return the fields of the reply.
 */
package com.telrenor.client.service;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.fasterxml.jackson.databind.JsonNode;
import com.telrenor.client.WebServiceTestBase;

import okhttp3.mockwebserver.RecordedRequest;

import org.ewaybill.common.dto.request.DistanceDetailDto;
import org.ewaybill.common.dto.response.ConfigDataResponseDto;
import org.ewaybill.common.dto.response.DistanceDto;
import org.ewaybill.common.dto.response.PlaceDto;
import org.junit.jupiter.api.Test;

class EwaybillClientServiceTest extends WebServiceTestBase {

    /**
     * Registered with just a URL and the name client; the util calls still send s as 1, not this
     * name.
     */
    private EwaybillClientService service() {
        EwaybillClientService service = CONTEXT.getBean(EwaybillClientService.class);
        service.registerWebServiceUrl(baseUrl(), "client");
        return service;
    }

    /** The util calls send ln, s and uid. */
    private RecordedRequest receivedUtilGet(String path) throws InterruptedException {
        RecordedRequest request = received();
        assertEquals("GET", request.getMethod());
        // getPath keeps the query, so a util call that added parameters would fail this check.
        assertEquals(path, request.getPath());
        assertEquals("en", request.getHeader("ln"));
        assertEquals("1", request.getHeader("s"));
        assertEquals("1", request.getHeader("uid"));
        return request;
    }

    @Test
    void getDistanceFromPinPostsTheRequestWithoutHeaders() throws Exception {
        reply("{\"distance\":342.5}");

        DistanceDetailDto pins = new DistanceDetailDto();
        pins.setFromPinCode("411001");
        pins.setToPinCode("110001");
        DistanceDto distance = service().getDistanceFromPin(pins);

        RecordedRequest request = received();
        assertEquals("POST", request.getMethod());
        assertEquals("/api/distance/pin", request.getPath());
        JsonNode body = body(request);
        assertEquals("411001", body.get("fromPinCode").asText());
        assertEquals("110001", body.get("toPinCode").asText());
        assertNull(request.getHeader("ln"));
        assertNull(request.getHeader("s"));
        assertNull(request.getHeader("uid"));
        // The distance in the reply is read as the decimal 342.5, not rounded.
        assertEquals(342.5, distance.getDistance());
    }

    @Test
    void getConfigReturnsTheConfig() throws Exception {
        reply("{\"code\":200,\"config\":{\"maxDistance\":4000}}");

        ConfigDataResponseDto config = service().getConfig();

        receivedUtilGet("/api/util/config");
        assertEquals(200, config.getCode());
        // The config map holds raw JSON values, so 4000 is read back as an Integer.
        assertEquals(4000, config.getConfig().get("maxDistance"));
    }

    @Test
    void getPinCodeToStateMappingPutsThePinInThePath() throws Exception {
        reply("{\"pinCode\":\"560001\",\"state\":\"KARNATAKA\"}");

        PlaceDto place = service().getPinCodeToStateMapping("560001");

        // The pin code is a path segment, not a query parameter.
        receivedUtilGet("/api/util/pinCode/560001");
        assertEquals("560001", place.getPinCode());
        assertEquals("KARNATAKA", place.getState());
    }
}
