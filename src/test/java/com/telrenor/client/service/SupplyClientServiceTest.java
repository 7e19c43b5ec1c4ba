/*
 * Drives SupplyClientService against a MockWebServer, one group of related calls per test. Most
 * steps queue one JSON reply and make one client call. The request that call sent is then taken
 * with arrived, which checks the method, path, exact query and admin headers before the body is
 * read. Replies are served in the order queued, one per request, so the chunking test queues three
 * before its single call. Replies are written with single quotes for answer, and ok wraps a
 * payload as a success reply's data.
 */
package com.telrenor.client.service;

import static java.util.stream.Collectors.joining;
import static java.util.stream.Collectors.toList;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dortavik.fleet.common.dto.kyc.NsdlPanDetailsResponseDto;
import com.fasterxml.jackson.databind.JsonNode;
import com.telrenor.athena.base.common.KYCStatus;
import com.telrenor.athena.base.dto.BaseResponseDTO;
import com.telrenor.athena.base.exception.TransportErrorCodes;
import com.telrenor.athena.base.exception.TransportException;
import com.telrenor.client.WebServiceTestBase;
import com.telrenor.client.request.DemandAcceptDto;
import com.telrenor.client.request.DemandAcceptPriceDto;
import com.telrenor.client.request.TdsRequestDto;
import com.telrenor.client.request.UserBlacklistDto;
import com.telrenor.client.response.DocumentResponseDto;
import com.telrenor.client.response.SupplyUserDetailsDTO;
import com.telrenor.client.response.UserDetailDto;
import com.telrenor.common.dto.DocumentDto;
import com.telrenor.common.dto.DriverDetailDto;
import com.telrenor.common.dto.GuarantorDetailDto;
import com.telrenor.common.dto.Mobile;
import com.telrenor.common.dto.SupplierDetailsDto;
import com.telrenor.common.dto.request.AddAndShareTruckRequestDto;
import com.telrenor.common.dto.request.DemandPendingActionCountRequestDto;
import com.telrenor.common.dto.request.HaveTruckDto;
import com.telrenor.common.dto.request.PhoneNumberDto;
import com.telrenor.common.dto.request.TruckDetailRequestDto;
import com.telrenor.common.dto.request.TruckOwnerVerificationRequestDto;
import com.telrenor.common.dto.request.UserOdvtShareTruckRequestDto;
import com.telrenor.common.dto.response.DemandPendingActionCountResponseDto;
import com.telrenor.common.dto.response.RecommendedResponseNoViewDto;
import com.telrenor.common.dto.response.SearchResponseDto;
import com.telrenor.common.dto.response.TruckShareWithVerificationStatusResponseDto;
import com.telrenor.common.supply.enums.TenantEnum;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.IntStream;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockMultipartFile;

class SupplyClientServiceTest extends WebServiceTestBase {

    /**
     * One supply user's reply, reused for several lookups; answer turns its single quotes into
     * double quotes.
     */
    private static final String ASHA = "{'userId':7,'name':'Asha','phoneNumber':'9876543210'}";
    /**
     * A plain success reply with code 200, which the checks compare with a BaseResponseDTO of 200
     * and done.
     */
    private static final String OK = "{'code':200,'message':'done'}";

    private SupplyClientService service;

    /**
     * Runs before each test because each test starts a new server, and the client must point at it
     * before any call.
     */
    @BeforeEach
    void register() {
        service = supplyService(SupplyClientService.class);
    }

    @Test
    void userLookupsSendTheirKeysAndReturnTheUsers() throws Exception {
        SupplyUserDetailsDTO asha = new SupplyUserDetailsDTO(7, "Asha", "9876543210");
        answer(ASHA);
        // Compared by equals with a DTO built from the same id, name and phone number.
        assertEquals(asha, service.getUserDetails(7));
        arrived("GET", "/api/util/userDetails", "userId", "7");

        answer(ASHA);
        assertEquals(asha, service.getUserDetailsWithPhoneNumber("9876543210"));
        arrived("GET", "/api/util/userDetailsWithPhoneNumber", "phoneNumber", "9876543210");

        answer(ASHA);
        assertEquals(new UserDetailDto(7, "Asha", "9876543210"), service.getSupplierDetails(7));
        // getSupplierDetails sends the same id as uid rather than userId, and reads the reply as a
        // UserDetailDto.
        arrived("GET", "/api/util/supplierDetails", "uid", "7");

        // The reply's map is keyed by the user id as a JSON string, and the client reads it so
        // that get(7) with an Integer finds the user.
        answer("{'userDetailDtoList':{'7':" + ASHA + "}}");
        assertEquals("Asha", service.getSupplierDetailsBulk(new LinkedHashSet<>(List.of(3, 7))).getUserDetailDtoList()
                .get(7).getName());
        // The id set is posted as a bare JSON array; the LinkedHashSet keeps the order 3, 7 that
        // the string check needs.
        assertEquals("[3,7]", body(arrived("POST", "/api/util/supplierDetailsList")).toString());

        answer("{'supplyUserDetails':[" + ASHA + "]}");
        assertEquals(List.of(asha), service.getSupplierDetailsBulkForTenant(TenantEnum.TELRENOR,
                List.of("9876543210", "9123456780")).getSupplyUserDetails());
        // The phone numbers are joined with a comma and a space into one phone-number-list value,
        // and the tenant is sent as its constant's name.
        arrived("GET", "/api/util/supplierDetailsForTenant", "tenant", "TELRENOR",
                "phone-number-list", "9876543210, 9123456780");

        answer("{'code':200,'value':12}");
        assertEquals(12, service.getUserTripsCompleted(7, 30).getValue());
        arrived("GET", "/api/util/trips", "userId", "7", "days", "30");

        answer("{'code':200,'value':1}");
        assertEquals(1, service.getKycStatus(7).getValue());
        arrived("GET", "/api/util/user/kycstatus", "userId", "7");

        answer(ASHA);
        // createOrGetUser posts the phone number and reads the user id from a reply shaped like
        // ASHA.
        assertEquals(7, service.createOrGetUser(new PhoneNumberDto("9876543210")).getUserId());
        assertEquals("9876543210", body(arrived("POST", "/api/fos/supply/user")).get("phoneNumber").asText());

        answer("{'panNumber':'ABCDE1234F','name':'ASHA','panStatus':'VALID'}");
        NsdlPanDetailsResponseDto pan = service.fetchPanData("ABCDE1234F");
        assertEquals("ASHA", pan.getName());
        assertEquals("VALID", pan.getPanStatus());
        // The PAN number goes as the pan-number query parameter, and the reply's name and
        // panStatus are returned.
        arrived("GET", "/api/util/pan-number-info", "pan-number", "ABCDE1234F");
    }

    @Test
    void truckAssignmentCallsPostTheirBodiesAndReturnTheReply() throws Exception {
        // The OK reply must equal this value, so these calls return the reply's code and message
        // unchanged.
        BaseResponseDTO done = new BaseResponseDTO(200, "done");
        DemandAcceptDto accept = new DemandAcceptDto(41L, 7, "MH12AB1234");
        answer(OK);
        assertEquals(done, service.assignTruck(accept));
        JsonNode sent = body(arrived("POST", "/api/util/assignTruck"));
        assertEquals(41, sent.get("demandId").asInt());
        assertEquals("MH12AB1234", sent.get("truckNumber").asText());

        answer(OK);
        assertEquals(done, service.isValidAssignment(accept));
        // isValidAssignment sends exactly the same body as assignTruck, compared node by node.
        assertEquals(sent, body(arrived("POST", "/api/util/isValidAssignment")));

        DemandAcceptPriceDto priced = new DemandAcceptPriceDto();
        priced.setDemandId(41L);
        priced.setPrice(45000);
        answer(OK);
        assertEquals(done, service.assignTruckWithPrice(priced));
        sent = body(arrived("POST", "/api/util/assignTruckWithPrice"));
        assertEquals(41, sent.get("demandId").asInt());
        assertEquals(45000, sent.get("price").asInt());

        answer(OK);
        assertEquals(done, service.cancelDemand(41L));
        // The demand id goes in the path and the POST body is an empty JSON object.
        assertEquals("{}", body(arrived("POST", "/api/demand/action/41/cancel")).toString());

        answer(OK);
        assertEquals(done, service.cancelAdvance(41L));
        // cancelAdvance instead sends the demand id in the body, under demandId.
        assertEquals(41, body(arrived("POST", "/api/user/payments/cancel/advance")).get("demandId").asInt());

        answer(OK);
        assertEquals(done, service.blacklistUser("agent-3", new UserBlacklistDto(7, "fraud", "9876543210", "Asha")));
        RecordedRequest request = arrived("POST", "/api/user/blacklist");
        // The first argument, agent-3, is sent as the uid header.
        assertEquals("agent-3", request.getHeader("uid"));
        assertEquals("fraud", body(request).get("blacklistReason").asText());

        answer(OK);
        assertEquals(done, service.verifyTruckOwners(new TruckOwnerVerificationRequestDto(7, List.of("MH12AB1234"))));
        // Only the truck number list is checked, serialized as a JSON array.
        assertEquals("[\"MH12AB1234\"]",
                body(arrived("POST", "/api/util/verify/truckowner")).get("truckNumbers").toString());

        answer("{'code':200,'data':{'truckId':5,'truckNumber':'MH12AB1234','rcStatus':'APPROVED',"
                + "'dlStatus':'PENDING'}}");
        // The method returns the reply's data object, so the result carries no code and equals a
        // DTO built from the four values.
        assertEquals(new TruckShareWithVerificationStatusResponseDto(5, "MH12AB1234", KYCStatus.APPROVED,
                KYCStatus.PENDING), service.shareTruckDetails(7, 41L,
                new AddAndShareTruckRequestDto("MH12AB1234", "Ravi", "9123456780")));
        // The demand id goes in the query and the user id in the uid header.
        request = arrived("POST", "/api/util/share/truck", "demandId", "41");
        assertEquals("7", request.getHeader("uid"));
        assertEquals("Ravi", body(request).get("driverName").asText());

        TdsRequestDto tds = new TdsRequestDto();
        tds.setDemandIds(List.of(41L, 42L));
        answer("{'code':200,'tdsPercentage':1}");
        assertEquals(1, service.getTdsPercentage(tds).getTdsPercentage());
        // The demand ids are posted under demandIds, and the reply's tdsPercentage is returned.
        assertEquals("[41,42]", body(arrived("POST", "/api/util/tds/demandId")).get("demandIds").toString());
    }

    @Test
    void truckDetailsAreFoundByDemandIdsAndByTruckNumbers() throws Exception {
        String trucks = "{'truckDetails':[{'id':5,'truckNumber':'MH12AB1234'}]}";
        // The same reply is queued again below because each request takes one queued reply.
        answer(trucks);
        assertEquals("MH12AB1234", service.getTruckDetailsForDemandIds(new TruckDetailRequestDto(List.of(41L)))
                .getTruckDetails().get(0).getTruckNumber());
        // By demand ids, the list is wrapped in an object under demandIds.
        assertEquals("[41]", body(arrived("POST", "/api/util/demandIdDetails")).get("demandIds").toString());

        answer(trucks);
        assertEquals(5, service.getTruckDetailsForTruckNumbers(List.of("MH12AB1234")).getTruckDetails().get(0).getId());
        // By truck numbers, the body is the bare list, not an object.
        assertEquals("[\"MH12AB1234\"]", body(arrived("POST", "/api/util/truckDetailsForTruckNumbers")).toString());
    }

    @Test
    void aTruckJoinsTheRateExchangeWithEitherBody() throws Exception {
        String reply = "{'code':200,'data':{'isProfitable':true,'userRate':42000}}";
        answer(reply);
        // The arguments are phone, language and the truck; the first two become the pn and ln
        // headers.
        assertEquals(42000, service.addTruckInVyomRateExchange("9876543210", "hi",
                new UserOdvtShareTruckRequestDto(9, "MH12AB1234")).getData().getUserRate());
        RecordedRequest request = arrived("POST", "/api/app/pricing/rate/exchange/truck");
        assertEquals("9876543210", request.getHeader("pn"));
        assertEquals("hi", request.getHeader("ln"));
        // The body string must match exactly, so only odvtId and truckNumber are serialized here,
        // and in this order.
        assertEquals("{\"odvtId\":9,\"truckNumber\":\"MH12AB1234\"}", body(request).toString());

        answer(reply);
        // The FOS variant hits the same path but sends a HaveTruckDto, whose body also carries
        // userId.
        assertTrue(service.addTruckInVyomRateExchangeForFos("9000000001", "en", new HaveTruckDto(9, 7, "MH12AB1234"))
                .getData().getIsProfitable());
        request = arrived("POST", "/api/app/pricing/rate/exchange/truck");
        assertEquals("9000000001", request.getHeader("pn"));
        assertEquals("en", request.getHeader("ln"));
        assertEquals(7, body(request).get("userId").asInt());
    }

    @Test
    void pendingActionsAreCountedAndListed() throws Exception {
        answer("{'advanceCount':2,'podCount':1,'balanceCount':0}");
        DemandPendingActionCountResponseDto count =
                service.getDemandPendingActionCount(new DemandPendingActionCountRequestDto(7));
        assertEquals(Arrays.asList(2, 1, 0),
                Arrays.asList(count.getAdvanceCount(), count.getPodCount(), count.getBalanceCount()));
        RecordedRequest request = arrived("POST", "/api/demand/pending/action/count");
        // No language is passed, yet the request sends ln as en.
        assertEquals("en", request.getHeader("ln"));
        assertEquals(7, body(request).get("supplyUserId").asInt());

        String loads = "{'demands':[{'demandId':41}]}";
        answer(loads);
        assertEquals(41L, service.getDemandPendingAdvance("9876543210", 1700L, null, 10, true).getDemands().get(0)
                .getDemandId());
        // A null argument still names its parameter: arrived expects id with no value, and the pn
        // header carries the phone number.
        assertEquals("9876543210", arrived("GET", "/api/demand/pending/advance", "lastUpdate", "1700", "id", null,
                "limit", "10", "forceUpdate", "true").getHeader("pn"));

        answer(loads);
        assertEquals(41L, service.getDemandPendingPod("9876543210", null, 3L, 10, false).getDemands().get(0)
                .getDemandId());
        // Here lastUpdate is the null one, so it arrives as a bare name, while id is 3.
        arrived("GET", "/api/demand/pending/pod", "lastUpdate", null, "id", "3", "limit", "10", "forceUpdate", "false");

        answer(loads);
        assertEquals(41L, service.getDemandPendingBalance("9876543210", null, null, null, null).getDemands().get(0)
                .getDemandId());
        // With all four arguments null, all four parameters are still sent as names without
        // values.
        arrived("GET", "/api/demand/pending/balance", "lastUpdate", null, "id", null, "limit", null,
                "forceUpdate", null);
    }

    @Test
    void driverDetailsArePostedPutAndRead() throws Exception {
        DriverDetailDto ravi = DriverDetailDto.builder().id("d1").supplyUserId(7).name("Ravi")
                .mobile(new Mobile(true, "Nokia")).build();
        String data = "{'id':'d1','supplyUserId':7,'name':'Ravi','mobile':{'smartPhone':true,'brand':'Nokia'}}";
        // ok wraps the driver in a success reply; the client returns only its data part, compared
        // by equals.
        ok(data);
        assertEquals(ravi, service.postDriverDetail(ravi));
        // The create POST path ends in a slash, and the nested mobile object is sent as JSON.
        assertEquals("Nokia", body(arrived("POST", "/api/fos/supply/driver-details/")).at("/mobile/brand").asText());

        ok(data);
        assertEquals(ravi, service.putDriverDetail(ravi));
        // The update PUT puts the driver's own id, d1, into the path.
        assertEquals("Ravi", body(arrived("PUT", "/api/fos/supply/driver-details/d1")).get("name").asText());

        ok(data);
        assertEquals(ravi, service.getDriverDetail("d1"));
        arrived("GET", "/api/fos/supply/driver-details/d1");

        ok("[" + data + "]");
        // A list reply is read into a list of drivers, fetched by supplierUserId.
        assertEquals(List.of(ravi), service.getDriverDetailsOfSupplier(7));
        arrived("GET", "/api/fos/supply/driver-details/", "supplierUserId", "7");
    }

    @Test
    void supplierDetailsArePostedPutAndRead() throws Exception {
        SupplierDetailsDto supplier = new SupplierDetailsDto(12, 7, "Asha", "9876543210");
        String data = "{'id':12,'supplyUserId':7,'name':'Asha','phoneNumber':'9876543210'}";
        ok(data);
        assertEquals(supplier, service.postSupplierDetail(supplier));
        // The create POST path has no trailing slash, unlike the driver and guarantor create
        // paths; arrived compares the path exactly.
        assertEquals(7, body(arrived("POST", "/api/fos/supply/supplier-details")).get("supplyUserId").asInt());

        ok(data);
        assertEquals(supplier, service.putSupplierDetail(supplier));
        // The update path uses the record id 12, while the read below uses the supply user id 7.
        assertEquals("Asha", body(arrived("PUT", "/api/fos/supply/supplier-details/12")).get("name").asText());

        ok(data);
        assertEquals(supplier, service.getSupplierDetail(7));
        arrived("GET", "/api/fos/supply/supplier-details/7");
    }

    @Test
    void guarantorDetailsArePostedPutAndListed() throws Exception {
        GuarantorDetailDto guarantor = new GuarantorDetailDto("g1", 7, "Meena", "9123456780");
        String data = "{'id':'g1','supplyUserId':7,'name':'Meena','phoneNumber':'9123456780'}";
        ok(data);
        assertEquals(guarantor, service.postGuarantorDetail(guarantor));
        assertEquals("Meena", body(arrived("POST", "/api/fos/supply/guarantor-details/")).get("name").asText());

        ok(data);
        assertEquals(guarantor, service.putGuarantorDetail(guarantor));
        // The update PUT puts the guarantor's id, g1, into the path.
        assertEquals("g1", body(arrived("PUT", "/api/fos/supply/guarantor-details/g1")).get("id").asText());

        ok("[" + data + "]");
        // Guarantors are listed by supplierUserId, as drivers are.
        assertEquals(List.of(guarantor), service.getGuarantorDetailOfSupplier(7));
        arrived("GET", "/api/fos/supply/guarantor-details/", "supplierUserId", "7");
    }

    @Test
    void aDocumentIsUploadedAsMultipartAndReadInListOrAlone() throws Exception {
        MockMultipartFile file = new MockMultipartFile("file", "rc.jpg", "image/jpeg", "rc-bytes".getBytes());
        answer("{'code':200,'data':{'id':11,'url':'http://files/rc.jpg'}}");
        // The arguments are document type 3, entity type 2, entity id 7 and the file; the three
        // ids travel as query parameters.
        DocumentResponseDto uploaded = service.postDocument(3, 2, "7", file);
        assertEquals("http://files/rc.jpg", uploaded.getData().getUrl());
        RecordedRequest request = arrived("POST", "/api/fos/supply/document", "documentTypeId", "3",
                "entityTypeId", "2", "entityId", "7");
        // The file is sent as multipart form data, carrying its part name, original file name and
        // bytes.
        assertTrue(request.getHeader("Content-Type").startsWith("multipart/form-data"));
        String sent = request.getBody().readUtf8();
        assertTrue(sent.contains("name=\"file\"; filename=\"rc.jpg\""), sent);
        assertTrue(sent.contains("rc-bytes"), sent);

        String doc = "{'id':11,'documentTypeId':3,'entityId':'7','url':'http://files/rc.jpg'}";
        ok("[" + doc + "]");
        // Listing is by entity type and entity id; the reply's data array becomes the list.
        List<DocumentDto> documents = service.getDocument(2, "7");
        assertEquals(1, documents.size());
        assertEquals("http://files/rc.jpg", documents.get(0).getUrl());
        arrived("GET", "/api/fos/supply/document", "entityTypeId", "2", "entityId", "7");

        ok(doc);
        // A single document is read by its id 11 in the path, with the same entity query.
        assertEquals(3, service.getSingleDocument(2, "7", 11).getDocumentTypeId());
        arrived("GET", "/api/fos/supply/document/11", "entityTypeId", "2", "entityId", "7");
    }

    @Test
    void theConfigIsReadWithOnlyTheClientHeader() throws Exception {
        answer("{'config':{'minVersion':37}}");
        // received is used instead of arrived, which would demand the admin headers that this call
        // leaves out.
        assertEquals(37, service.getConfig().getConfig().get("minVersion"));
        RecordedRequest request = received();
        assertEquals("GET", request.getMethod());
        assertEquals("/api/util/config", request.getPath());
        assertEquals("ADMIN", request.getHeader("s"));
        // Only the client header s is sent; the v, au, ap, user and password headers must all be
        // absent.
        for (String header : List.of("v", "au", "ap", "user", "password")) {
            assertNull(request.getHeader(header), header);
        }
    }

    @Test
    void loadSearchesSendTheirFiltersAndReturnTheLoads() throws Exception {
        String found = "{'demands':[{'demandId':41}],'count':1}";
        answer(found);
        // The arguments are phone, language, latitude, longitude, lastUpdate and start.
        SearchResponseDto loads = service.getDemandSearchLatLongBased("9876543210", "hi", 18.5, 73.8, 1700L, 20);
        assertEquals(41L, loads.getDemands().get(0).getDemandId());
        RecordedRequest request = arrived("GET", "/api/fos/demand/latlong", "lastUpdate", "1700", "start", "20");
        // Phone, language and both coordinates travel as headers, the doubles as their decimal
        // text.
        assertEquals(Arrays.asList("9876543210", "hi", "18.5", "73.8"), headers(request, "pn", "ln", "lat", "lon"));

        answer(found);
        assertEquals(1, service.getLoadDetailsForFos("9000000001", "hi", List.of(41L, 42L)).getCount());
        // The load ids are joined with a comma and a space into one loadIds value.
        request = arrived("GET", "/api/fos/demand/details", "loadIds", "41, 42");
        assertEquals(Arrays.asList("9000000001", "hi"), headers(request, "pn", "ln"));

        answer(found);
        assertEquals(1, service.getRecommendedLoadsWithFilter("9000000001", "9876543210", "hi", 1700L, "hi", 20,
                "place-1", List.of(27, 29), 3, "en", "Pune", new LinkedHashSet<>(List.of(1, 2))).getCount());
        // The second phone goes in the query as pn while the first is the pn header; sets and
        // lists are joined with a comma and a space.
        request = arrived("GET", "/api/fos/demand/filtered", "startGooglePlaceId", "place-1", "sl", "en",
                "location_string", "Pune", "include-recommended-supplier", "true", "lastUpdate", "1700",
                "start", "20", "vehicleTypeId", "3", "endStateIdList", "27, 29", "vehicleTypeIdSet", "1, 2",
                "pn", "9876543210");
        assertEquals(Arrays.asList("9000000001", "hi"), headers(request, "pn", "ln"));

        answer(found);
        assertEquals(1, service.getRecommendedLoadsWithFilterExcRecommendedSupplier("9000000001", "9876543210", "hi",
                null, "hi", null, "place-1", null, null, "en", "Pune", null).getCount());
        // Unlike the pending-action calls, null filters here are left out of the query entirely,
        // and include-recommended-supplier turns to false.
        arrived("GET", "/api/fos/demand/filtered", "startGooglePlaceId", "place-1", "sl", "en",
                "location_string", "Pune", "include-recommended-supplier", "false", "pn", "9876543210");

        String recommended = "{'demands':[{'demandId':41}],'topDemands':[{'demandId':42}]}";
        answer(recommended);
        RecommendedResponseNoViewDto forFos =
                service.getRecommendedLoadsForFos("9000000001", 20, "FOS", null, 73.8, "hi");
        assertEquals(42L, forFos.getTopDemands().get(0).getDemandId());
        // A null latitude is sent as 0.0, and the language argument goes in the query as ln.
        request = arrived("GET", "/api/fos/demand/recommended", "startindex", "20", "fieldUserType", "FOS",
                "lat", "0.0", "lon", "73.8", "ln", "hi");
        // The ln header is en whatever language was passed, as in the next call too.
        assertEquals(Arrays.asList("9000000001", "en"), headers(request, "pn", "ln"));

        answer(recommended);
        assertEquals(41L, service.getLoadsWithMatchedSupplier(Set.of(41L), "hi", List.of(4, 5), true).getDemands()
                .get(0).getDemandId());
        // The demand set becomes demand-meta-data-id, and the excluded statuses are joined into
        // statuses-not-in.
        request = arrived("GET", "/api/fos/demand/loads-with-matched-supplier", "ln", "hi",
                "demand-meta-data-id", "41", "include-supplier", "true", "statuses-not-in", "4, 5");
        assertEquals("en", request.getHeader("ln"));
    }

    @Test
    void aReplyCodeOtherThanSuccessReachesTheCallerAsTransportException() throws Exception {
        // The HTTP status is a success, but a JSON code of 404 still fails the call.
        answer("{'code':404,'message':'no such supplier'}");
        TransportException e = assertThrows(TransportException.class, () -> service.getSupplierDetail(7));
        assertEquals("no such supplier", e.getMessage());
        // The reply's message becomes the exception message, under REQUEST_TYPE_ERROR_EXCEPTION.
        assertEquals(TransportErrorCodes.REQUEST_TYPE_ERROR_EXCEPTION, e.getErrorCode());
    }

    @Test
    void usersDetailsAreAskedForInChunksOfTwentyAndMergedInOrder() throws Exception {
        // Three replies are queued in advance, one for each chunk request that the single call
        // sends.
        answer("{'usersDetails':[{'userId':1},{'userId':20}]}");
        answer("{'usersDetails':[{'userId':21}]}");
        answer("{'usersDetails':[{'userId':41},{'userId':45}]}");
        // 45 ids split into chunks of 20: ids 1 to 20, 21 to 40 and 41 to 45, so three requests.
        List<Integer> ids = IntStream.rangeClosed(1, 45).boxed().collect(toList());
        List<Integer> found = new ArrayList<>();
        service.getUsersDetails(ids).getUsersDetails().forEach(user -> found.add(user.getUserId()));
        // The users from each chunk's reply are joined in request order.
        assertEquals(List.of(1, 20, 21, 41, 45), found);
        for (int[] chunk : new int[][] {{1, 20}, {21, 40}, {41, 45}}) {
            // Each chunk's ids are joined with a comma and a space into the single userIds value.
            arrived("GET", "/api/util/user/detail", "userIds",
                    IntStream.rangeClosed(chunk[0], chunk[1]).mapToObj(String::valueOf).collect(joining(", ")));
        }

        // An empty list gives an empty result without a request, so the count stays at three.
        assertTrue(service.getUsersDetails(List.of()).getUsersDetails().isEmpty());
        assertEquals(3, server.getRequestCount());
    }

    @Test
    void aLatLongSearchWithoutACoordinateSendsNothing() {
        // A null longitude makes the call throw INPUT_MISSING before anything is sent, as the zero
        // request count shows.
        TransportException e = assertThrows(TransportException.class,
                () -> service.getDemandSearchLatLongBased("9876543210", "hi", 18.5, null, null, null));
        assertEquals(TransportErrorCodes.INPUT_MISSING, e.getErrorCode());
        assertEquals(0, server.getRequestCount());
    }

    /** Answers the next call with this JSON, written with single quotes. */
    private void answer(String json) {
        // Lets the JSON be written without escaped quotes; an apostrophe meant as data would also
        // become a double quote.
        reply(json.replace('\'', '"'));
    }

    private void ok(String data) {
        // Wraps a payload as the data of a code 200 reply, the shape that the driver, supplier,
        // guarantor and document reads unwrap.
        answer("{'code':200,'data':" + data + "}");
    }

    /** Takes the request that arrived and checks its method, path, whole query and admin headers. */
    private RecordedRequest arrived(String method, String path, String... query) throws InterruptedException {
        RecordedRequest request = receivedAdminCall(method, path);
        HttpUrl url = request.getRequestUrl();
        // Query arguments come in name, value pairs; an odd count throws at query[i + 1].
        Map<String, String> expected = new HashMap<>();
        for (int i = 0; i < query.length; i += 2) {
            // A null value still adds the key, so the name must arrive with no value; a missing
            // name would make the maps differ in size.
            expected.put(query[i], query[i + 1]);
        }
        Map<String, String> sent = new HashMap<>();
        // Only the first value of a repeated name is kept.
        url.queryParameterNames().forEach(name -> sent.put(name, url.queryParameter(name)));
        assertEquals(expected, sent);
        return request;
    }

    private static List<String> headers(RecordedRequest request, String... names) {
        // A header that was not sent shows up as null in its place.
        return Arrays.stream(names).map(request::getHeader).collect(toList());
    }
}
