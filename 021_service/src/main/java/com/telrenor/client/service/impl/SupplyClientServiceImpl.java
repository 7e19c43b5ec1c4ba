/*
 * Turns each supply-side operation into one HTTP call through the shared TransportService, under
 * the service key INITIALS. registerWebServiceUrl must run before any other method: it stores
 * webUrl (the given URL plus "/api") and the client value sent as the "s" header. The
 * four-argument form also stores the user and password that the two "/fos/demand" searches send as
 * headers. Each request method fills string maps of query parameters and headers, appends its own
 * path to webUrl and asks the transport for a typed response. Any TransportException from the
 * transport passes straight up to the caller.
 */
package com.telrenor.client.service.impl;

import com.telrenor.athena.base.dto.BaseRequestDTO;
import com.telrenor.athena.base.dto.BaseResponseDTO;
import com.telrenor.athena.base.exception.TransportErrorCodes;
import com.telrenor.athena.base.exception.TransportException;
import com.telrenor.athena.base.service.TransportService;
import com.telrenor.client.request.DemandAcceptDto;
import com.telrenor.client.request.DemandAcceptPriceDto;
import com.telrenor.client.request.UserBlacklistDto;
import com.telrenor.client.response.IntegerResponseDTO;
import com.telrenor.client.response.SupplyUserDetailsDTO;
import com.telrenor.client.response.UserDetailDto;
import com.telrenor.client.service.SupplyClientService;
import com.telrenor.common.constants.SupplyClientConstants;
import com.telrenor.common.dto.request.TruckDetailRequestDto;
import com.telrenor.common.dto.request.TruckOwnerVerificationRequestDto;
import com.telrenor.common.dto.response.SearchResponseDto;
import com.telrenor.common.dto.response.TruckDetailListResponseDto;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

@Service
public class SupplyClientServiceImpl implements SupplyClientService {

    private static final String BASE_URL = "/api";
    /**
     * Passed at registration and as the last argument of every transport call, tying each request
     * to the service registered here.
     */
    private static final String INITIALS = "api.supply";
    /**
     * These fields are null until registration; a request made earlier builds its URL by string
     * concatenation as "null/util/..." and sends a null "s" header.
     */
    private String webUrl;
    private String client;
    /**
     * Set only by the four-argument registerWebServiceUrl; after the two-argument form alone, the
     * fos searches send null user and password headers.
     */
    private String user;
    private String password;

    @Autowired
    private TransportService transportService;

    @Override
    public void registerWebServiceUrl(String url, String client) {
        // The service is registered under the full URL including "/api", the same prefix every
        // request uses.
        this.webUrl = url + BASE_URL;
        transportService.registerService(webUrl, INITIALS);
        this.client = client;
    }

    @Override
    public void registerWebServiceUrl(String url, String client, String user, String password) {
        // Delegates so the URL and service registration are done exactly as in the short form,
        // then adds the credentials.
        this.registerWebServiceUrl(url, client);
        this.user = user;
        this.password = password;
    }

    @Override
    public void cancelAdvance(Long demandId) throws TransportException {
        // The id goes in as the "demandid" query parameter; String.valueOf turns a null id into
        // the text "null" rather than throwing.
        Map<String, String> paramsMap = new HashMap<>(1);
        paramsMap.put("demandid", String.valueOf(demandId));
        Map<String, String> headersMap = new HashMap<>(2);
        // This endpoint uses the fixed version "37" instead of MIN_VERSION_SUPPORT.
        headersMap.put("v", "37");
        headersMap.put("s", client);
        headersMap.put("au", "admin");
        headersMap.put("ap", "<API_PASSWORD>");
        // The response is parsed as SupplyUserDetailsDTO but not returned, so only a thrown
        // TransportException reaches the caller.
        transportService.executeGet(webUrl + "/user/payments/cancel/advance", paramsMap, headersMap, SupplyUserDetailsDTO.class, INITIALS);

    }

    @Override
    public SupplyUserDetailsDTO getUserDetails(Integer userId) throws TransportException {
        Map<String, String> map = new HashMap<>(1);
        map.put("userId", String.valueOf(userId));
        Map<String, String> headersMap = new HashMap<>(2);
        // User details use the fixed version "13".
        headersMap.put("v", "13");
        headersMap.put("s", client);
        return transportService
                .executeGet(webUrl + "/util/userDetails", map, headersMap, SupplyUserDetailsDTO.class, INITIALS);
    }

    @Override
    public BaseResponseDTO assignTruck(DemandAcceptDto acceptDto) throws TransportException {
        // Null is passed for headers, so this request carries no "v" or "s" header, unlike the
        // parameter-built calls.
        return transportService.executePost(webUrl + "/util/assignTruck", acceptDto, null, BaseResponseDTO.class,
                INITIALS);
    }

    @Override
    public BaseResponseDTO isValidAssignment(DemandAcceptDto acceptDto) throws TransportException {
        // A GET that carries the DTO as its body, with empty parameter and header maps.
        return transportService.executeGetWithBody(webUrl + "/util/isValidAssignment", new HashMap<>(), acceptDto,
                new HashMap<>(), BaseResponseDTO.class, INITIALS);
    }

    @Override
    public BaseResponseDTO assignTruckWithPrice(DemandAcceptPriceDto acceptPriceDto) throws TransportException {
        // Same call shape as assignTruck, posted to the price-aware path with the price DTO as
        // body.
        return transportService.executePost(webUrl + "/util/assignTruckWithPrice", acceptPriceDto, null, BaseResponseDTO.class,
                INITIALS);
    }

    @Override
    public IntegerResponseDTO getUserTripsCompleted(Integer userId, Integer days) throws TransportException {
        Map<String, String> map = new HashMap<>(1);
        // Both values are sent as text; a null userId or days becomes "null".
        map.put("userId", String.valueOf(userId));
        map.put("days", String.valueOf(days));
        Map<String, String> headersMap = new HashMap<>(2);
        headersMap.put("v", SupplyClientConstants.MIN_VERSION_SUPPORT.toString());
        headersMap.put("s", client);
        return transportService.executeGet(webUrl + "/util/trips", map, headersMap,
                        IntegerResponseDTO.class, INITIALS);
    }

    @Override
    public IntegerResponseDTO getKycstatus(Integer userId) throws TransportException {
        Map<String, String> map = new HashMap<>(1);
        map.put("userId", String.valueOf(userId));
        Map<String, String> headersMap = new HashMap<>(2);
        headersMap.put("v", SupplyClientConstants.MIN_VERSION_SUPPORT.toString());
        headersMap.put("s", client);
        return transportService.executeGet(webUrl + "/util/user/kycstatus", map, headersMap,
                IntegerResponseDTO.class, INITIALS);
    }

    @Override
    public BaseResponseDTO cancelDemand(Long demandId) throws TransportException {
        Map<String, String> headersMap = new HashMap<>(2);
        headersMap.put("v", SupplyClientConstants.MIN_VERSION_SUPPORT.toString());
        headersMap.put("s", client);
        // The id is put into the path, so 42 gives ".../demand/action/42/cancel"; an empty
        // BaseRequestDTO is posted as the body.
        return transportService.executePost(webUrl + "/demand/action/" + demandId + "/cancel", new BaseRequestDTO(),
                headersMap,
                BaseResponseDTO.class, INITIALS);
    }

    @Override
    public BaseResponseDTO cancelTruck(Long acceptTruckId, Long userId) throws TransportException {
        Map<String, String> headersMap = new HashMap<>(1);
        // The acting user id travels as the "uid" header, while the accepted-truck id is part of
        // the path.
        headersMap.put("uid", String.valueOf(userId));
        headersMap.put("v", SupplyClientConstants.MIN_VERSION_SUPPORT.toString());
        headersMap.put("s", client);
        return transportService.executePost(webUrl + "/util/" + acceptTruckId + "/canceltruck", new BaseRequestDTO(),
                headersMap, BaseResponseDTO.class, INITIALS);
    }

    @Override
    public BaseResponseDTO blacklistUser(String agentId, UserBlacklistDto userBlackListDto) throws TransportException {
        Map<String, String> headersMap = new HashMap<>(1);
        // The agent id, not the blacklisted user, fills the "uid" header; the target user travels
        // in the posted DTO.
        headersMap.put("uid", agentId);
        headersMap.put("v", SupplyClientConstants.MIN_VERSION_SUPPORT.toString());
        headersMap.put("s", client);
        return transportService.executePost(webUrl + "/user/blacklist", userBlackListDto, headersMap,
                BaseResponseDTO.class, INITIALS);
    }

    @Override
    public UserDetailDto getSupplierDetails(Integer userId) throws TransportException {
        Map<String, String> map = new HashMap<>(1);
        // This endpoint takes the id under "uid", not "userId" as getUserDetails does.
        map.put("uid", String.valueOf(userId));
        Map<String, String> headersMap = new HashMap<>();
        headersMap.put("v", SupplyClientConstants.MIN_VERSION_SUPPORT.toString());
        headersMap.put("s", client);
        return transportService.executeGet(webUrl + "/util/supplierDetails", map, headersMap,
                UserDetailDto.class, INITIALS);
    }

    @Override
    public SearchResponseDto getDemandSearchLatLongBased(String phoneNumber, String languageCode, Double latitude,
            Double longitude, Long lastUpdate, Integer start) throws TransportException {
        Map<String, String> param = new HashMap<>(2);
        // Paging values are added only when given, so a null lastUpdate or start leaves that
        // parameter out.
        if (lastUpdate != null) {
            param.put("lastUpdate", lastUpdate.toString());
        }
        if (start != null) {
            param.put("start", start.toString());
        }
        // Both coordinates are required; if either is null no request is sent and a
        // TransportException with INPUT_MISSING is thrown instead.
        if (latitude != null && longitude != null) {
            Map<String, String> headers = new HashMap<>();
            headers.put("v", SupplyClientConstants.MIN_VERSION_SUPPORT.toString());
            headers.put("s", client);
            headers.put("pn", phoneNumber);
            headers.put("ln", languageCode);
            headers.put("lat", latitude.toString());
            headers.put("lon", longitude.toString());
            // Credentials come from the four-argument registration.
            headers.put("user", this.user);
            headers.put("password", this.password);
            return transportService.executeGet(webUrl + "/fos/demand/latlong", param, headers, SearchResponseDto.class,
                    INITIALS);
        } else {
            throw new TransportException("Latitude or longitude can not be empty", TransportErrorCodes.INPUT_MISSING);
        }

    }

    @Override
    public SearchResponseDto getRecommendedLoadsWithFilter(String fosPhoneNumber, String phoneNumber,
            String languageCode, Long lastUpdate, String langCode, Integer start, String startGooglePlaceId,
            List<Integer> endStateIdList, Integer vehicleTypeId, String startLanguage, String locationString,
            Set<Integer> vehicleTypeIdSet) throws TransportException {
        Map<String, String> param = new HashMap<>();
        // These three are always put, even when null, unlike the optional values below.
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
        if (endStateIdList != null) {
            // The id list is sent as one joined string, for example [4, 9] as "4, 9".
            param.put("endStateIdList", getCommaSeparated(endStateIdList));
        }
        if (vehicleTypeIdSet != null) {
            param.put("vehicleTypeIdSet", getCommaSeparated(vehicleTypeIdSet));
        }
        // The "pn" query parameter carries phoneNumber, while the "pn" header below carries
        // fosPhoneNumber.
        param.put("pn", phoneNumber);
        Map<String, String> headers = new HashMap<>();
        headers.put("v", SupplyClientConstants.MIN_VERSION_SUPPORT.toString());
        headers.put("s", client);
        headers.put("pn", fosPhoneNumber);
        headers.put("ln", languageCode);
        headers.put("user", this.user);
        headers.put("password", this.password);
        return transportService.executeGet(webUrl + "/fos/demand/filtered", param, headers, SearchResponseDto.class,
                INITIALS);

    }

        @Override
    public TruckDetailListResponseDto getTruckDetailsForDemandIds(TruckDetailRequestDto truckDetailRequestDto)
            throws TransportException {
        // Uses the fixed header set shared with the truck-number lookup and owner verification.
        Map<String, String> headers = getHeaders();
        return transportService.executePost(webUrl + "/util/demandIdDetails", truckDetailRequestDto, headers,
                TruckDetailListResponseDto.class, INITIALS);
    }

    /**
     * Builds a new map on each call holding uid "-1", v "1000" and s set to client, e.g. {uid=-1,
     * v=1000, s=<client>}, so callers may change it without affecting each other.
     */
    private Map<String, String> getHeaders() {
        Map<String, String> map = new HashMap<>(1);
        map.put("uid", String.valueOf(-1));
        Map<String, String> headersMap = new HashMap<>(2);
        headersMap.put("v", "1000");
        headersMap.put("s", client);
        map.putAll(headersMap);
        return map;
    }

    @Override
    public TruckDetailListResponseDto getTruckDetailsForTruckNumbers(List<String> truckNumbers) throws TransportException {
        Map<String, String> headers = getHeaders();
        // The list of truck numbers itself is posted as the request body.
        return transportService.executePost(webUrl + "/util/truckDetailsForTruckNumbers", truckNumbers, headers,
                TruckDetailListResponseDto.class, INITIALS);
    }

    @Override
    public BaseResponseDTO verifyTruckOwners(TruckOwnerVerificationRequestDto truckOwnerVerificationRequestDto)
            throws TransportException {
        Map<String, String> map = getHeaders();
        return transportService.executePost(webUrl + "/util/verify/truckowner", truckOwnerVerificationRequestDto, map,
                BaseResponseDTO.class, INITIALS);
    }

    private String getCommaSeparated(Collection<Integer> vehicleTypeIdSet) {
        // A null or empty collection gives null, which callers then store as the parameter value
        // under its key.
        if (CollectionUtils.isEmpty(vehicleTypeIdSet)) {
            return null;
        }
        // Uses the collection's toString and strips the brackets, so [3, 7, 12] becomes "3, 7, 12"
        // with a space after each comma; for a Set the order follows its iteration order.
        String set = vehicleTypeIdSet.toString();
        set = set.replace("[", "").replace("]", "");
        return set;
    }
}
