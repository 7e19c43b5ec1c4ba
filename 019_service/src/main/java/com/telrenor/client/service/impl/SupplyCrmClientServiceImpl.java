/*
 * Turns each supply CRM call into an HTTP request made through the injected TransportService.
 * registerWebServiceUrl sets the state that every other method reads: a base URL with "/api"
 * appended, registered with the transport under the "api.supply" key, plus the source name and
 * credentials. Each request method builds a fresh header map through getAdminHeader, adds its
 * query parameters, formats an endpoint under the base URL and asks the transport for a typed
 * result through a ParameterizedTypeReference, always passing the same key. Transport failures
 * reach the caller as TransportException.
 */
package com.telrenor.client.service.impl;

import com.telrenor.athena.base.common.KYCStatus;
import com.telrenor.athena.base.common.Protocol;
import com.telrenor.athena.base.dto.BaseRequestDTO;
import com.telrenor.athena.base.dto.BaseResponseDTO;
import com.telrenor.athena.base.dto.response.BooleanResponseDto;
import com.telrenor.athena.base.enums.RequestSourceEnum;
import com.telrenor.athena.base.exception.TransportException;
import com.telrenor.athena.base.service.TransportService;
import com.telrenor.client.response.UserDetailWithKyc;
import com.telrenor.client.service.SupplyCrmClientService;
import com.telrenor.common.constants.SupplyClientConstants;
import com.telrenor.common.dto.request.CrmDemandAcceptDto;
import com.telrenor.common.dto.request.CrmKycDetailsRequestDto;
import com.telrenor.common.dto.request.MandatoryTruckInfo;
import com.telrenor.common.dto.request.TruckRequestDto;
import com.telrenor.common.dto.response.CrmKycDetailsResponseDto;
import com.telrenor.common.dto.response.CrmKycDetailsResponseDtoV3;
import com.telrenor.common.dto.response.CrmTrucksResponseDto;
import com.telrenor.common.dto.response.KycDetailBulkResponseDto;
import com.telrenor.common.dto.response.KycUsers;
import com.telrenor.common.dto.response.LoadsStatusListResponseDto;
import com.telrenor.common.dto.response.SearchResponseDto;
import com.telrenor.common.dto.response.TruckDetailResponseDto;
import com.telrenor.common.supply.enums.KycType;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.validation.Valid;
import javax.validation.constraints.NotNull;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.ParameterizedTypeReference;
import org.springframework.stereotype.Service;

/**
 * As a Spring bean with default scope, one instance and its stored URL and credentials are shared
 * by every caller that injects it, so a second registerWebServiceUrl call replaces them for all of
 * those callers.
 */
@Service
public class SupplyCrmClientServiceImpl implements SupplyCrmClientService {

    private static final String BASE_URL = "/api";
    /**
     * Given to TransportService at registration and passed again as the final argument of every
     * request.
     */
    private static final String INITIALS = "api.supply";

    /**
     * Stays null until registerWebServiceUrl runs, and endpoints built before then start with the
     * text "null".
     */
    private String webUrl;
    /**
     * Holds the name of the RequestSourceEnum constant, which is sent as the "s" header.
     */
    private String client;
    private String user;
    /**
     * Sent with user as the "ap" and "au" headers on every request.
     */
    private String password;

    @Autowired
    private TransportService transportService;


    @Override
    public void registerWebServiceUrl(String webUrl, RequestSourceEnum client, String user, String password) {
        this.webUrl = webUrl + BASE_URL;
        transportService.registerService(this.webUrl, INITIALS);
        // A null client throws NullPointerException here, after the URL has already been stored
        // and registered.
        this.client = client.name();
        this.user = user;
        this.password = password;
    }

    private Map<String, String> getAdminHeader() {
        // A new mutable map is built for each call, so cancelTruck, addTruck and the truck listing
        // can add a "uid" header without it reaching other requests.
        Map<String, String> headers = new HashMap<>(6);
        headers.put("v", SupplyClientConstants.MIN_VERSION_SUPPORT.toString());
        headers.put("s", client);
        headers.put("au", user);
        headers.put("ap", password);
        return headers;
    }


    @Override
    public KycDetailBulkResponseDto getKycDetails(Long lastUpdate, @NotNull KYCStatus kycStatus) throws TransportException {
        if (lastUpdate == null) {
            // A missing timestamp is sent as "lastUpdate=0".
            lastUpdate = 0L;
        }

        Map<String, String> headers = getAdminHeader();
        Map<String, String> params = new HashMap<>();
        params.put("lastUpdate", String.valueOf(lastUpdate));
        // Throws NullPointerException when kycStatus is null, before any request is sent.
        params.put("kycStatus", kycStatus.name());

        String endPoint = String.format("%s/crm/kyc", webUrl);
        KycDetailBulkResponseDto response = transportService.executeGetGeneric(new ParameterizedTypeReference<KycDetailBulkResponseDto>() {
        }, endPoint, params, headers, INITIALS);
        return response;
    }

    @Override
    public CrmKycDetailsResponseDto updateOverAllKycStatus(@NotNull @Valid CrmKycDetailsRequestDto crmKycDetailsRequestDto) throws TransportException {
        Map<String, String> headers = getAdminHeader();

        // This is the same path that getKycDetails reads with GET, and here it is written with
        // PUT.
        String endPoint = String.format("%s/crm/kyc", webUrl);
        // Passing null params sends no query parameters, and the DTO becomes the request body.
        CrmKycDetailsResponseDto response = transportService.executePutGeneric(endPoint, crmKycDetailsRequestDto, null, headers,
                new ParameterizedTypeReference<CrmKycDetailsResponseDto>() {
                }, INITIALS);
        return response;
    }

    @Override
    public CrmKycDetailsResponseDtoV3 getUserKycDetail(@NotNull Integer uid, KycType kycType) throws TransportException {
        Map<String, String> headers = getAdminHeader();
        Map<String, String> params = new HashMap<>();
        // The "kyc-type" parameter is left out entirely when no type is given.
        if (kycType != null) {
            params.put("kyc-type", kycType.name());
        }

        // A uid of 42 gives ".../api/crm/user/42/kyc", and a null uid is formatted as "null".
        String endPoint = String.format("%s/crm/user/%d/kyc", webUrl, uid);
        CrmKycDetailsResponseDtoV3 response = transportService.executeGetGeneric(new ParameterizedTypeReference<CrmKycDetailsResponseDtoV3>() {
        }, endPoint, params, headers, INITIALS);
        return response;
    }

    @Override
    public CrmKycDetailsResponseDtoV3 updateUserKycDetail(@NotNull Integer uid,
                                                          @NotNull KycType kycType,
                                                          @NotNull CrmKycDetailsRequestDto crmKycDetailsRequestDto,
                                                          @NotNull Long lastUpdatedTime) throws TransportException {

        Map<String, String> headers = getAdminHeader();
        Map<String, String> params = new HashMap<>();
        params.put("kyc-type", kycType.name());
        // Unlike getKycDetails, a null timestamp is not given a default, so it throws
        // NullPointerException here.
        params.put("lastUpdate", lastUpdatedTime.toString());

        String endPoint = String.format("%s/crm/user/%d/kyc", webUrl, uid);
        CrmKycDetailsResponseDtoV3 response = transportService.executePutGeneric(endPoint, crmKycDetailsRequestDto, params,
                headers, new ParameterizedTypeReference<CrmKycDetailsResponseDtoV3>() {
                }, INITIALS);
        return response;
    }

    @Override
    public KycUsers getUserWithSameDocument(@NotNull Integer uid, @NotNull KycType kycType,
                                            @NotNull String docNumber) throws TransportException {

        Map<String, String> headers = getAdminHeader();

        // The type name and docNumber go into the path as they are, so a docNumber that contains
        // "/" adds extra path segments.
        String endPoint = String.format("%s/crm/user/%d/kyc/%s/%s", webUrl, uid, kycType.name(), docNumber);
        KycUsers response = transportService.executeGetGeneric(new ParameterizedTypeReference<KycUsers>() {
        }, endPoint, null, headers, INITIALS);
        return response;
    }

    @Override
    public KycUsers getUsersWithSameBankAccount(@NotNull Integer uid, @NotNull String accountNumber,
                                                @NotNull String ifsc) throws TransportException {

        Map<String, String> headers = getAdminHeader();
        Map<String, String> params = new HashMap<>();
        params.put("bankAccNumber", accountNumber);
        params.put("ifsc", ifsc);

        String endPoint = String.format("%s/crm/user/%d/kyc/bank-account", webUrl, uid);
        KycUsers response = transportService.executeGetGeneric(new ParameterizedTypeReference<KycUsers>() {
        }, endPoint, params, headers, INITIALS);
        return response;
    }

    @Override
    public UserDetailWithKyc rejectKycStatus(@NotNull Integer uid, @NotNull KycType kycType) throws TransportException {
        Map<String, String> headers = getAdminHeader();

        Map<String, String> params = new HashMap<>();
        params.put("kyc-type", kycType.name());

        String endPoint = String.format("%s/crm/user/%d/kyc/reject", webUrl, uid);
        // This PUT has a null body, so the rejection is carried only by the path and the
        // "kyc-type" parameter.
        return transportService.executePutGeneric(endPoint, null, params, headers,
                new ParameterizedTypeReference<UserDetailWithKyc>() {
                }, INITIALS);
    }

    // Joins the ids into "1, 2, 3"; null for an empty or missing collection.
    private String getCommaSeparated(Collection<Integer> vehicleTypeIdSet) {
        if (CollectionUtils.isEmpty(vehicleTypeIdSet)) {
            return null;
        }
        // For a set the order follows its iteration order, and the space after each comma in
        // toString output is kept.
        String set = vehicleTypeIdSet.toString();
        set = set.replace("[", "").replace("]", "");
        return set;
    }

    @Override
    public SearchResponseDto getRecommendedLoadsWithFilter(Integer count, String startGooglePlaceId, List<Integer> endStateIdList, Set<Integer> vehicleTypeIdSet) throws TransportException {
        Map<String, String> headers = getAdminHeader();
        Map<String, String> params = new HashMap<>();
        // count is sent under the key "start", and a null count throws NullPointerException.
        params.put("start", count.toString());
        params.put("startGooglePlaceId", startGooglePlaceId);
        params.put("endStateIdList", getCommaSeparated(endStateIdList));
        params.put("vehicleTypeIdSet", getCommaSeparated(vehicleTypeIdSet));

        return transportService.executeGetGeneric(new ParameterizedTypeReference<SearchResponseDto>() {
        }, webUrl + "/crm/demand/search", params, headers, INITIALS);
    }

    @Override
    public LoadsStatusListResponseDto acceptDemand(@NotNull Integer userId, @NotNull CrmDemandAcceptDto crmDemandAcceptDto) throws TransportException {
        Map<String, String> headers = getAdminHeader();
        Map<String, String> params = new HashMap<>();
        // Here uid is sent as a query parameter, while cancelTruck, addTruck and the truck listing
        // send it as a header.
        params.put("uid", userId.toString());

        String requestPath = webUrl + "/crm/demand/accept";

        // Sent as a JSON POST, with the DTO as the body.
        return transportService.executePostGeneric(requestPath, crmDemandAcceptDto, params, headers, new ParameterizedTypeReference<LoadsStatusListResponseDto>() {
        }, Protocol.PROTOCOL_JSON, INITIALS);
    }

    @Override
    public TruckDetailResponseDto updateTruckDetail(@NotNull Long demandId, @Valid TruckRequestDto truckRequestDto) throws TransportException {
        Map<String, String> headers = getAdminHeader();
        Map<String, String> params = new HashMap<>();
        // The demand id goes under the lowercase key "demandid", the same key cancelTruck uses.
        params.put("demandid", demandId.toString());

        String requestPath = webUrl + "/crm/truck/detail";

        return transportService.executePutGeneric(requestPath, truckRequestDto, params, headers, new ParameterizedTypeReference<TruckDetailResponseDto>() {
        }, INITIALS);
    }

    @Override
    public BaseResponseDTO cancelTruck(Long demandId, Integer uid) throws TransportException {
        Map<String, String> headersMap = getAdminHeader();
        // String.valueOf turns a null uid into the header value "null" instead of throwing.
        headersMap.put("uid", String.valueOf(uid));

        Map<String, String> params = new HashMap<>(2);
        params.put("demandid", demandId.toString());

        String requestPath = webUrl + "/crm/truck/cancel";

        // The body is an empty BaseRequestDTO, so the cancellation is identified only by the
        // demandid parameter and the uid header.
        return transportService.executePostGeneric(requestPath, new BaseRequestDTO(), params, headersMap, new ParameterizedTypeReference<BaseResponseDTO>() {
        }, Protocol.PROTOCOL_JSON, INITIALS);
    }

    @Override
    public BooleanResponseDto addTruck(Integer uid, MandatoryTruckInfo truckInfo) throws TransportException {
        Map<String, String> headersMap = getAdminHeader();
        headersMap.put("uid", String.valueOf(uid));

        String requestPath = webUrl + "/crm/truck";

        // An empty parameter map is passed, so only the JSON body and the headers describe the new
        // truck.
        return transportService.executePostGeneric(requestPath, truckInfo, new HashMap<>(), headersMap, new ParameterizedTypeReference<BooleanResponseDto>() {
        }, Protocol.PROTOCOL_JSON, INITIALS);
    }

    @Override
    public CrmTrucksResponseDto getUsersWithSameBankAccount(@NotNull Integer uid, @NotNull Integer offset) throws TransportException {
        Map<String, String> headers = getAdminHeader();
        // As in addTruck and cancelTruck, the user is identified by a header rather than a
        // parameter.
        headers.put("uid", String.valueOf(uid));
        Map<String, String> params = new HashMap<>(2);
        // Only offset is sent as a parameter on this GET. addTruck posts to the same "/crm/truck" path.
        params.put("offset", offset.toString());
        String requestPath = webUrl + "/crm/truck";

        return transportService.executeGetGeneric(new ParameterizedTypeReference<CrmTrucksResponseDto>() {},
                requestPath, params, headers, INITIALS);
    }
}
