/*
 * Implements the CRM KYC client over a shared TransportService, building endpoint URLs under one
 * registered base and sending the same admin headers with every request. registerWebServiceUrl
 * must run first: it fixes the base URL, registers it with the transport under the "api.supply"
 * key, and stores the source name and credentials that getAdminHeader reads. Most remote methods
 * throw NullPointerException for missing required arguments, fill a path and query parameters, and
 * hand a typed GET or PUT to the transport. Each returns the transport's result unchanged.
 */
package com.telrenor.client.service.impl;

import com.telrenor.athena.base.common.KYCStatus;
import com.telrenor.athena.base.enums.RequestSourceEnum;
import com.telrenor.athena.base.exception.TransportException;
import com.telrenor.athena.base.service.TransportService;
import com.telrenor.client.response.UserDetailWithKyc;
import com.telrenor.client.service.SupplyCrmClientService;
import com.telrenor.common.constants.SupplyClientConstants;
import com.telrenor.common.dto.request.CrmKycDetailsRequestDto;
import com.telrenor.common.dto.response.CrmKycDetailsResponseDto;
import com.telrenor.common.dto.response.CrmKycDetailsResponseDtoV2;
import com.telrenor.common.dto.response.KycDetailBulkResponseDto;
import com.telrenor.common.dto.response.KycUsers;
import com.telrenor.common.dto.response.SearchResponseDto;
import com.telrenor.common.supply.enums.KycType;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.validation.Valid;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.ParameterizedTypeReference;
import org.springframework.stereotype.Service;

@Service
public class SupplyCrmClientServiceImpl implements SupplyCrmClientService {


    /**
     * Appended to the caller's base URL, so every endpoint below lives under base + "/api"; for
     * example, base "x" gives "x/api/crm/kyc".
     */
    private static final String BASE_URL = "/api";


    /**
     * Key under which the base URL is registered with TransportService; every request passes this
     * same key again.
     */
    private static final String INITIALS = "api.supply";

    /**
     * Set only by registerWebServiceUrl. Until that call it is null, and every endpoint string
     * would then start with "null/crm/".
     */
    private String webUrl;

    /**
     * client, user and password are likewise filled by registerWebServiceUrl and read on each call
     * through getAdminHeader. A later registration replaces them for all subsequent requests of
     * this singleton Spring bean.
     */
    private String client;

    private String user;

    private String password;

    @Autowired
    private TransportService transportService;

    @Override
    public void registerWebServiceUrl(String baseUrl, RequestSourceEnum sourceEnum, String adminUser, String adminPassword) {
        this.webUrl = baseUrl + BASE_URL;
        transportService.registerService(webUrl, INITIALS);
        // The enum constant's name is what goes into the "s" header.
        this.client = sourceEnum.name();
        this.user = adminUser;
        this.password = adminPassword;
    }

    /**
     * Builds a fresh map per call, so no request shares or mutates another request's headers. It
     * holds four entries: the minimum supported version, the source name, the admin user and the
     * admin password.
     */
    private Map<String, String> getAdminHeader() {
        Map<String, String> headers = new HashMap<>(6);
        headers.put("v", SupplyClientConstants.MIN_VERSION_SUPPORT.toString());
        headers.put("s", client);
        headers.put("au", user);
        headers.put("ap", password);
        return headers;
    }

    @Override
    public KycDetailBulkResponseDto getKycDetails(Long lastUpdate, KYCStatus status) throws TransportException {
        // status is required because its name becomes the kycStatus parameter, while lastUpdate
        // defaults to 0. For example, (null, S) sends lastUpdate=0 and kycStatus=S.
        if (status == null){
            throw new NullPointerException("KYCStatus can not be null");
        }
        if (lastUpdate == null){
            lastUpdate = 0L;
        }
        Map<String, String> headers = getAdminHeader();
        Map<String, String> params = new HashMap<>();
        params.put("lastUpdate", String.valueOf(lastUpdate));
        params.put("kycStatus", status.name());
        String endPoint = String.format("%s/crm/kyc", this.webUrl);
        KycDetailBulkResponseDto response = transportService.executeGetGeneric(new ParameterizedTypeReference<KycDetailBulkResponseDto>() {}, endPoint, params, headers, INITIALS);
        return response;
    }

    @Override
    public CrmKycDetailsResponseDto updateOverAllKycStatus(@Valid CrmKycDetailsRequestDto kycDetailsRequestDto) throws TransportException {
        // Shares the /crm/kyc path with getKycDetails but uses PUT, with the DTO as the body and
        // no query parameters.
        if (kycDetailsRequestDto == null) {
            throw new NullPointerException("KYCStatus can not be null");
        }
        Map<String, String> headers = getAdminHeader();
        String endPoint = String.format("%s/crm/kyc", this.webUrl);
        CrmKycDetailsResponseDto response = transportService.executePutGeneric(endPoint, kycDetailsRequestDto, null, headers, new ParameterizedTypeReference<CrmKycDetailsResponseDto>() {}, INITIALS);
        return response;
    }

    @Override
    public CrmKycDetailsResponseDtoV2 getUserKycDetail(Integer userId, KycType type) throws TransportException {
        if (userId == null) {
            throw new NullPointerException("userId can not be null");
        }
        Map<String, String> headers = getAdminHeader();
        Map<String, String> params = new HashMap<>();
        // kyc-type is sent only when a type is given, so a null type leaves the query empty.
        // userId 42 yields base/api/crm/user/42/kyc.
        if (type != null)
            params.put("kyc-type", type.name());

        String endPoint = String.format("%s/crm/user/%d/kyc", this.webUrl, userId);
        CrmKycDetailsResponseDtoV2 response = transportService.executeGetGeneric(new ParameterizedTypeReference<CrmKycDetailsResponseDtoV2>() {}, endPoint, params, headers, INITIALS);
        return response;
    }

    @Override
    public CrmKycDetailsResponseDtoV2 updateUserKycDetail(Integer userId, KycType kycType, CrmKycDetailsRequestDto kycDetailsRequestDto, Long lastUpdatedTime) throws TransportException {
        // userId, kycType and lastUpdatedTime are all required, but the request body is not
        // checked and is passed on as given.
        if (userId == null) {
            throw new NullPointerException("userId can not be null.");
        }
        if (kycType == null){
            throw new NullPointerException("kycType can not be null.");
        }
        if (lastUpdatedTime == null) {
            throw new NullPointerException("lastUpdatedTime can not be null.");
        }

        Map<String, String> headers = getAdminHeader();
        Map<String, String> params = new HashMap<>();
        params.put("kyc-type", kycType.name());
        // The caller's timestamp travels as lastUpdate next to the body on the same path that
        // getUserKycDetail reads.
        params.put("lastUpdate", lastUpdatedTime.toString());

        String endPoint = String.format("%s/crm/user/%d/kyc", this.webUrl, userId);
        CrmKycDetailsResponseDtoV2 response = transportService.executePutGeneric(endPoint,kycDetailsRequestDto, params, headers, new ParameterizedTypeReference<CrmKycDetailsResponseDtoV2>(){}, INITIALS);
        return response;

    }

    @Override
    public KycUsers getUserWithSameDocument(Integer userId, KycType kycType, String docNumber) throws TransportException {
        // Checks run in the order kycType, docNumber, userId, so when several are null the kycType
        // message is the one raised.
        if (kycType == null){
            throw new NullPointerException("kycType can not be null");
        }
        if (docNumber == null) {
            throw new NullPointerException("docNumber can not be null.");
        }
        if (userId == null) {
            throw new NullPointerException("userId can not be null.");
        }
        Map<String, String> headers = getAdminHeader();
        // docNumber is inserted into the path as given; for example, user 7, type T and document D
        // give base/api/crm/user/7/kyc/T/D. No query parameters are sent.
        String endPoint = String.format("%s/crm/user/%d/kyc/%s/%s", this.webUrl, userId, kycType.name(), docNumber);
        KycUsers response = transportService.executeGetGeneric(new ParameterizedTypeReference<KycUsers>() {}, endPoint, null, headers, INITIALS);
        return response;
    }

    @Override
    public UserDetailWithKyc rejectKycStatus(Integer userId, KycType kycType) throws TransportException {
        if (userId == null) {
            throw new NullPointerException("userId can not be null");
        }
        if (kycType == null) {
            throw  new NullPointerException("KycType can not be null");
        }
        Map<String, String> headers = getAdminHeader();
        Map<String, String> params = new HashMap<>();
        params.put("kyc-type", kycType.name());
        String endPoint = String.format("%s/crm/user/%d/kyc/reject", this.webUrl, userId);
        // PUT with a null body: the user id in the path and the kyc-type parameter carry the whole
        // request.
        UserDetailWithKyc response = transportService.executePutGeneric(endPoint, null, params, headers, new ParameterizedTypeReference<UserDetailWithKyc>() {}, INITIALS);
        return response;
    }
    
    @Override
	public SearchResponseDto getRecommendedLoadsWithFilter(Integer truckId,
			String userCurrentCity, List<Integer> vehicleIds,
			Set<Integer> vehicleTypeIdSet) throws TransportException {
		// Unlike the other methods there are no null checks here. A null truckId, vehicleIds or
		// vehicleTypeIdSet fails with NullPointerException from toString before any request is
		// sent, while a null userCurrentCity goes into the HashMap as is.
		Map<String, String> headers = getAdminHeader();
		Map<String, String> params = new HashMap<>();
		// truckId goes out as the start parameter and vehicleIds as endStateIdList.
		params.put("start", truckId.toString());
		params.put("startGooglePlaceId", userCurrentCity);
		// Collections are sent via toString, so List.of(1, 2) becomes the text "[1, 2]". The set's
		// text follows that set's own iteration order.
		params.put("endStateIdList", vehicleIds.toString());
		params.put("vehicleTypeIdSet", vehicleTypeIdSet.toString());
		// Uses executeGet with a Class target instead of a ParameterizedTypeReference, and plain
		// concatenation instead of String.format.
		SearchResponseDto response = transportService.executeGet(webUrl+"/crm/filteredDemands", params, headers,
				SearchResponseDto.class, INITIALS);
		return response;
	}

}
