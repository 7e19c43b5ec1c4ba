/*
 * Tests the trip KYC client, whose endpoints all lie under PREFIX and are all POSTs: two lookups,
 * two verifications and two multipart uploads. Each test gives a JSON reply, calls the service,
 * reads the request back through receivedPost, and checks the query string, body and decoded DTO.
 * Lookups send no query string, verifications add only uid, and uploads send four query parameters
 * plus a single file part. assertFilePart parses the multipart body to show the file's bytes
 * arrive unchanged under the part name file.
 */
package com.telrenor.client.service;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;
import com.telrenor.athena.base.common.KYCStatus;
import com.telrenor.client.WebServiceTestBase;
import com.telrenor.common.dto.request.DriverKycDetailsRequestDto;
import com.telrenor.common.dto.request.DriverKycVerificationRequestDto;
import com.telrenor.common.dto.request.RcDetailDto;
import com.telrenor.common.dto.request.TruckKycDetailsRequestDto;
import com.telrenor.common.dto.request.TruckKycVerificationRequestDto;
import com.telrenor.common.dto.response.DlDetailsResponseDto;
import com.telrenor.common.dto.response.DriverKycDetailsResponseDto;
import com.telrenor.common.dto.response.DriverVerificationResponseDto;
import com.telrenor.common.dto.response.RcDetailsResponseDto;
import com.telrenor.common.dto.response.TruckKycDetailsResponseDTO;
import com.telrenor.common.dto.response.TruckVerificationResponseDto;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

import okhttp3.HttpUrl;
import okhttp3.MultipartReader;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.jupiter.api.Test;
import org.springframework.http.MediaType;
import org.springframework.mock.web.MockMultipartFile;

class TripKycClientServiceTest extends WebServiceTestBase {

    /**
     * Ends in a slash, so each test passes a path without a leading slash.
     */
    private static final String PREFIX = "/api/v1/admin/trip-kyc/";

    private TripKycClientService service() {
        return supplyService(TripKycClientService.class);
    }

    /** Checks the method, path and admin headers of the one request that arrived, and returns it. */
    private RecordedRequest receivedPost(String path) throws InterruptedException {
        return receivedAdminCall("POST", PREFIX + path);
    }

    @Test
    void fetchDriverDetailsPostsTheRequestAndReturnsTheDriversKyc() throws Exception {
        reply("{\"name\":\"Ravi\",\"phoneNumber\":\"9876543210\",\"dlNumber\":\"DL-0420110149646\","
                + "\"dlStatus\":\"APPROVED\"}");

        DriverKycDetailsResponseDto kyc = service().fetchDriverDetails(new DriverKycDetailsRequestDto("9876543210"));

        RecordedRequest request = receivedPost("driver");
        // A null query means no query string at all, not an empty one.
        assertEquals(null, request.getRequestUrl().query());
        assertEquals("9876543210", body(request).get("phoneNumber").asText());
        // The whole DTO is compared with equals, so every field, including the enum status, must
        // match the reply.
        assertEquals(new DriverKycDetailsResponseDto("Ravi", "9876543210", "DL-0420110149646", KYCStatus.APPROVED),
                kyc);
    }

    @Test
    void fetchTruckDetailsPostsTheRequestAndReturnsTheTrucksKyc() throws Exception {
        reply("{\"truckNumber\":\"MH12AB1234\",\"rcNumber\":\"RC77\",\"rcStatus\":\"PENDING\"}");

        TruckKycDetailsResponseDTO kyc = service().fetchTruckDetails(new TruckKycDetailsRequestDto("MH12AB1234"));

        RecordedRequest request = receivedPost("truck");
        assertEquals(null, request.getRequestUrl().query());
        assertEquals("MH12AB1234", body(request).get("truckNumber").asText());
        assertEquals(new TruckKycDetailsResponseDTO("MH12AB1234", "RC77", KYCStatus.PENDING), kyc);
    }

    @Test
    void verifyDriverDetailsPostsTheDetailsWithTheUidAndReturnsTheOutcome() throws Exception {
        reply("{\"dlNumber\":\"DL-0420110149646\",\"isSaarthiVerified\":true,\"dlStatus\":\"APPROVED\"}");
        // The phone number is set after construction, and the body checks below show it is still
        // sent.
        DriverKycVerificationRequestDto details = new DriverKycVerificationRequestDto("Ravi", "DL-0420110149646");
        details.setPhoneNumber("9876543210");

        DriverVerificationResponseDto outcome = service().verifyDriverDetails(details, 31L);

        RecordedRequest request = receivedPost("driver/verify");
        // The query is exactly uid=31: the long is sent as plain digits and there are no other
        // parameters.
        assertEquals("uid=31", request.getRequestUrl().query());
        JsonNode sent = body(request);
        assertEquals("Ravi", sent.get("name").asText());
        assertEquals("DL-0420110149646", sent.get("dlNumber").asText());
        assertEquals("9876543210", sent.get("phoneNumber").asText());
        assertEquals(new DriverVerificationResponseDto("DL-0420110149646", true, KYCStatus.APPROVED), outcome);
    }

    @Test
    void verifyTruckDetailsPostsTheRcWithTheUidAndReturnsTheOutcome() throws Exception {
        reply("{\"truckNumber\":\"MH12AB1234\",\"isVaahanVerified\":false,\"rcStatus\":\"REJECTED\"}");
        // The RC details are nested, and the body keeps them under rcDetailDto.
        TruckKycVerificationRequestDto details = new TruckKycVerificationRequestDto(new RcDetailDto("RC77", "Asha"));
        details.setTruckNumber("MH12AB1234");

        TruckVerificationResponseDto outcome = service().verifyTruckDetails(details, 32L);

        RecordedRequest request = receivedPost("truck/verify");
        assertEquals("uid=32", request.getRequestUrl().query());
        JsonNode sent = body(request);
        assertEquals("MH12AB1234", sent.get("truckNumber").asText());
        // at() takes a JSON Pointer path, reaching into the nested rcDetailDto object.
        assertEquals("RC77", sent.at("/rcDetailDto/rcNumber").asText());
        assertEquals("Asha", sent.at("/rcDetailDto/ownerName").asText());
        // Both the false verification flag and the REJECTED status must decode for equals to pass.
        assertEquals(new TruckVerificationResponseDto("MH12AB1234", false, KYCStatus.REJECTED), outcome);
    }

    @Test
    void uploadRcSendsTheFileAndParametersAndReturnsTheRcDetails() throws Exception {
        reply("{\"status\":\"PENDING\",\"message\":\"received\",\"rcNumber\":\"RC77\",\"truckNumber\":\"MH12AB1234\","
                + "\"rcProperties\":{\"name\":\"Asha\",\"validUpto\":1893456000000},"
                + "\"documentDtoList\":[{\"documentPageNum\":1,\"url\":\"https://docs/rc1.jpg\"}]}");
        // Five raw bytes, compared byte for byte after the multipart round trip.
        byte[] bytes = {1, 2, 3, (byte) 0xFF, 0};
        // The form name given here differs from the part name file that assertFilePart expects, so
        // the service chooses its own part name.
        MockMultipartFile file = new MockMultipartFile("rc", "rc-front.jpg", "image/jpeg", bytes);

        RcDetailsResponseDto rc = service().uploadRc(41, "MH12AB1234", file, "asha@example.com", "9876543210");

        RecordedRequest request = receivedPost("rc/upload");
        HttpUrl url = request.getRequestUrl();
        assertEquals("41", url.queryParameter("uid"));
        assertEquals("MH12AB1234", url.queryParameter("truckNumber"));
        assertEquals("asha@example.com", url.queryParameter("email"));
        assertEquals("9876543210", url.queryParameter("phoneNumber"));
        // A querySize of 4 rules out any parameter beyond the four checked above.
        assertEquals(4, url.querySize());
        assertFilePart(request, "rc-front.jpg", bytes);
        assertEquals(KYCStatus.PENDING, rc.getStatus());
        assertEquals("received", rc.getMessage());
        assertEquals("RC77", rc.getRcNumber());
        assertEquals("MH12AB1234", rc.getTruckNumber());
        assertEquals("Asha", rc.getRcProperties().getName());
        // validUpto is compared as a long, so the reply's large number must decode without loss.
        assertEquals(1893456000000L, rc.getRcProperties().getValidUpto());
        assertEquals("https://docs/rc1.jpg", rc.getDocumentDtoList().get(0).getUrl());
        assertEquals(1, rc.getDocumentDtoList().get(0).getDocumentPageNum());
    }

    @Test
    void uploadDlSendsTheFileAndParametersAndReturnsTheDlDetails() throws Exception {
        reply("{\"status\":\"APPROVED\",\"licenseNumber\":\"DL-0420110149646\",\"driverPhoneNumber\":\"9876543210\","
                + "\"dlProperties\":{\"name\":\"Ravi\"},"
                + "\"documentDtoList\":[{\"documentPageNum\":2,\"thumbnailUrl\":\"https://docs/dl2-t.jpg\"}]}");
        // This time the content is text bytes, with the PDF type set on the file.
        byte[] bytes = "licence scan".getBytes(StandardCharsets.UTF_8);
        MockMultipartFile file = new MockMultipartFile("dl", "dl.pdf", "application/pdf", bytes);

        // For the DL upload, the second argument goes to licenseNumber where the RC upload used
        // truckNumber.
        DlDetailsResponseDto dl = service().uploadDl(42, "DL-0420110149646", file, "ravi@example.com", "9876543210");

        RecordedRequest request = receivedPost("dl/upload");
        HttpUrl url = request.getRequestUrl();
        assertEquals("42", url.queryParameter("uid"));
        assertEquals("DL-0420110149646", url.queryParameter("licenseNumber"));
        assertEquals("9876543210", url.queryParameter("phoneNumber"));
        assertEquals("ravi@example.com", url.queryParameter("email"));
        assertEquals(4, url.querySize());
        assertFilePart(request, "dl.pdf", bytes);
        assertEquals(KYCStatus.APPROVED, dl.getStatus());
        assertEquals("DL-0420110149646", dl.getLicenseNumber());
        assertEquals("9876543210", dl.getDriverPhoneNumber());
        assertEquals("Ravi", dl.getDlProperties().getName());
        assertEquals("https://docs/dl2-t.jpg", dl.getDocumentDtoList().get(0).getThumbnailUrl());
    }

    /** The body is multipart with one part, "file", carrying the file's name and bytes. */
    private static void assertFilePart(RecordedRequest request, String filename, byte[] bytes) throws IOException {
        // Spring's MediaType parses the header, and includes() accepts multipart/form-data even
        // with its boundary parameter.
        MediaType type = MediaType.parseMediaType(request.getHeader("Content-Type"));
        assertTrue(MediaType.MULTIPART_FORM_DATA.includes(type));
        // The boundary from the header is needed to split the body into parts, and
        // try-with-resources closes the reader.
        try (MultipartReader reader = new MultipartReader(request.getBody(), type.getParameter("boundary"))) {
            MultipartReader.Part part = reader.nextPart();
            String disposition = part.headers().get("Content-Disposition");
            assertTrue(disposition.contains("name=\"file\""), disposition);
            assertTrue(disposition.contains("filename=\"" + filename + "\""), disposition);
            // Reads the first part's body in full and compares it with the original bytes.
            assertArrayEquals(bytes, part.body().readByteArray());
            part.close();
            // A null from nextPart shows the body held only this one part.
            assertEquals(null, reader.nextPart());
        }
    }
}
