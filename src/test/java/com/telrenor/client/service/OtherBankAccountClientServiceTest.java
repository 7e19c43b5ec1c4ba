/*
 * Checks OtherBankAccountClientService's KYC calls for another bank account. Each call goes under
 * a path built from the user id and phone number and carries the admin headers. Its other inputs
 * go as query parameters or a JSON body, and the reply is read into the DTO the method returns,
 * including fields such as lastUpdate and the users list.
 */
package com.telrenor.client.service;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.telrenor.athena.base.common.KYCStatus;
import com.telrenor.client.WebServiceTestBase;
import com.telrenor.client.response.UserDetailWithKyc;
import com.telrenor.common.dto.request.CrmKycDetailsRequestDto;
import com.telrenor.common.dto.response.CrmKycDetailsResponseDtoV3;
import com.telrenor.common.dto.response.KycUsers;
import com.telrenor.common.supply.enums.KycType;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.jupiter.api.Test;

class OtherBankAccountClientServiceTest extends WebServiceTestBase {

    /**
     * User id 42 and phone number 9876543210, taken from each call's arguments, in that order in
     * the path.
     */
    private static final String PATH = "/api/v1/crm/otba/42/9876543210/kyc";

    private OtherBankAccountClientService otba() {
        return supplyService(OtherBankAccountClientService.class);
    }

    @Test
    void anOtherBankAccountsKycDetailIsRead() throws Exception {
        reply("{\"code\":200,\"userId\":42,\"kycType\":\"BANK_ACCOUNT\",\"kycStatus\":\"PENDING\"}");

        CrmKycDetailsResponseDtoV3 response = otba().getOtherBankAccountKycDetail(42, "9876543210");

        // A plain read sends no query at all, so query() is null.
        assertNull(assertArrived(received(), "GET", PATH).query());
        assertEquals(KycType.BANK_ACCOUNT, response.getKycType());
        assertEquals(KYCStatus.PENDING, response.getKycStatus());
    }

    @Test
    void anOtherBankAccountsKycDetailIsUpdated() throws Exception {
        reply("{\"code\":200,\"userId\":42,\"kycStatus\":\"APPROVED\",\"lastUpdate\":1800}");

        // The arguments are user id, phone, KYC type, the document to write and a lastUpdate of
        // 1700; the reply's 1800 is what comes back.
        CrmKycDetailsResponseDtoV3 response = otba().updateOtherBankAccountKycDetail(42, "9876543210",
                KycType.BANK_ACCOUNT, new CrmKycDetailsRequestDto(42, "001122334455", KYCStatus.APPROVED), 1700L);

        RecordedRequest request = received();
        HttpUrl url = assertArrived(request, "PUT", PATH);
        // The type travels as the kyc-type query parameter and lastUpdate as a query parameter
        // too, while the document goes in the JSON body.
        assertEquals("BANK_ACCOUNT", url.queryParameter("kyc-type"));
        assertEquals("1700", url.queryParameter("lastUpdate"));
        assertEquals("001122334455", body(request).get("documentNumber").asText());
        assertEquals(KYCStatus.APPROVED, response.getKycStatus());
        assertEquals(1800L, response.getLastUpdate());
    }

    @Test
    void usersWithTheSameDocumentAreFoundByTypeAndNumberInTheQuery() throws Exception {
        reply("{\"code\":200,\"users\":[{\"userId\":8,\"kycStatus\":\"APPROVED\"}]}");

        // Type PAN and number ABCDE1234F become kyc-type and doc-number on the /doc path.
        KycUsers response = otba().getUserWithSameDocument(42, "9876543210", KycType.PAN, "ABCDE1234F");

        HttpUrl url = assertArrived(received(), "GET", PATH + "/doc");
        assertEquals("PAN", url.queryParameter("kyc-type"));
        assertEquals("ABCDE1234F", url.queryParameter("doc-number"));
        assertEquals(8, response.getUsers().get(0).getUserId());
    }

    @Test
    void usersWithTheSameBankAccountAreFoundByAccountAndIfsc() throws Exception {
        reply("{\"code\":200,\"users\":[{\"userId\":9}]}");

        // The account number and IFSC become bankAccNumber and ifsc on the /bank-account path.
        KycUsers response = otba().getUsersWithSameBankAccount(42, "9876543210", "001122334455", "HDFC0000123");

        HttpUrl url = assertArrived(received(), "GET", PATH + "/bank-account");
        assertEquals("001122334455", url.queryParameter("bankAccNumber"));
        assertEquals("HDFC0000123", url.queryParameter("ifsc"));
        assertEquals(9, response.getUsers().get(0).getUserId());
    }

    @Test
    void anOtherBankAccountsKycIsRejectedWithABodilessPut() throws Exception {
        // This reply has no code field, yet it is still read and returned.
        reply("{\"userId\":42,\"name\":\"Ravi\",\"kycStatus\":\"REJECTED\"}");

        UserDetailWithKyc response = otba().rejectKycStatus(42, "9876543210", KycType.BANK_ACCOUNT);

        RecordedRequest request = received();
        // The query is exactly kyc-type=BANK_ACCOUNT and the PUT has an empty body, so rejecting
        // needs only the type.
        assertEquals("kyc-type=BANK_ACCOUNT", assertArrived(request, "PUT", PATH + "/reject").query());
        assertEquals(0, request.getBodySize());
        assertEquals("Ravi", response.getName());
        assertEquals(KYCStatus.REJECTED, response.getKycStatus());
    }
}
