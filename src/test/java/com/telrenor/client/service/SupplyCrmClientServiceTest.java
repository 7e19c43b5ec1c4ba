/*
 * Exercises the CRM client service against a mock web server. Each test queues a canned JSON
 * reply, calls one client method, and reads back the recorded request to check the HTTP method,
 * path, query parameters and JSON body. It then checks that the reply's fields landed on the
 * returned DTO. Requests are read back in the order the calls were made, so a test that makes two
 * calls queues two replies and reads two requests in that same order. The last two tests cover
 * edge cases: a null KYC type leaves out its parameter, and null or empty search filters go out as
 * keys with no value.
 */
package com.telrenor.client.service;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dortavik.fleet.common.dto.security.CrmSecurePinResetValidationRequestDto;
import com.fasterxml.jackson.databind.JsonNode;
import com.telrenor.athena.base.common.KYCStatus;
import com.telrenor.athena.base.dto.BaseResponseDTO;
import com.telrenor.client.WebServiceTestBase;
import com.telrenor.client.response.PodCentersResponseDto;
import com.telrenor.client.response.UserDetailWithKyc;
import com.telrenor.common.dto.request.CrmDemandAcceptDto;
import com.telrenor.common.dto.request.CrmKycDetailsRequestDto;
import com.telrenor.common.dto.response.CrmKycDetailsResponseDto;
import com.telrenor.common.dto.response.CrmKycDetailsResponseDtoV3;
import com.telrenor.common.dto.response.KycDetailBulkResponseDto;
import com.telrenor.common.dto.response.KycUsers;
import com.telrenor.common.dto.response.LoadsStatusListResponseDto;
import com.telrenor.common.dto.response.SearchResponseDto;
import com.telrenor.common.supply.enums.KycType;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.jupiter.api.Test;

class SupplyCrmClientServiceTest extends WebServiceTestBase {

    /**
     * Asks the base class for a client on every call; nothing here keeps it between calls.
     */
    private SupplyCrmClientService crm() {
        return supplyService(SupplyCrmClientService.class);
    }

    /**
     * Shared request DTO: user 7 with the document number "ABCDE1234F", with only the status
     * varying. Every sent body that is checked for user 7 or that document number comes from here.
     */
    private static CrmKycDetailsRequestDto kyc(KYCStatus status) {
        return new CrmKycDetailsRequestDto(7, "ABCDE1234F", status);
    }

    @Test
    void kycDetailsAreListedByStatusWithAMissingLastUpdateSentAsZero() throws Exception {
        // The null lastUpdate passed below must still reach the server, as the string "0".
        reply("{\"code\":200,\"kycDetails\":[{\"userId\":7,\"phoneNumber\":\"9876543210\",\"kycStatus\":\"PENDING\"}]}");

        KycDetailBulkResponseDto response = crm().getKycDetails(null, KYCStatus.PENDING);

        HttpUrl url = assertArrived(received(), "GET", "/api/crm/kyc");
        assertEquals("0", url.queryParameter("lastUpdate"));
        assertEquals("PENDING", url.queryParameter("kycStatus"));
        assertEquals(7, response.getKycDetails().get(0).getUserId());
        assertEquals("9876543210", response.getKycDetails().get(0).getPhoneNumber());
        assertEquals(KYCStatus.PENDING, response.getKycDetails().get(0).getKycStatus());
    }

    @Test
    void theOverallKycStatusIsPutToTheListPath() throws Exception {
        reply("{\"code\":200,\"userId\":7,\"kycStatus\":\"APPROVED\"}");

        CrmKycDetailsResponseDto response = crm().updateOverAllKycStatus(kyc(KYCStatus.APPROVED));

        RecordedRequest request = received();
        // A null query means no parameter was appended at all, so the whole DTO travels in the
        // body only.
        assertNull(assertArrived(request, "PUT", "/api/crm/kyc").query());
        JsonNode sent = body(request);
        assertEquals(7, sent.get("userId").asInt());
        assertEquals("APPROVED", sent.get("kycStatus").asText());
        assertEquals(7, response.getUserId());
        assertEquals(KYCStatus.APPROVED, response.getKycStatus());
    }

    @Test
    void aUsersKycDetailOfOneTypeIsReadAndUpdated() throws Exception {
        reply("{\"code\":200,\"userId\":7,\"kycType\":\"PAN\",\"documentNumber\":\"ABCDE1234F\","
                + "\"kycStatus\":\"PENDING\",\"lastUpdate\":1700}");
        // Consumed by the second call. Its lastUpdate of 1800 differs from the first reply's 1700,
        // so the asserts can tell which reply each DTO was mapped from.
        reply("{\"code\":200,\"userId\":7,\"kycType\":\"PAN\",\"kycStatus\":\"APPROVED\",\"lastUpdate\":1800}");

        CrmKycDetailsResponseDtoV3 read = crm().getUserKycDetail(7, KycType.PAN);
        // Passes back the lastUpdate taken from the read (1700), which must then show up as the
        // lastUpdate query parameter of the PUT.
        CrmKycDetailsResponseDtoV3 updated = crm().updateUserKycDetail(7, KycType.PAN, kyc(KYCStatus.APPROVED),
                read.getLastUpdate());

        HttpUrl url = assertArrived(received(), "GET", "/api/crm/user/7/kyc");
        // Comparing the whole query string, not one parameter, proves kyc-type is the only
        // parameter on the read.
        assertEquals("kyc-type=PAN", url.query());
        assertEquals("ABCDE1234F", read.getDocumentNumber());
        assertEquals(KycType.PAN, read.getKycType());
        RecordedRequest put = received();
        url = assertArrived(put, "PUT", "/api/crm/user/7/kyc");
        assertEquals("PAN", url.queryParameter("kyc-type"));
        assertEquals("1700", url.queryParameter("lastUpdate"));
        // This document number comes from the kyc() helper's DTO, not from the earlier read's
        // reply.
        assertEquals("ABCDE1234F", body(put).get("documentNumber").asText());
        assertEquals(KYCStatus.APPROVED, updated.getKycStatus());
        assertEquals(1800L, updated.getLastUpdate());
    }

    @Test
    void usersWithTheSameDocumentAreFoundByTypeAndNumberInThePath() throws Exception {
        reply("{\"code\":200,\"users\":[{\"userId\":8,\"phoneNumber\":\"9000000008\",\"kycStatus\":\"APPROVED\"}]}");

        KycUsers response = crm().getUserWithSameDocument(7, KycType.PAN, "ABCDE1234F");

        // Both the type and the document number are path segments here, so the URL must carry no
        // query string.
        assertNull(assertArrived(received(), "GET", "/api/crm/user/7/kyc/PAN/ABCDE1234F").query());
        assertEquals(8, response.getUsers().get(0).getUserId());
        assertEquals(KYCStatus.APPROVED, response.getUsers().get(0).getKycStatus());
    }

    @Test
    void usersWithTheSameBankAccountAreFoundByAccountAndIfscInTheQuery() throws Exception {
        reply("{\"code\":200,\"users\":[{\"userId\":9,\"phoneNumber\":\"9000000009\"}]}");

        KycUsers response = crm().getUsersWithSameBankAccount(7, "001122334455", "HDFC0000123");

        HttpUrl url = assertArrived(received(), "GET", "/api/crm/user/7/kyc/bank-account");
        assertEquals("001122334455", url.queryParameter("bankAccNumber"));
        assertEquals("HDFC0000123", url.queryParameter("ifsc"));
        assertEquals(9, response.getUsers().get(0).getUserId());
    }

    @Test
    void aKycTypeIsRejectedWithABodilessPut() throws Exception {
        // The reply has no code field because it is mapped onto a user detail rather than a CRM
        // response DTO.
        reply("{\"userId\":7,\"name\":\"Ravi\",\"phoneNumber\":\"9876543210\",\"kycStatus\":\"REJECTED\"}");

        UserDetailWithKyc response = crm().rejectKycStatus(7, KycType.BANK_ACCOUNT);

        RecordedRequest request = received();
        assertEquals("kyc-type=BANK_ACCOUNT", assertArrived(request, "PUT", "/api/crm/user/7/kyc/reject").query());
        // A zero body size shows the PUT carries no payload, so the user id in the path and
        // kyc-type in the query are all the server gets.
        assertEquals(0, request.getBodySize());
        assertEquals("Ravi", response.getName());
        assertEquals("9876543210", response.getPhoneNumber());
        assertEquals(KYCStatus.REJECTED, response.getKycStatus());
    }

    @Test
    void loadsAreSearchedWithTheFiltersInTheQuery() throws Exception {
        reply("{\"code\":200,\"count\":1,\"demands\":[{\"demandId\":501}]}");

        // Arguments: start offset 20, start and end place ids, a list of end-state ids and a set
        // of vehicle-type ids.
        SearchResponseDto response = crm().getRecommendedLoadsWithFilter(20, "placeA", "placeB", List.of(4, 5),
                new LinkedHashSet<>(List.of(3)));

        HttpUrl url = assertArrived(received(), "GET", "/api/crm/demand/search");
        assertEquals("20", url.queryParameter("start"));
        assertEquals("placeA", url.queryParameter("startGooglePlaceId"));
        assertEquals("placeB", url.queryParameter("endGooglePlaceId"));
        // The two ids go as one parameter whose single value is "4, 5", not as a repeated key.
        assertEquals("4, 5", url.queryParameter("endStateIdList"));
        // A one-element set gives the plain value "3".
        assertEquals("3", url.queryParameter("vehicleTypeIdSet"));
        assertEquals(1, response.getCount());
        assertEquals(501L, response.getDemands().get(0).getDemandId());
    }

    @Test
    void aDemandIsAcceptedForAUser() throws Exception {
        reply("{\"code\":200,\"statusList\":[{\"status\":\"ACCEPTED\",\"displayName\":\"Accepted\"}]}");

        LoadsStatusListResponseDto response = crm().acceptDemand(7, new CrmDemandAcceptDto(501L, "KA01AB1234", 42000));

        RecordedRequest request = received();
        // The user id goes only as the uid query parameter, while the accept DTO goes in the body.
        assertEquals("uid=7", assertArrived(request, "POST", "/api/crm/demand/accept").query());
        JsonNode sent = body(request);
        assertEquals(501, sent.get("demandId").asInt());
        assertEquals("KA01AB1234", sent.get("truckNumber").asText());
        assertEquals(42000, sent.get("price").asInt());
        assertEquals("Accepted", response.getStatusList().get(0).getDisplayName());
    }

    @Test
    void aPinResetRequestIsValidatedAgainstTheIdProof() throws Exception {
        reply("{\"code\":200,\"message\":\"verified\",\"userId\":7}");

        BaseResponseDTO response = crm().validateResetPinRequest(
                new CrmSecurePinResetValidationRequestDto(7, KycType.AADHAR, "123412341234"));

        RecordedRequest request = received();
        assertArrived(request, "PUT", "/api/crm/verify-id-proof-reset-request");
        JsonNode sent = body(request);
        assertEquals(7, sent.get("userId").asInt());
        assertEquals("AADHAR", sent.get("kycType").asText());
        assertEquals("123412341234", sent.get("documentNumber").asText());
        assertEquals("verified", response.getMessage());
        // The declared return type is BaseResponseDTO, but the object must be a
        // CrmKycDetailsResponseDto so that the reply's userId of 7 is kept.
        assertEquals(7, assertInstanceOf(CrmKycDetailsResponseDto.class, response).getUserId());
    }

    @Test
    void podCentresNearAPointAreListedInTheCallersLanguage() throws Exception {
        reply("{\"code\":200,\"podCenters\":[{\"address\":\"Hub 1\",\"city\":\"Pune\",\"latitude\":18.5,\"longitude\":73.8}]}");

        // A null lastUpdate is sent as "0", as in the KYC list call. The language "hi" travels in
        // the ln header, not the query.
        PodCentersResponseDto response = crm().getPodCenters(18.52, 73.85, "hi", null);

        RecordedRequest request = received();
        HttpUrl url = assertArrived(request, "GET", "/api/crm/pod/centers");
        assertEquals("18.52", url.queryParameter("lat"));
        assertEquals("73.85", url.queryParameter("lon"));
        assertEquals("0", url.queryParameter("lastUpdate"));
        assertEquals("hi", request.getHeader("ln"));
        assertEquals("Hub 1", response.getPodCenters().get(0).getAddress());
        // 18.5 is the centre's own latitude from the reply, distinct from the query point 18.52.
        assertEquals(18.5, response.getPodCenters().get(0).getLatitude());
    }

    @Test
    void aKycDetailReadWithoutATypeSendsNoTypeParameter() throws Exception {
        reply("{\"code\":200,\"userId\":7}");

        crm().getUserKycDetail(7, null);

        // With a null type, the kyc-type parameter is left out entirely, so the URL has no query
        // at all.
        assertNull(assertArrived(received(), "GET", "/api/crm/user/7/kyc").query());
    }

    @Test
    void emptyIdFiltersAndAMissingPlaceGoAsBareKeys() throws Exception {
        reply("{\"code\":200,\"count\":0}");

        // Start 0 with a null start place, an empty state list and a null vehicle-type set, while
        // the end place is set.
        crm().getRecommendedLoadsWithFilter(0, null, "placeB", Collections.emptyList(), null);

        HttpUrl url = assertArrived(received(), "GET", "/api/crm/demand/search");
        // Each key must be listed among the parameter names yet have a null value. That means it
        // was sent bare, with no "=value", rather than dropped.
        for (String bare : List.of("startGooglePlaceId", "endStateIdList", "vehicleTypeIdSet")) {
            assertTrue(url.queryParameterNames().contains(bare), bare);
            assertNull(url.queryParameter(bare), bare);
        }
        // A set filter still goes out with its value alongside the bare keys.
        assertEquals("placeB", url.queryParameter("endGooglePlaceId"));
    }
}
