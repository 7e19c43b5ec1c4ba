/*
 * Acts as an HTTP client for a remote supply service. Each public method builds a query-parameter
 * map, a header map and sometimes a request body, then passes them with a full URL to a get, post
 * or put call on the injected TransportService and returns the typed response.
 * registerWebServiceUrl must run first: it sets the shared base URL (the given URL plus "/api"),
 * registers that URL with the transport under the fixed key INITIALS, and stores the client value
 * and optional credentials that later calls copy into headers. Three private helpers build the
 * common header sets and turn integer collections into comma-separated text. Generic endpoints are
 * read through ParameterizedTypeReference and unwrapped with GenericResponseDto.getData().
 */
package com.telrenor.client.service.impl;

import com.telrenor.athena.base.common.Protocol;
import com.telrenor.athena.base.dto.BaseRequestDTO;
import com.telrenor.athena.base.dto.BaseResponseDTO;
import com.telrenor.athena.base.dto.GenericResponseDto;
import com.telrenor.athena.base.exception.TransportErrorCodes;
import com.telrenor.athena.base.exception.TransportException;
import com.telrenor.athena.base.service.TransportService;
import com.telrenor.client.request.DemandAcceptDto;
import com.telrenor.client.request.DemandAcceptPriceDto;
import com.telrenor.client.request.SupplierDetailsDto;
import com.telrenor.client.request.TdsRequestDto;
import com.telrenor.client.request.UserBlacklistDto;
import com.telrenor.client.response.DocumentResponseDto;
import com.telrenor.client.response.IntegerResponseDTO;
import com.telrenor.client.response.SupplyUserDetailsDTO;
import com.telrenor.client.response.TdsResponseDto;
import com.telrenor.client.response.UserDetailDto;
import com.telrenor.client.service.SupplyClientService;
import com.telrenor.common.constants.SupplyClientConstants;
import com.telrenor.common.dto.DriverDetailDto;
import com.telrenor.common.dto.request.CancelDemandAdvanceRequestDto;
import com.telrenor.common.dto.request.DemandPendingActionCountRequestDto;
import com.telrenor.common.dto.request.PhoneNumberDto;
import com.telrenor.common.dto.request.TruckDetailRequestDto;
import com.telrenor.common.dto.request.TruckOwnerVerificationRequestDto;
import com.telrenor.common.dto.request.UserOdvtShareTruckRequestDto;
import com.telrenor.common.dto.response.ActiveLoadsResponseDto;
import com.telrenor.common.dto.response.DemandPendingActionCountResponseDto;
import com.telrenor.common.dto.response.SearchResponseDto;
import com.telrenor.common.dto.response.SupplyDetailsDto;
import com.telrenor.common.dto.response.SupplyUserExchangeResponseDto;
import com.telrenor.common.dto.response.TruckDetailListResponseDto;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.ParameterizedTypeReference;
import org.springframework.stereotype.Service;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;
import org.springframework.web.multipart.MultipartFile;

/**
 * Client service implementation for supply crud
 */
@Service
public class SupplyClientServiceImpl implements SupplyClientService {

    /**
     * Suffix added to every registered base URL, so a URL "svc" becomes "svc/api" and each
     * endpoint path below is resolved under it.
     */
    private static final String BASE_URL = "/api";
    /**
     * Key under which the base URL is registered with the transport, and also the last argument of
     * every transport call in this class, which ties each request to that registration.
     */
    private static final String INITIALS = "api.supply";

    /**
     * Full base URL set by registerWebServiceUrl. Until that runs it is null, and string
     * concatenation would then build paths that start with "null".
     */
    private String webUrl;
    /**
     * Value sent in the "s" header of every request that sends headers.
     */
    private String client;
    /**
     * Credential pair set only by the four-argument registerWebServiceUrl. After the two-argument
     * form alone they keep their previous value (null at first), and the header maps receive that
     * value.
     */
    private String user;
    /**
     * Sent next to user, under "ap" or "password" depending on which header style the endpoint
     * uses.
     */
    private String password;

    /**
     * Injected transport that performs the HTTP calls, maps responses onto the given types and
     * reports failures as TransportException.
     */
    @Autowired
    private TransportService transportService;

    @Override
    public void registerWebServiceUrl(String url, String client) {
        // Example: url "svc" gives webUrl "svc/api", and every endpoint path is appended to that.
        this.webUrl = url + BASE_URL;
        // The service is registered under INITIALS here, and each later request names INITIALS, so
        // registration has to come before any request.
        transportService.registerService(this.webUrl, INITIALS);
        this.client = client;
    }

    @Override
    public void registerWebServiceUrl(String url, String client, String user, String password) {
        // Delegates so the URL, registration and client are set in one place, then adds the
        // credentials. A later call to the two-argument form does not clear them.
        this.registerWebServiceUrl(url, client);
        this.user = user;
        this.password = password;
    }

    @Override
    public BaseResponseDTO cancelAdvance(Long demandId) throws TransportException {

        // This endpoint gets a fixed "v" of "37" and receives the credentials as "au"/"ap"
        // headers, not as "user"/"password".
        Map<String, String> headersMap = new HashMap<>(2);
        headersMap.put("v", "37");
        headersMap.put("s", this.client);
        headersMap.put("au", this.user);
        headersMap.put("ap", this.password);

        // The demand id travels in the JSON body rather than in the path; a null id is set as it
        // is.
        CancelDemandAdvanceRequestDto cancelDemandAdvanceRequestDto = new CancelDemandAdvanceRequestDto();
        cancelDemandAdvanceRequestDto.setDemandId(demandId);

        return this.transportService.executePost(this.webUrl + "/user/payments/cancel/advance",
                cancelDemandAdvanceRequestDto, headersMap, BaseResponseDTO.class, SupplyClientServiceImpl.INITIALS);
    }

    @Override
    public SupplyUserDetailsDTO getUserDetails(Integer userId) throws TransportException {
        // userId is converted with String.valueOf, so a null id is sent as the text "null" instead
        // of failing locally.
        Map<String, String> map = new HashMap<>(1);
        map.put("userId", String.valueOf(userId));
        Map<String, String> headersMap = new HashMap<>(2);
        headersMap.put("v", "13");
        headersMap.put("s", this.client);
        return (SupplyUserDetailsDTO) transportService.executeGet(this.webUrl + "/util/userDetails", map, headersMap,
                SupplyUserDetailsDTO.class, SupplyClientServiceImpl.INITIALS);
    }

    @Override
    public BaseResponseDTO assignTruck(DemandAcceptDto demandAcceptDto) throws TransportException {
        // Passes a null header map, so this call sends none of the v, s or credential headers.
        return transportService.executePost(this.webUrl + "/util/assignTruck", demandAcceptDto, null,
                BaseResponseDTO.class, SupplyClientServiceImpl.INITIALS);
    }

    @Override
    public BaseResponseDTO isValidAssignment(DemandAcceptDto demandAcceptDto) throws TransportException {
        // Passes an empty header map rather than null, so no v, s or credential headers are added
        // here either.
        return transportService.executePost(this.webUrl + "/util/isValidAssignment",
                demandAcceptDto, new HashMap<String, String>(), BaseResponseDTO.class, INITIALS);
    }

    @Override
    public BaseResponseDTO assignTruckWithPrice(DemandAcceptPriceDto demandAcceptPriceDto) throws TransportException {
        // Same header-less shape as assignTruck; the body type carries the price along with the
        // assignment.
        return transportService.executePost(this.webUrl + "/util/assignTruckWithPrice", demandAcceptPriceDto, null,
                BaseResponseDTO.class, SupplyClientServiceImpl.INITIALS);
    }

    @Override
    public IntegerResponseDTO getUserTripsCompleted(Integer userId, Integer days) throws TransportException {

        // Both values go through String.valueOf, so a null days becomes the query value "null".
        Map<String, String> map = new HashMap<>(1);
        map.put("userId", String.valueOf(userId));
        map.put("days", String.valueOf(days));
        Map<String, String> headersMap = new HashMap<>(2);
        // Here "v" comes from SupplyClientConstants.MIN_VERSION_SUPPORT instead of a fixed string.
        headersMap.put("v", SupplyClientConstants.MIN_VERSION_SUPPORT.toString());
        headersMap.put("s", this.client);
        return (IntegerResponseDTO) transportService.executeGet(this.webUrl + "/util/trips", map, headersMap,
                IntegerResponseDTO.class, SupplyClientServiceImpl.INITIALS);
    }

    @Override
    public IntegerResponseDTO getKycstatus(Integer userId) throws TransportException {

        // Same query and header shape as getUserTripsCompleted, with only userId as a parameter.
        Map<String, String> map = new HashMap<>(1);
        map.put("userId", String.valueOf(userId));
        Map<String, String> headersMap = new HashMap<>(2);
        headersMap.put("v", SupplyClientConstants.MIN_VERSION_SUPPORT.toString());
        headersMap.put("s", this.client);
        return (IntegerResponseDTO) transportService.executeGet(this.webUrl + "/util/user/kycstatus", map, headersMap,
                IntegerResponseDTO.class, SupplyClientServiceImpl.INITIALS);
    }

    @Override
    public BaseResponseDTO cancelDemand(Long demandId) throws TransportException {

        Map<String, String> headersMap = new HashMap<>(2);
        headersMap.put("v", SupplyClientConstants.MIN_VERSION_SUPPORT.toString());
        headersMap.put("s", this.client);
        // The id is placed in the path, e.g. 42 gives "/demand/action/42/cancel"; an empty
        // BaseRequestDTO fills the required body.
        return this.transportService.executePost(this.webUrl + "/demand/action/" + demandId + "/cancel",
                new BaseRequestDTO(), headersMap, BaseResponseDTO.class, SupplyClientServiceImpl.INITIALS);
    }

    @Override
    public BaseResponseDTO cancelTruck(Long acceptTruckId, Long userId) throws TransportException {

        Map<String, String> headersMap = new HashMap<>(1);
        // The user id goes in the "uid" header while the truck id goes in the path, e.g.
        // acceptTruckId 7 gives "/util/7/canceltruck".
        headersMap.put("uid", String.valueOf(userId));
        headersMap.put("v", SupplyClientConstants.MIN_VERSION_SUPPORT.toString());
        headersMap.put("s", this.client);
        return this.transportService.executePost(this.webUrl + "/util/" + acceptTruckId + "/canceltruck",
                new BaseRequestDTO(), headersMap, BaseResponseDTO.class, SupplyClientServiceImpl.INITIALS);
    }

    @Override
    public BaseResponseDTO blacklistUser(String agentId, UserBlacklistDto userBlackListDto) throws TransportException {

        Map<String, String> headersMap = new HashMap<>(1);
        // agentId is used unchanged as the "uid" header; the details of whom to blacklist travel
        // in the body.
        headersMap.put("uid", agentId);
        headersMap.put("v", SupplyClientConstants.MIN_VERSION_SUPPORT.toString());
        headersMap.put("s", this.client);
        return this.transportService.executePost(this.webUrl + "/user/blacklist", userBlackListDto, headersMap,
                BaseResponseDTO.class, SupplyClientServiceImpl.INITIALS);
    }

    @Override
    public UserDetailDto getSupplierDetails(Integer userId) throws TransportException {

        Map<String, String> map = new HashMap<>(1);
        // Unlike cancelTruck, "uid" is sent here as a query parameter, not as a header.
        map.put("uid", String.valueOf(userId));
        Map<String, String> headersMap = new HashMap<>();
        headersMap.put("v", SupplyClientConstants.MIN_VERSION_SUPPORT.toString());
        headersMap.put("s", this.client);
        return (UserDetailDto) transportService.executeGet(this.webUrl + "/util/supplierDetails", map, headersMap,
                UserDetailDto.class, SupplyClientServiceImpl.INITIALS);
    }

    @Override
    public SearchResponseDto getDemandSearchLatLongBased(String phoneNumber, String languageCode, Double latitude,
            Double longitude, Long lastUpdate, Integer start) throws TransportException {
        Map<String, String> param = new HashMap<>(2);
        // Only non-null paging values become query parameters; missing ones are left out instead
        // of being sent as "null".
        if (lastUpdate != null) {
            param.put("lastUpdate", lastUpdate.toString());
        }
        if (start != null) {
            param.put("start", start.toString());
        }
        // Both coordinates are required. The check runs before any request is built, so a missing
        // coordinate causes no network call.
        if (latitude != null && longitude != null) {
            Map<String, String> headers = new HashMap<>();
            headers.put("v", SupplyClientConstants.MIN_VERSION_SUPPORT.toString());
            headers.put("s", this.client);
            headers.put("pn", phoneNumber);
            headers.put("ln", languageCode);
            headers.put("lat", latitude.toString());
            headers.put("lon", longitude.toString());
            // This endpoint receives the credentials as "user"/"password" headers, together with
            // the phone number and language.
            headers.put("user", this.user);
            headers.put("password", this.password);
            return (SearchResponseDto) transportService.executeGet(this.webUrl + "/fos/demand/latlong", param, headers,
                    SearchResponseDto.class, INITIALS);
        } else {
            // Raised locally with code INPUT_MISSING, so callers handle it through the same
            // exception type as transport failures.
            throw new TransportException("Latitude or longitude can not be empty", TransportErrorCodes.INPUT_MISSING);
        }
    }

    @Override
    public SearchResponseDto getRecommendedLoadsWithFilter(String fosPhoneNumber, String phoneNumber,
            String languageCode, Long lastUpdate, String langCode, Integer start, String startGooglePlaceId,
            List<Integer> endStateIdList, Integer vehicleTypeId, String startLanguage, String locationString,
            Set<Integer> vehicleTypeIdSet) throws TransportException {
        Map<String, String> param = new HashMap<>();
        // These three keys are always put, even when the arguments are null, so the map can hold
        // null values.
        param.put("startGooglePlaceId", startGooglePlaceId);
        param.put("sl", startLanguage);
        param.put("location_string", locationString);
        if (lastUpdate != null) {
            param.put("lastUpdate", lastUpdate.toString());
        }
        if (start != null) {
            param.put("start", start.toString());
        }
        if (vehicleTypeId != null) {
            param.put("vehicleTypeId", vehicleTypeId.toString());
        }
        // Each collection is sent as one comma-separated value, e.g. [3, 5] becomes "3, 5". Null
        // collections are skipped, while empty ones are put with a null value.
        if (endStateIdList != null) {
            param.put("endStateIdList", getCommaSeparated(endStateIdList));
        }
        if (vehicleTypeIdSet != null) {
            param.put("vehicleTypeIdSet", getCommaSeparated(vehicleTypeIdSet));

        }
        // The searched user's phone number goes as the query parameter "pn", while fosPhoneNumber
        // goes as the header "pn". It is the same key in two places, so they must not be swapped.
        param.put("pn", phoneNumber);
        Map<String, String> headers = new HashMap<>();
        headers.put("v", SupplyClientConstants.MIN_VERSION_SUPPORT.toString());
        headers.put("s", this.client);
        headers.put("pn", fosPhoneNumber);
        headers.put("ln", languageCode);
        headers.put("user", this.user);
        headers.put("password", this.password);
        return (SearchResponseDto) transportService.executeGet(this.webUrl + "/fos/demand/filtered", param, headers,
                SearchResponseDto.class, INITIALS);
    }

    @Override
    public TruckDetailListResponseDto getTruckDetailsForDemandIds(TruckDetailRequestDto truckDetailRequestDto)
            throws TransportException {
        // getHeaders returns a map holding uid set to "-1" and the v and s headers.
        Map<String, String> headers = getHeaders();
        // The request DTO is the JSON body; headers come from getHeaders with uid "-1".
        return (TruckDetailListResponseDto) transportService.executePost(this.webUrl + "/util/demandIdDetails",
                truckDetailRequestDto, headers, TruckDetailListResponseDto.class, SupplyClientServiceImpl.INITIALS);

    }

    /**
     * Builds the uid map first and then merges in v and s. "v" here is the fixed "1000", not
     * MIN_VERSION_SUPPORT. A new map is returned on each call, so callers can change it without
     * affecting each other.
     */
    private Map<String, String> getHeaders() {
        Map<String, String> map = new HashMap<>(1);
        map.put("uid", String.valueOf(-1));
        Map<String, String> headersMap = new HashMap<>(2);
        headersMap.put("v", "1000");
        headersMap.put("s", this.client);
        map.putAll(headersMap);
        return map;
    }

    @Override
    public TruckDetailListResponseDto getTruckDetailsForTruckNumbers(List<String> truckNumbers)
            throws TransportException {
        // The list of truck numbers is serialized directly as the request body.
        Map<String, String> headers = getHeaders();
        return (TruckDetailListResponseDto) transportService.executePost(
                this.webUrl + "/util/truckDetailsForTruckNumbers", truckNumbers, headers,
                TruckDetailListResponseDto.class, SupplyClientServiceImpl.INITIALS);

    }

    @Override
    public BaseResponseDTO verifyTruckOwners(TruckOwnerVerificationRequestDto truckOwnerVerificationRequestDto)
            throws TransportException {
        // Uses the same shared uid/v/s headers as the other truck-detail calls.
        Map<String, String> map = getHeaders();
        return transportService.executePost(this.webUrl + "/util/verify/truckowner",
                truckOwnerVerificationRequestDto, map, BaseResponseDTO.class, SupplyClientServiceImpl.INITIALS);
    }

    /**
     * Relies on the collection's toString and strips the brackets, e.g. [4, 9, 12] becomes "4, 9,
     * 12", keeping the space after each comma. Null or empty input returns null, and a Set keeps
     * its own iteration order.
     */
    private String getCommaSeparated(Collection<Integer> vehicleTypeIdSet) {
        if (CollectionUtils.isEmpty(vehicleTypeIdSet)) {
            return null;
        }
        String set = vehicleTypeIdSet.toString();
        set = set.replace("[", "").replace("]", "");
        return set;
    }

    @Override
    public TdsResponseDto getTdsPercentage(TdsRequestDto tdsRequestDto) throws TransportException {
        // Holds the same four headers that getHeader builds, assembled inline.
        Map<String, String> headers = new HashMap<>();
        headers.put("v", SupplyClientConstants.MIN_VERSION_SUPPORT.toString());
        headers.put("s", this.client);
        headers.put("user", this.user);
        headers.put("password", this.password);
        return (TdsResponseDto) transportService.executePost(this.webUrl + "/util/tds/demandId",
                tdsRequestDto, headers, TdsResponseDto.class, INITIALS);
    }

    @Override
    public SupplyUserExchangeResponseDto addTruckInVyomRateExchange(String phoneNumber, String languageCode,
            UserOdvtShareTruckRequestDto userOdvtShareTruckRequestDto) throws TransportException {
        // Uses the "au"/"ap" credential style with a fixed "v" of "40"; the phone number and
        // language come from the caller.
        Map<String, String> headerMap = new HashMap<>(6);
        headerMap.put("pn", phoneNumber);
        headerMap.put("ln", languageCode);
        headerMap.put("v", "40");
        headerMap.put("s", this.client);
        headerMap.put("au", this.user);
        headerMap.put("ap", this.password);
        return (SupplyUserExchangeResponseDto) this.transportService.executePost(
                this.webUrl + "/app/pricing/rate/exchange/truck", userOdvtShareTruckRequestDto, headerMap,
                SupplyUserExchangeResponseDto.class, SupplyClientServiceImpl.INITIALS);
    }

    @Override
    public SupplyDetailsDto createOrGetUser(PhoneNumberDto phoneNumber) throws TransportException {
        // PhoneNumberDto is the body; the headers come from getHeader with the "user"/"password"
        // style.
        return transportService.executePost(this.webUrl + "/fos/supply/user", phoneNumber,
                getHeader(), SupplyDetailsDto.class, SupplyClientServiceImpl.INITIALS);
    }

    /**
     * Returns a new map on each call with v, s, user and password. It is shared by createOrGetUser
     * and by all driver-detail, supplier-detail and document calls.
     */
    private Map<String, String> getHeader() {
        Map<String, String> headers = new HashMap<>();
        headers.put("v", SupplyClientConstants.MIN_VERSION_SUPPORT.toString());
        headers.put("s", this.client);
        headers.put("user", this.user);
        headers.put("password", this.password);
        return headers;
    }

    @Override
    public DemandPendingActionCountResponseDto getDemandPendingActionCount(
            DemandPendingActionCountRequestDto demandPendingActionCountRequestDto) throws TransportException {
        Map<String, String> headerMap = new HashMap<>(5);
        // The language is fixed to "en" rather than taken from the caller.
        headerMap.put("ln", "en");
        headerMap.put("v", "40");
        headerMap.put("s", this.client);
        headerMap.put("au", this.user);
        headerMap.put("ap", this.password);

        // Because webUrl already ends with "/api", the request goes to the base URL followed by
        // "/api/api/demand/pending/action/count".
        return this.transportService.executePost(this.webUrl + "/api/demand/pending/action/count",
                demandPendingActionCountRequestDto, headerMap, DemandPendingActionCountResponseDto.class,
                SupplyClientServiceImpl.INITIALS);
    }

    @Override
    public ActiveLoadsResponseDto getDemandPendingAdvance(String phoneNumber, Long lastUpdateDate, Integer id,
            Integer limit, Boolean forceUpdate) throws TransportException {
        // The advance, pod and balance methods build identical headers and parameters and differ
        // only in the final path segment.
        Map<String, String> headerMap = new HashMap<>(6);
        headerMap.put("pn", phoneNumber);
        headerMap.put("ln", "en");
        headerMap.put("v", "40");
        headerMap.put("s", this.client);
        headerMap.put("au", this.user);
        headerMap.put("ap", this.password);

        Map<String, String> paramsMap = new HashMap<>();
        // Each of the four arguments is converted with toString, so each must be non-null or a
        // NullPointerException is thrown before any request is sent.
        paramsMap.put("lastUpdate", lastUpdateDate.toString());
        paramsMap.put("id", id.toString());
        paramsMap.put("limit", limit.toString());
        paramsMap.put("forceUpdate", forceUpdate.toString());
        return (ActiveLoadsResponseDto) this.transportService.executeGet(
                this.webUrl + "/api/demand/pending/advance", paramsMap,
                headerMap, ActiveLoadsResponseDto.class, SupplyClientServiceImpl.INITIALS);
    }

    @Override
    public ActiveLoadsResponseDto getDemandPendingPod(String phoneNumber, Long lastUpdateDate, Integer id,
            Integer limit, Boolean forceUpdate) throws TransportException {
        // Same headers and parameters as getDemandPendingAdvance; only the path ends in "/pod".
        Map<String, String> headerMap = new HashMap<>(6);
        headerMap.put("pn", phoneNumber);
        headerMap.put("ln", "en");
        headerMap.put("v", "40");
        headerMap.put("s", this.client);
        headerMap.put("au", this.user);
        headerMap.put("ap", this.password);

        Map<String, String> paramsMap = new HashMap<>(4);
        paramsMap.put("lastUpdate", lastUpdateDate.toString());
        paramsMap.put("id", id.toString());
        paramsMap.put("limit", limit.toString());
        paramsMap.put("forceUpdate", forceUpdate.toString());
        return (ActiveLoadsResponseDto) this.transportService.executeGet(
                this.webUrl + "/api/demand/pending/pod", paramsMap,
                headerMap, ActiveLoadsResponseDto.class, SupplyClientServiceImpl.INITIALS);
    }

    @Override
    public ActiveLoadsResponseDto getDemandPendingBalance(String phoneNumber, Long lastUpdateDate, Integer id,
            Integer limit, Boolean forceUpdate) throws TransportException {
        // Same headers and parameters as getDemandPendingAdvance; only the path ends in
        // "/balance".
        Map<String, String> headerMap = new HashMap<>(6);
        headerMap.put("pn", phoneNumber);
        headerMap.put("ln", "en");
        headerMap.put("v", "40");
        headerMap.put("s", this.client);
        headerMap.put("au", this.user);
        headerMap.put("ap", this.password);
        Map<String, String> paramsMap = new HashMap<>(4);
        paramsMap.put("lastUpdate", lastUpdateDate.toString());
        paramsMap.put("id", id.toString());
        paramsMap.put("limit", limit.toString());
        paramsMap.put("forceUpdate", forceUpdate.toString());
        return (ActiveLoadsResponseDto) this.transportService.executeGet(
                this.webUrl + "/api/demand/pending/balance", paramsMap,
                headerMap, ActiveLoadsResponseDto.class, SupplyClientServiceImpl.INITIALS);

    }

    @Override
    public List<DriverDetailDto> getDriverDetailsOfSupplier(Integer supplierUserId) throws TransportException {
        // The anonymous ParameterizedTypeReference subclass keeps the full generic type at
        // runtime, so the payload is read as a list of DriverDetailDto. supplierUserId is the only
        // query parameter and is passed through an immutable singletonMap.
        GenericResponseDto<List<DriverDetailDto>> response = this.transportService.executeGetGeneric(
                new ParameterizedTypeReference<GenericResponseDto<List<DriverDetailDto>>>() {
                }, (this.webUrl + "/fos/supply/driver-details/"),
                Collections.singletonMap("supplierUserId", String.valueOf(supplierUserId)), getHeader(),
                SupplyClientServiceImpl.INITIALS);
        // Only the payload is returned; the GenericResponseDto wrapper is dropped, and a null
        // response would throw NullPointerException here.
        return response.getData();
    }

    @Override
    public DriverDetailDto postDriverDetail(DriverDetailDto driverDetailDto) throws TransportException {
        // No query parameters are passed (null), and Protocol.PROTOCOL_JSON selects a JSON body
        // for the driver detail.
        GenericResponseDto<DriverDetailDto> response = this.transportService.executePostGeneric(
                (this.webUrl + "/fos/supply/driver-details/"), driverDetailDto, null, getHeader(),
                new ParameterizedTypeReference<GenericResponseDto<DriverDetailDto>>() {
                }, Protocol.PROTOCOL_JSON, SupplyClientServiceImpl.INITIALS);
        return response.getData();
    }

    @Override
    public DriverDetailDto putDriverDetail(DriverDetailDto driverDetailDto) throws TransportException {
        // The id is read from the DTO for the path, e.g. id 15 gives ".../driver-details/15", so
        // the DTO must be non-null.
        GenericResponseDto<DriverDetailDto> response = this.transportService.executePutGeneric(
                (this.webUrl + "/fos/supply/driver-details/" + driverDetailDto.getId()), driverDetailDto, null,
                getHeader(), new ParameterizedTypeReference<GenericResponseDto<DriverDetailDto>>() {
                }, SupplyClientServiceImpl.INITIALS);
        return response.getData();
    }

    @Override
    public DriverDetailDto getDriverDetail(String driverId) throws TransportException {
        // The driverId string is appended to the path unchanged, and the call passes an empty
        // parameter map.
        String requestPath = this.webUrl + "/fos/supply/driver-details/" + driverId;
        GenericResponseDto<DriverDetailDto> response = this.transportService.executeGetGeneric(
                new ParameterizedTypeReference<GenericResponseDto<DriverDetailDto>>() {
                }, requestPath, Collections.emptyMap(), getHeader(), SupplyClientServiceImpl.INITIALS);
        return response.getData();
    }

    @Override
    public DocumentResponseDto postDocument(Integer documentTypeId, Integer entityTypeId, String entityId,
            MultipartFile file) throws TransportException {
        // Document upload uses the same "user"/"password" header set as the other field endpoints.
        Map<String, String> headers = getHeader();

        Map<String, String> params = new HashMap<>();
        // documentTypeId and entityTypeId are converted with toString, so both must be non-null.
        params.put("documentTypeId", documentTypeId.toString());
        params.put("entityTypeId", entityTypeId.toString());
        params.put("entityId", entityId.toString());
        // The multipart body holds the uploaded file under the part name "file".
        MultiValueMap<String, Object> map = new LinkedMultiValueMap<>();
        map.add("file", file);
        // This overload takes the query parameters, headers and multipart body, and returns the
        // DocumentResponseDto directly with no GenericResponseDto unwrapping.
        DocumentResponseDto response = this.transportService
                .executePost((this.webUrl + "/fos/supply/document"), params, headers, map,
                        new ParameterizedTypeReference<DocumentResponseDto>() {
                        }, SupplyClientServiceImpl.INITIALS);
        return response;
    }

    @Override
    public SupplierDetailsDto postSupplierDetail(SupplierDetailsDto supplierDetailsDto) throws TransportException {
        // Same JSON post shape as postDriverDetail, aimed at the supplier-details endpoint.
        GenericResponseDto<SupplierDetailsDto> response = this.transportService.executePostGeneric(
                (this.webUrl + "/fos/supply/supplier-details"), supplierDetailsDto, null, getHeader(),
                new ParameterizedTypeReference<GenericResponseDto<SupplierDetailsDto>>() {
                }, Protocol.PROTOCOL_JSON, SupplyClientServiceImpl.INITIALS);
        return response.getData();
    }

    @Override
    public SupplierDetailsDto putSupplierDetail(SupplierDetailsDto supplierDetailsDto) throws TransportException {
        String requestPath = this.webUrl + "/fos/supply/supplier-details/" + supplierDetailsDto.getId();
        // Passes an empty parameter map where putDriverDetail passes null; the id in the path
        // again comes from the DTO.
        GenericResponseDto<SupplierDetailsDto> response = this.transportService.executePutGeneric(requestPath,
                supplierDetailsDto, Collections.emptyMap(), getHeader(),
                new ParameterizedTypeReference<GenericResponseDto<SupplierDetailsDto>>() {
                }, SupplyClientServiceImpl.INITIALS);
        return response.getData();
    }

    @Override
    public SupplierDetailsDto getSupplierDetail(Integer supplierUserId) throws TransportException {
        // Here supplierUserId is put in the path, while getDriverDetailsOfSupplier sends it as a
        // query parameter.
        String requestPath = this.webUrl + "/fos/supply/supplier-details/" + supplierUserId;
        GenericResponseDto<SupplierDetailsDto> response = this.transportService.executeGetGeneric(
                new ParameterizedTypeReference<GenericResponseDto<SupplierDetailsDto>>() {
                }, requestPath, Collections.emptyMap(), getHeader(), SupplyClientServiceImpl.INITIALS);
        return response.getData();
    }

}
