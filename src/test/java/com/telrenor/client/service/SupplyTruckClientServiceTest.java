/*
 * Tests the supply-side truck client against the mock web server set up by the base class. Each
 * test passes a JSON reply to reply, calls one service method, reads back the recorded request to
 * check its path, query, uid header and JSON body, and then checks the DTO the service decoded.
 * Two endpoint families are covered. Under /api/fos/supply/truck-details the reply wraps the truck
 * in a data field. Under /api/crm/truck the fields sit at the top level. One test shows that a
 * non-200 code in the reply reaches the caller as TransportException.
 */
package com.telrenor.client.service;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dortavik.fleet.common.dto.truck.TruckCancellationRequestDto;
import com.fasterxml.jackson.databind.JsonNode;
import com.telrenor.athena.base.dto.BaseResponseDTO;
import com.telrenor.athena.base.exception.TransportException;
import com.telrenor.client.WebServiceTestBase;
import com.telrenor.common.dto.TruckInfoDetailDto;
import com.telrenor.common.dto.request.MandatoryTruckInfo;
import com.telrenor.common.dto.request.TruckRequestDto;
import com.telrenor.common.dto.response.CrmTrucksResponseDto;
import com.telrenor.common.dto.response.TruckDetailDto;
import com.telrenor.common.dto.response.TruckDetailResponseDto;

import java.util.List;

import okhttp3.mockwebserver.RecordedRequest;

import org.junit.jupiter.api.Test;

class SupplyTruckClientServiceTest extends WebServiceTestBase {

    /**
     * Holds the same id, supplier, number and vehicle type that assertTruck expects, so a passing
     * assertTruck shows the returned object was read from this reply.
     */
    private static final String TRUCK = "{\"id\":5,\"supplyUserId\":7,\"truckNumber\":\"MH12AB1234\",\"vehicleTypeId\":3}";

    /**
     * Each test gets its client through this helper, so the service class is named in one place.
     */
    private SupplyTruckClientService service() {
        return supplyService(SupplyTruckClientService.class);
    }

    /**
     * Checks the four values of TRUCK on whatever the service returned; it fails if the data
     * wrapper was not unwrapped into the DTO.
     */
    private static void assertTruck(TruckInfoDetailDto truck) {
        assertEquals(5, truck.getId());
        assertEquals(7, truck.getSupplyUserId());
        assertEquals("MH12AB1234", truck.getTruckNumber());
        assertEquals(3, truck.getVehicleTypeId());
    }

    /**
     * Builds a truck with the same supplier, number and type as TRUCK; a null id stands for a
     * truck not yet saved, as in the POST test.
     */
    private static TruckInfoDetailDto truck(Integer id) {
        return new TruckInfoDetailDto(id, 7, "MH12AB1234", 3);
    }

    @Test
    void saveTruckDetailsPostsTheTruckAndReturnsTheData() throws Exception {
        // The payload sits under data next to code 200, and the service must return only the inner
        // object.
        reply("{\"code\":200,\"data\":" + TRUCK + "}");

        TruckInfoDetailDto saved = service().saveTruckDetails(truck(null));

        JsonNode sent = body(receivedAdminCall("POST", "/api/fos/supply/truck-details"));
        assertEquals("MH12AB1234", sent.get("truckNumber").asText());
        assertEquals(7, sent.get("supplyUserId").asInt());
        // Jackson's get returns null only when the field is absent (an explicit JSON null would
        // give a NullNode), so a null id is left out of the body, not sent as null.
        assertNull(sent.get("id"));
        assertTruck(saved);
    }

    @Test
    void editTruckDetailsPutsTheTruckUnderItsId() throws Exception {
        reply("{\"code\":200,\"data\":" + TRUCK + "}");

        TruckInfoDetailDto edited = service().editTruckDetails(truck(5));

        // The id 5 from truck(5) appears both as the last path segment and inside the body.
        JsonNode sent = body(receivedAdminCall("PUT", "/api/fos/supply/truck-details/5"));
        assertEquals(5, sent.get("id").asInt());
        assertEquals(3, sent.get("vehicleTypeId").asInt());
        assertTruck(edited);
    }

    @Test
    void getTruckDetailsForSupplierListsTheSuppliersTrucks() throws Exception {
        // Here data is an array, decoded into a list holding one truck.
        reply("{\"code\":200,\"data\":[" + TRUCK + "]}");

        List<TruckInfoDetailDto> trucks = service().getTruckDetailsForSupplier(7);

        // The path keeps its trailing slash and the supplier id goes into the query string, not
        // the path.
        RecordedRequest request = receivedAdminCall("GET", "/api/fos/supply/truck-details/");
        assertEquals("7", request.getRequestUrl().queryParameter("supplyUserId"));
        assertEquals(1, trucks.size());
        assertTruck(trucks.get(0));
    }

    @Test
    void getTruckDetailPutsTheTruckInThePathAndTheSupplierInTheQuery() throws Exception {
        reply("{\"code\":200,\"data\":" + TRUCK + "}");

        // The arguments are (supplier, truck): 7 goes to the supplyUserId query parameter and 5
        // into the path.
        TruckInfoDetailDto truck = service().getTruckDetail(7, 5);

        RecordedRequest request = receivedAdminCall("GET", "/api/fos/supply/truck-details/5");
        assertEquals("7", request.getRequestUrl().queryParameter("supplyUserId"));
        assertTruck(truck);
    }

    @Test
    void aNonSuccessCodeReachesTheCallerAsTransportException() {
        // The JSON code is 400, and its message field becomes the exception message checked below.
        reply("{\"code\":400,\"message\":\"Truck number invalid\"}");

        TransportException e = assertThrows(TransportException.class, () -> service().saveTruckDetails(truck(null)));

        assertEquals("Truck number invalid", e.getMessage());
    }

    @Test
    void addTruckPostsTheTruckInfoWithTheUserInTheUidHeader() throws Exception {
        // The CRM endpoints put code, message and the truck fields at the top level, with no data
        // wrapper.
        reply("{\"code\":200,\"message\":\"added\",\"truckId\":5,\"truckNumber\":\"MH12AB1234\"}");

        TruckDetailResponseDto added = service().addTruck(7, new MandatoryTruckInfo("MH12AB1234", 3));

        RecordedRequest request = receivedAdminCall("POST", "/api/crm/truck");
        // The user id 7 travels only as the uid header; a null query means the URL has no query
        // string at all.
        assertEquals("7", request.getHeader("uid"));
        assertNull(request.getRequestUrl().query());
        JsonNode sent = body(request);
        assertEquals("MH12AB1234", sent.get("truckNumber").asText());
        assertEquals(3, sent.get("vehicleTypeId").asInt());
        assertEquals("added", added.getMessage());
        assertEquals(5, added.getTruckId());
        assertEquals("MH12AB1234", added.getTruckNumber());
    }

    @Test
    void updateTruckDetailPutsTheTruckWithTheUserInTheUidHeader() throws Exception {
        // The value field of the reply is what getValue returns, so true here makes the assertTrue
        // pass.
        reply("{\"code\":200,\"value\":true}");

        assertTrue(service().updateTruckDetail(7, new TruckRequestDto("MH12AB1234", "Ravi", "9876543210")).getValue());

        RecordedRequest request = receivedAdminCall("PUT", "/api/crm/truck");
        assertEquals("7", request.getHeader("uid"));
        JsonNode sent = body(request);
        assertEquals("MH12AB1234", sent.get("truckNumber").asText());
        assertEquals("Ravi", sent.get("driverName").asText());
        assertEquals("9876543210", sent.get("driverPhoneNumber").asText());
    }

    @Test
    void updateTruckDetailForDemandIdPutsTheTruckWithTheDemandInTheQuery() throws Exception {
        reply("{\"code\":200,\"truckId\":5,\"truckNumber\":\"MH12AB1234\"}");

        TruckDetailResponseDto updated = service().updateTruckDetailForDemandId(42L,
                new TruckRequestDto("MH12AB1234", "Ravi", "9876543210"));

        // The demand id 42L goes into the lowercase demandid query parameter.
        RecordedRequest request = receivedAdminCall("PUT", "/api/crm/truck/demand");
        assertEquals("42", request.getRequestUrl().queryParameter("demandid"));
        // Unlike the other /api/crm/truck calls, this one sends no uid header.
        assertNull(request.getHeader("uid"));
        assertEquals("Ravi", body(request).get("driverName").asText());
        assertEquals(5, updated.getTruckId());
    }

    @Test
    void getTrucksForUserIdSendsThePageAndReturnsTheTrucks() throws Exception {
        // rcStatus arrives as a string and is decoded into an enum, checked below through name().
        reply("{\"code\":200,\"trucks\":[{\"truckId\":5,\"truckNumber\":\"MH12AB1234\",\"rcStatus\":\"APPROVED\"}]}");

        // The arguments (user, offset, page size) map to the uid header, offset and page-size: 7,
        // 20 and 10 here.
        CrmTrucksResponseDto page = service().getTrucksForUserId(7, 20, 10);

        RecordedRequest request = receivedAdminCall("GET", "/api/crm/truck");
        assertEquals("7", request.getHeader("uid"));
        assertEquals("20", request.getRequestUrl().queryParameter("offset"));
        assertEquals("10", request.getRequestUrl().queryParameter("page-size"));
        TruckDetailDto truck = page.getTrucks().get(0);
        assertEquals(5, truck.getTruckId());
        assertEquals("MH12AB1234", truck.getTruckNumber());
        assertEquals("APPROVED", truck.getRcStatus().name());
    }

    @Test
    void cancelTruckBeforeAndAfterAssignmentPostsTheRequestAsTheBody() throws Exception {
        // The test relies on the replies being used in the order given: the pre-assignment call
        // must receive the first one.
        reply("{\"code\":200,\"message\":\"cancelled before\"}");
        reply("{\"code\":200,\"message\":\"cancelled after\"}");

        // The pre-assignment request has a null reason; the post-assignment one carries demand 42
        // and a reason.
        BaseResponseDTO before = service().cancelTruckPreAssignment(new TruckCancellationRequestDto(7, 11L, null));
        BaseResponseDTO after = service().cancelTruckPostAssignment(new TruckCancellationRequestDto(7, 42L, "breakdown"));

        // The recorded requests are checked in the same order as the calls were made.
        JsonNode pre = body(receivedAdminCall("POST", "/api/crm/truck/v2/cancel/pre-assignment"));
        assertEquals(7, pre.get("userId").asInt());
        assertEquals(11, pre.get("demandId").asLong());
        RecordedRequest request = receivedAdminCall("POST", "/api/crm/truck/v2/cancel/post-assignment");
        // This call sends no uid header; the user id travels only inside the body.
        assertNull(request.getHeader("uid"));
        JsonNode post = body(request);
        assertEquals(42, post.get("demandId").asLong());
        assertEquals("breakdown", post.get("reason").asText());
        assertEquals("cancelled before", before.getMessage());
        assertEquals("cancelled after", after.getMessage());
    }

    @Test
    void getTruckDetailsAsksForTheTruckNumberOfTheSupplier() throws Exception {
        // The reply nests currentTruckLocation as an object and gives dlStatus as an enum name,
        // and both must decode.
        reply("{\"code\":200,\"truckId\":5,\"truckNumber\":\"MH12AB1234\",\"driverName\":\"Ravi\","
                + "\"currentTruckLocation\":{\"latitude\":18.5,\"longitude\":73.8},\"dlStatus\":\"PENDING\"}");

        TruckDetailDto truck = service().getTruckDetails(7, "MH12AB1234");

        RecordedRequest request = receivedAdminCall("GET", "/api/crm/truck/detail");
        assertEquals("7", request.getHeader("uid"));
        assertEquals("MH12AB1234", request.getRequestUrl().queryParameter("truckNumber"));
        // The reply's code field is also mapped onto TruckDetailDto itself.
        assertEquals(200, truck.getCode());
        assertEquals(5, truck.getTruckId());
        assertEquals("Ravi", truck.getDriverName());
        // Exact double comparison works because the expected value and the JSON text are the same
        // literal.
        assertEquals(73.8, truck.getCurrentTruckLocation().getLongitude());
        assertEquals("PENDING", truck.getDlStatus().name());
    }

    @Test
    void resendTrackingSmsPostsForTheUsersTruck() throws Exception {
        reply("{\"code\":200,\"value\":true}");

        // The truck number goes in the query and the user in the uid header; the body is not
        // checked.
        assertTrue(service().resendTrackingSms(7, "MH12AB1234").getValue());

        RecordedRequest request = receivedAdminCall("POST", "/api/crm/truck/tracking-sms");
        assertEquals("7", request.getHeader("uid"));
        assertEquals("MH12AB1234", request.getRequestUrl().queryParameter("truckNumber"));
    }
}
