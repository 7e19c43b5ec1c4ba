/*
 * Tests the truck accessory client: vendor list, accessory summaries, transactions, voucher
 * lookup, available trucks and install. Most calls are GETs whose arguments become query
 * parameters. query() flattens them into a map, so an equality check on the whole map shows that
 * no parameter is missing or extra. The tests pin down the encoding. A list of types becomes enum
 * names joined by commas, an empty list becomes empty text, a null Long becomes the text "null",
 * and enums go by name. POST calls send DTOs as JSON bodies. TRANSACTION is a shared reply that
 * assertTransaction checks after each of the three calls returning a transaction.
 */
package com.telrenor.client.service;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.dortavik.fleet.common.dto.accessory.TruckAccessoryVendorDto;
import com.dortavik.fleet.common.dto.accessory.response.TruckAccessoryVendorsResponseDto;
import com.fasterxml.jackson.databind.JsonNode;
import com.telrenor.athena.base.dto.BaseResponseDTO;
import com.telrenor.client.WebServiceTestBase;
import com.telrenor.common.dto.TruckAccessoryDto;
import com.telrenor.common.dto.TruckAccessoryTransactionDto;
import com.telrenor.common.dto.TruckAccessoryVendorSummaryDto;
import com.telrenor.common.dto.enums.TruckAccessoryCreationSourceEnum;
import com.telrenor.common.dto.enums.TruckAccessoryPaymentMode;
import com.telrenor.common.dto.enums.TruckAccessoryState;
import com.telrenor.common.dto.enums.TruckAccessoryTransactionStatus;
import com.telrenor.common.dto.enums.TruckAccessoryTransactionTypeEnum;
import com.telrenor.common.dto.enums.TruckAccessoryType;
import com.telrenor.common.dto.request.TruckAccessoryInstallRequestDto;
import com.telrenor.common.dto.request.TruckAccessoryTransactionRequestDto;
import com.telrenor.common.dto.response.TruckAccessoryListResponseDto;
import com.telrenor.common.dto.response.TruckAccessoryTransactionListResponseDto;
import com.telrenor.common.dto.response.TruckAccessoryVendorSummaryResponseDto;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.mockwebserver.RecordedRequest;

import org.junit.jupiter.api.Test;

class TruckAccessoryClientServiceTest extends WebServiceTestBase {

    /**
     * Sets all seven fields that assertTransaction checks, including extraFieldsData as a
     * string-to-string map.
     */
    private static final String TRANSACTION = "{\"status\":\"PENDING\",\"vendorId\":4,\"numDevices\":2,"
            + "\"voucherCode\":\"V-77\",\"paymentMode\":\"VOUCHER\",\"truckNumbers\":[\"KA01AB1234\"],"
            + "\"extraFieldsData\":{\"FOS_ID\":\"42\"}}";

    private TruckAccessoryClientService service() {
        return supplyService(TruckAccessoryClientService.class);
    }

    /** The decoded query parameters, each name with its one value. */
    private static Map<String, String> query(RecordedRequest request) {
        // queryParameter returns the first value for a name, so a repeated name would keep only
        // one value here; HashMap equality ignores parameter order.
        Map<String, String> query = new HashMap<>();
        request.getRequestUrl().queryParameterNames()
                .forEach(name -> query.put(name, request.getRequestUrl().queryParameter(name)));
        return query;
    }

    @Test
    void getVendorListSendsTheTypesJoinedByCommasAndReturnsTheVendors() throws Exception {
        reply("{\"code\":200,\"truckAccessoryVendors\":[{\"id\":4,\"name\":\"Trakr\",\"truckAccessoryType\":\"GPS\"}],"
                + "\"defaultVendorId\":4,\"truckId\":9,\"lastUpdate\":1700,\"count\":1}");

        TruckAccessoryVendorsResponseDto vendors = service()
                .getVendorList(List.of(TruckAccessoryType.GPS, TruckAccessoryType.FASTAG), 1600L);

        RecordedRequest request = receivedAdminCall("GET", "/api/truck/accessory/vendorList");
        // The types list is sent in its own order as GPS,FASTAG, and lastUpdate 1600L as plain
        // digits.
        assertEquals(Map.of("lastUpdate", "1600", "truckAccessoryTypes", "GPS,FASTAG"), query(request));
        assertEquals(List.of(new TruckAccessoryVendorDto(4L, "Trakr", TruckAccessoryType.GPS)),
                vendors.getTruckAccessoryVendors());
        assertEquals(4L, vendors.getDefaultVendorId());
        assertEquals(9, vendors.getTruckId());
        assertEquals(1700L, vendors.getLastUpdate());
        assertEquals(1, vendors.getCount());
    }

    @Test
    void getTruckAccessoryListSendsAnEmptyTypeListAsEmptyTextAndReturnsTheAccessories() throws Exception {
        reply("{\"truckAccessories\":[{\"truckNumber\":\"KA01AB1234\",\"vendorId\":4,"
                + "\"truckAccessoryType\":\"GPS\",\"state\":\"TRACKING\"}],\"lastUpdate\":1700}");

        // The arguments are (supplier 31, vendor 4L, creation source, types, lastUpdate 1600L),
        // and each becomes its own query parameter below.
        TruckAccessoryListResponseDto list = service().getTruckAccessoryList(31, 4L,
                TruckAccessoryCreationSourceEnum.ANDROID, Collections.emptyList(), 1600L);

        RecordedRequest request = receivedAdminCall("GET", "/api/truck/accessory/summary");
        // The empty type list is still sent, as a parameter with empty text, not left out.
        assertEquals(Map.of("lastUpdate", "1600", "vendorId", "4", "supplierUserId", "31",
                "truckAccessoryTypes", "", "creationSourceEnum", "ANDROID"), query(request));
        assertEquals(List.of(new TruckAccessoryDto("KA01AB1234", 4L, TruckAccessoryType.GPS,
                TruckAccessoryState.TRACKING)), list.getTruckAccessories());
        assertEquals(1700L, list.getLastUpdate());
    }

    @Test
    void getTruckAccessorySummaryByVendorSendsANullLastUpdateAsTheTextNull() throws Exception {
        reply("{\"truckAccessoryVendorSummaries\":[{\"vendorId\":4,\"vendorName\":\"Trakr\","
                + "\"truckAccessoryType\":\"GPS\",\"creationSource\":\"WEB\",\"transactionType\":\"PAYMENT\","
                + "\"numTrucks\":3}]}");

        // lastUpdate is passed as null to show how a missing value is encoded.
        TruckAccessoryVendorSummaryResponseDto summary = service()
                .getTruckAccessorySummaryByVendor(31, List.of(TruckAccessoryType.GPS), null);

        RecordedRequest request = receivedAdminCall("GET", "/api/truck/accessory/summaryByVendor");
        // The null Long arrives as the four-letter text null, not as an absent parameter.
        assertEquals(Map.of("lastUpdate", "null", "supplierUserId", "31", "truckAccessoryTypes", "GPS"),
                query(request));
        TruckAccessoryVendorSummaryDto vendor = summary.getTruckAccessoryVendorSummaries().get(0);
        assertEquals(4L, vendor.getVendorId());
        assertEquals("Trakr", vendor.getVendorName());
        assertEquals(TruckAccessoryType.GPS, vendor.getTruckAccessoryType());
        assertEquals(TruckAccessoryCreationSourceEnum.WEB, vendor.getCreationSource());
        assertEquals(TruckAccessoryTransactionTypeEnum.PAYMENT, vendor.getTransactionType());
        assertEquals(3, vendor.getNumTrucks());
    }

    @Test
    void getTruckAccessoryTransactionsByVendorSendsTheEnumNamesAndReturnsTheTransactions() throws Exception {
        // The list reply embeds TRANSACTION, so the first element must pass assertTransaction.
        reply("{\"truckAccessoryTransactions\":[" + TRANSACTION + "],\"lastUpdate\":1700,\"count\":1}");

        TruckAccessoryTransactionListResponseDto transactions = service().getTruckAccessoryTransactionsByVendor(31,
                4L, TruckAccessoryCreationSourceEnum.ADMIN, TruckAccessoryTransactionTypeEnum.REGISTRATION, 1600L);

        RecordedRequest request = receivedAdminCall("GET", "/api/truck/accessory/transactions");
        assertEquals(Map.of("lastUpdate", "1600", "vendorId", "4", "supplierUserId", "31",
                "creationSource", "ADMIN", "transactionType", "REGISTRATION"), query(request));
        assertTransaction(transactions.getTruckAccessoryTransactions().get(0));
        assertEquals(1, transactions.getCount());
    }

    @Test
    void initiateTransactionPostsTheRequestAndReturnsTheTransaction() throws Exception {
        reply(TRANSACTION);
        // The constructor arguments line up with the body fields checked below: supplier 31,
        // vendor 4L, type, transaction type, source, payment mode, 2 devices and the truck list.
        TruckAccessoryTransactionRequestDto transaction = new TruckAccessoryTransactionRequestDto(31, 4L,
                TruckAccessoryType.GPS, TruckAccessoryTransactionTypeEnum.PAYMENT,
                TruckAccessoryCreationSourceEnum.ANDROID, TruckAccessoryPaymentMode.VOUCHER, 2, List.of("KA01AB1234"));

        TruckAccessoryTransactionDto created = service().initiateTransaction(transaction);

        RecordedRequest request = receivedAdminCall("POST", "/api/truck/accessory/transaction");
        // No query string: everything for this call travels in the JSON body.
        assertNull(request.getRequestUrl().query());
        JsonNode sent = body(request);
        assertEquals(31, sent.get("supplierUserId").asInt());
        assertEquals(4, sent.get("vendorId").asInt());
        assertEquals("GPS", sent.get("truckAccessoryType").asText());
        assertEquals("PAYMENT", sent.get("transactionType").asText());
        assertEquals("ANDROID", sent.get("creationSource").asText());
        assertEquals("VOUCHER", sent.get("paymentMode").asText());
        assertEquals(2, sent.get("numDevices").asInt());
        assertEquals("KA01AB1234", sent.get("truckNumbers").get(0).asText());
        assertTransaction(created);
    }

    @Test
    void getTransactionForVoucherSendsTheCodeAndReturnsTheTransaction() throws Exception {
        reply(TRANSACTION);

        TruckAccessoryTransactionDto transaction = service().getTransactionForVoucher("V-77");

        // This path sits under /api/transaction, outside /api/truck/accessory, and the code is the
        // only parameter.
        RecordedRequest request = receivedAdminCall("GET", "/api/transaction/voucherCode");
        assertEquals(Map.of("voucherCode", "V-77"), query(request));
        assertTransaction(transaction);
    }

    @Test
    void getAvailableTrucksReturnsTheTruckNumbers() throws Exception {
        // The reply is a bare JSON array, decoded straight into a list of strings.
        reply("[\"KA01AB1234\",\"KA02CD5678\"]");

        List<String> trucks = service().getAvailableTrucks(31, TruckAccessoryType.FASTAG);

        RecordedRequest request = receivedAdminCall("GET", "/api/trucks/available");
        assertEquals(Map.of("supplierUserId", "31", "truckAccessoryType", "FASTAG"), query(request));
        assertEquals(List.of("KA01AB1234", "KA02CD5678"), trucks);
    }

    @Test
    void installAccessorySendsTheTruckNumberInTheQueryAndTheDtoAsBody() throws Exception {
        reply("{\"code\":200,\"message\":\"installed\"}");

        BaseResponseDTO response = service().installAccessory("KA01AB1234",
                new TruckAccessoryInstallRequestDto(31, 4L, TruckAccessoryType.GPS));

        RecordedRequest request = receivedAdminCall("POST", "/api/install");
        // The truck number goes only in the query, and the DTO is the body.
        assertEquals(Map.of("truckNumber", "KA01AB1234"), query(request));
        JsonNode sent = body(request);
        assertEquals(31, sent.get("supplierUserId").asInt());
        assertEquals(4, sent.get("vendorId").asInt());
        assertEquals("GPS", sent.get("truckAccessoryType").asText());
        // The whole response is compared with equals against code 200 and the reply's message.
        assertEquals(new BaseResponseDTO(200, "installed"), response);
    }

    /**
     * Checks each of the seven fields of TRANSACTION on a decoded transaction, including the enum
     * status and payment mode.
     */
    private static void assertTransaction(TruckAccessoryTransactionDto transaction) {
        assertEquals(TruckAccessoryTransactionStatus.PENDING, transaction.getStatus());
        assertEquals(4L, transaction.getVendorId());
        assertEquals(2, transaction.getNumDevices());
        assertEquals("V-77", transaction.getVoucherCode());
        assertEquals(TruckAccessoryPaymentMode.VOUCHER, transaction.getPaymentMode());
        assertEquals(List.of("KA01AB1234"), transaction.getTruckNumbers());
        // The extra field's value stays the string "42" and is not turned into a number.
        assertEquals(Map.of("FOS_ID", "42"), transaction.getExtraFieldsData());
    }
}
