/*
 * Tests the demand client service with the same reply-call-inspect pattern, using a local
 * received(method, path). That helper also checks the admin headers on each request and, for every
 * method other than POST, that no body was sent. Paths are compared together with their query
 * string, so any renamed or extra parameter fails. Most endpoints sit under the admin demand
 * prefix, but coupon removal uses a CRM path. The last test needs no server and checks how the
 * assignment response builds its status list.
 */
package com.telrenor.client.service;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dortavik.fleet.common.dto.kyc.DemandPaymentBlockerDetail;
import com.fasterxml.jackson.databind.JsonNode;
import com.telrenor.athena.base.common.KYCStatus;
import com.telrenor.athena.base.dto.BaseResponseDTO;
import com.telrenor.client.WebServiceTestBase;
import com.telrenor.client.request.BulkDemandAssignmentRequestDto;
import com.telrenor.client.request.BulkDemandRollbackRequestDto;
import com.telrenor.client.response.DemandAssignmentResponseDto;
import com.telrenor.client.response.DemandAssignmentStatusDto;
import com.telrenor.client.response.DemandRollbackResponseDto;
import com.telrenor.client.response.SupplyUserDetailsDTO;
import com.telrenor.common.dto.request.CrmDemandAcceptDto;
import com.telrenor.common.dto.response.LoadsStatusListResponseDto;

import java.util.Arrays;
import java.util.List;

import okhttp3.mockwebserver.RecordedRequest;

import org.junit.jupiter.api.Test;

class SupplyDemandClientServiceTest extends WebServiceTestBase {

    /**
     * Ends with a slash, so tests append the next segment directly without one of their own.
     */
    private static final String DEMAND = "/api/v1/admin/demand/";

    private SupplyDemandClientService service() {
        return supplyService(SupplyDemandClientService.class);
    }

    /** Checks the method, path, the absence of a body for reads and deletes, and the admin headers. */
    private RecordedRequest received(String method, String path) throws InterruptedException {
        // Takes the next recorded request, in arrival order, from the base class.
        RecordedRequest request = received();
        assertEquals(method, request.getMethod());
        assertEquals(path, request.getPath());
        assertAdminHeaders(request);
        // In this class only POST requests carry a body; each POST test checks the body's fields
        // itself.
        if (!"POST".equals(method)) {
            assertEquals(0, request.getBodySize());
        }
        return request;
    }

    @Test
    void acceptDemandSendsTheUserAsUidAndTheDtoAsBody() throws Exception {
        reply("{\"code\":200,\"message\":\"accepted\",\"statusList\":[{}]}");

        LoadsStatusListResponseDto response = service().acceptDemand(12, new CrmDemandAcceptDto(501L, "KA01AB1234", 42000));

        // getPath includes the query, so "uid=12" must be the exact and only query string.
        JsonNode sent = body(received("POST", DEMAND + "accept?uid=12"));
        assertEquals(501, sent.get("demandId").asInt());
        assertEquals("KA01AB1234", sent.get("truckNumber").asText());
        assertEquals(42000, sent.get("price").asInt());
        assertEquals(200, response.getCode());
        assertEquals("accepted", response.getMessage());
        assertEquals(1, response.getStatusList().size());
    }

    @Test
    void rollbackAssignedDemandPostsTheBulkDtoAndReturnsTheOutcome() throws Exception {
        reply("{\"code\":200,\"message\":\"done\",\"rolledBackDemandIds\":[7],\"failedDemandIds\":[8]}");

        DemandRollbackResponseDto response = service()
                .rollbackAssignedDemand(new BulkDemandRollbackRequestDto(Arrays.asList(7L, 8L)));

        JsonNode sent = body(received("POST", DEMAND + "rollback"));
        // A compact JSON array in input order, so the ids 7 and 8 must be sent as plain numbers.
        assertEquals("[7,8]", sent.get("demandIds").toString());
        assertEquals(200, response.getCode());
        assertEquals(List.of(7L), response.getRolledBackDemandIds());
        assertEquals(List.of(8L), response.getFailedDemandIds());
    }

    @Test
    void assignDemandToSupplierPostsTheBulkDtoAndReturnsEachStatus() throws Exception {
        reply("{\"code\":200,\"message\":\"ok\",\"demandAssignmentStatusDtoList\":["
                + "{\"demandId\":7,\"assigned\":true},{\"demandId\":8,\"assigned\":false,\"message\":\"taken\"}]}");
        BulkDemandAssignmentRequestDto request = new BulkDemandAssignmentRequestDto(12,
                List.of(new CrmDemandAcceptDto(7L, "KA01AB1234", 30000)));

        DemandAssignmentResponseDto response = service().assignDemandToSupplier(request);

        JsonNode sent = body(received("POST", DEMAND + "assign-assured-trucks-with-price"));
        assertEquals(12, sent.get("userId").asInt());
        JsonNode demand = sent.get("demands").get(0);
        assertEquals(7, demand.get("demandId").asInt());
        assertEquals("KA01AB1234", demand.get("truckNumber").asText());
        assertEquals(30000, demand.get("price").asInt());
        assertEquals("ok", response.getMessage());
        List<DemandAssignmentStatusDto> statuses = response.getDemandAssignmentStatusDtoList();
        // Relies on the DTO's equality. The second entry keeps its message "taken", while the
        // first, which had no message in the reply, has null.
        assertEquals(new DemandAssignmentStatusDto(7L, true, null), statuses.get(0));
        assertEquals(new DemandAssignmentStatusDto(8L, false, "taken"), statuses.get(1));
    }

    @Test
    void removeCouponDeletesByLowercaseDemandid() throws Exception {
        reply("{\"code\":200,\"message\":\"removed\"}");

        BaseResponseDTO response = service().removeCoupon(33L);

        // Both the path outside the admin prefix and the lower-case "demandid" key are matched
        // exactly.
        received("DELETE", "/api/crm/demand/coupon?demandid=33");
        assertEquals(200, response.getCode());
        assertEquals("removed", response.getMessage());
    }

    @Test
    void getPaymentBlockerDetailReadsByTheIdInThePath() throws Exception {
        reply("{\"code\":200,\"paymentBlocked\":true,\"blockerReason\":\"KYC pending\",\"kycStatus\":\"PENDING\"}");

        DemandPaymentBlockerDetail detail = service().getPaymentBlockerDetail("BK-91");

        received("GET", DEMAND + "payment-blocker/BK-91");
        assertEquals(200, detail.getCode());
        assertTrue(detail.getPaymentBlocked());
        assertEquals("KYC pending", detail.getBlockerReason());
        assertEquals(KYCStatus.PENDING, detail.getKycStatus());
    }

    @Test
    void getSupplierDetailsReadsByPhoneWithASingleSlash() throws Exception {
        reply("{\"userId\":12,\"name\":\"Ravi\",\"phoneNumber\":\"9876543210\"}");

        SupplyUserDetailsDTO supplier = service().getSupplierDetails("9876543210");

        // Exactly one slash between the prefix and the phone number, since DEMAND already ends
        // with one.
        received("GET", DEMAND + "supplier-details/9876543210");
        assertEquals(new SupplyUserDetailsDTO(12, "Ravi", "9876543210"), supplier);
    }

    @Test
    void getInvitedSupplierForDemandReadsTheDemandsInvitedSupplier() throws Exception {
        reply("{\"userId\":14,\"name\":\"Asha\",\"phoneNumber\":\"9123456780\"}");

        SupplyUserDetailsDTO supplier = service().getInvitedSupplierForDemand(42L);

        received("GET", DEMAND + "42/invited-suppliers");
        assertEquals(new SupplyUserDetailsDTO(14, "Asha", "9123456780"), supplier);
    }

    @Test
    void inviteSendsThePhoneInTheBodyAndCancelDeletesTheSamePath() throws Exception {
        reply("{\"code\":200,\"message\":\"invited\"}");
        // Consumed first by the invite and then by the cancel. Both calls hit the same path and
        // differ only in method.
        reply("{\"code\":200,\"message\":\"cancelled\"}");

        BaseResponseDTO invited = service().inviteSupplierForDemand("9123456780", 42L);
        BaseResponseDTO cancelled = service().cancelSupplierInvite(42L);

        JsonNode sent = body(received("POST", DEMAND + "42/invited-suppliers"));
        assertEquals("9123456780", sent.get("phoneNumber").asText());
        assertEquals("invited", invited.getMessage());
        received("DELETE", DEMAND + "42/invited-suppliers");
        assertEquals("cancelled", cancelled.getMessage());
    }

    @Test
    void addDemandAssignmentStatusDtoStartsTheListOnFirstAdd() {
        DemandAssignmentResponseDto response = new DemandAssignmentResponseDto();
        // A new response starts with a null list, not an empty one.
        assertNull(response.getDemandAssignmentStatusDtoList());
        DemandAssignmentStatusDto status = new DemandAssignmentStatusDto(7L, true, null);

        response.addDemandAssignmentStatusDto(status);
        response.addDemandAssignmentStatusDto(status);

        // The first add creates the list, and adding the same status again keeps both entries, so
        // the list does not remove duplicates.
        assertEquals(List.of(status, status), response.getDemandAssignmentStatusDtoList());
    }
}
