/*
 * Turns each supply call into a GET or POST through the injected TransportService, passing the DTO
 * class the response should be read into. registerWebServiceUrl must run first. It stores webUrl
 * and client, and optionally user and password, and registers webUrl with the transport under the
 * "api.supply" key. Every later request passes that same key. Each method builds its query
 * parameters and headers as string maps, appends a fixed path to webUrl and returns the resulting
 * DTO. Any TransportException reaches the caller unchanged.
 */
package com.telrenor.client.service.impl;

import com.telrenor.athena.base.dto.BaseRequestDTO;
import com.telrenor.athena.base.dto.BaseResponseDTO;
import com.telrenor.athena.base.exception.TransportErrorCodes;
import com.telrenor.athena.base.exception.TransportException;
import com.telrenor.athena.base.service.TransportService;
import com.telrenor.client.request.DemandAcceptDto;
import com.telrenor.client.request.UserBlacklistDto;
import com.telrenor.client.response.IntegerResponseDTO;
import com.telrenor.client.response.SupplyUserDetailsDTO;
import com.telrenor.client.response.UserDetailDto;
import com.telrenor.client.service.SupplyClientService;
import com.telrenor.common.dto.response.SearchResponseDto;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class SupplyClientServiceImpl implements SupplyClientService {
    /**
     * Appended to the caller's base URL at registration, so every endpoint path below sits under
     * "/api".
     */
    private static final String BASE_URL = "/api";
    /**
     * Key the base URL is registered under with TransportService; every request in this class
     * passes the same key.
     */
    private static final String INITIALS = "api.supply";
    /**
     * Null until registerWebServiceUrl runs, so string concatenation in an earlier request would
     * produce a URL starting with "null".
     */
    private String webUrl;
    private String client;
    /**
     * Set only by the four-argument overload; otherwise user and password stay null but are still
     * put into the search headers.
     */
    private String user;
    private String password;
    @Autowired
    private TransportService transportService;

    @Override
    public void registerWebServiceUrl(String webServiceUrl, String client) {
        // For a base "X", webUrl becomes "X/api", and getUserDetails then targets
        // "X/api/util/userDetails".
        this.webUrl =  webServiceUrl + BASE_URL;
        transportService.registerService(webUrl, INITIALS);
        this.client = client;
    }

    @Override
    public void registerWebServiceUrl(String webServiceUrl, String client,String user, String password) {
        // Delegates so both overloads register the URL and client the same way, then adds the
        // credentials read by the two search methods.
        registerWebServiceUrl(webServiceUrl,client);
        this.user = user;
        this.password = password;
    }

    @Override
    public SupplyUserDetailsDTO getUserDetails(Integer userId) throws TransportException {
        Map<String, String> map = new HashMap<>(1);
        // String.valueOf turns a null userId into the text "null" rather than throwing.
        map.put("userId", String.valueOf(userId));
        Map<String, String> headersMap = new HashMap<>(2);
        // Header "v" carries the fixed value "13" and "s" carries the registered client; most
        // calls send this pair, while blacklistUser sends "1", the two searches send "24" and
        // assignTruck sends no headers.
        headersMap.put("v", "13");
        headersMap.put("s", client);
        return transportService.executeGet(webUrl + "/util/userDetails", map, headersMap, SupplyUserDetailsDTO.class, INITIALS);
    }

    @Override
    public BaseResponseDTO assignTruck(DemandAcceptDto demandAcceptDto) throws TransportException {
        // Passes null for headers, so neither "v" nor "s" is supplied here; the DTO itself is
        // posted as the body.
        return transportService.executePost(webUrl + "/util/assignTruck", demandAcceptDto, null, BaseResponseDTO.class,
                INITIALS);
    }

    @Override
    public IntegerResponseDTO getUserTripsCompleted(Integer userId, Integer days) throws TransportException {
        Map<String, String> map = new HashMap<>(1);
        map.put("userId", String.valueOf(userId));
        // The interface calls this argument n; here it is sent as the "days" query parameter.
        map.put("days", String.valueOf(days));
        Map<String, String> headersMap = new HashMap<>(2);
        headersMap.put("v", "13");
        headersMap.put("s", client);
        return transportService.executeGet(webUrl + "/util/trips", map, headersMap, IntegerResponseDTO.class, INITIALS);
    }

    @Override
    public IntegerResponseDTO getKycstatus(Integer userId) throws TransportException {
        Map<String, String> map = new HashMap<>(1);
        map.put("userId", String.valueOf(userId));
        Map<String, String> headersMap = new HashMap<>(2);
        headersMap.put("v", "13");
        headersMap.put("s", client);
        return transportService.executeGet(webUrl + "/util/user/kycstatus", map, headersMap, IntegerResponseDTO.class,
                INITIALS);
    }

    @Override
    public BaseResponseDTO cancelDemand(Long demandId) throws TransportException {
        Map<String, String> headersMap = new HashMap<>(2);
        headersMap.put("v", "13");
        headersMap.put("s", client);
        // The demand id is embedded in the path, so id 42 gives "/demand/action/42/cancel"; an
        // empty BaseRequestDTO is posted as the body.
        return transportService.executePost(webUrl + "/demand/action/" + demandId + "/cancel", new BaseRequestDTO(),
                headersMap, BaseResponseDTO.class, INITIALS);
    }

    @Override
    public BaseResponseDTO cancelTruck(Long truckId, Long accountInfoId) throws TransportException {
        Map<String, String> headersMap = new HashMap<>(1);
        // The account id travels as the "uid" header, while the truck id goes into the path, as in
        // "/util/7/canceltruck".
        headersMap.put("uid", String.valueOf(accountInfoId));
        headersMap.put("v", "13");
        headersMap.put("s", client);
        return transportService.executePost(webUrl + "/util/" + truckId + "/canceltruck", new BaseRequestDTO(),
                headersMap, BaseResponseDTO.class, INITIALS);
    }

    @Override
    public BaseResponseDTO blacklistUser(String userId, UserBlacklistDto userBlacklistDto) throws TransportException {
        Map<String, String> headersMap = new HashMap<>(1);
        // The caller's string is used as the "uid" header unchanged, with no conversion.
        headersMap.put("uid", userId);
        headersMap.put("v", "1");
        headersMap.put("s", client);
        return transportService.executePost(webUrl + "/user/blacklist", userBlacklistDto, headersMap,
                BaseResponseDTO.class, INITIALS);
    }

    @Override
    public UserDetailDto getSupplierDetails(Integer userId) throws TransportException {
        Map<String, String> map = new HashMap<>(1);
        // The id is sent as query parameter "uid", unlike getUserDetails, which sends it as
        // "userId".
        map.put("uid", String.valueOf(userId));
        Map<String, String> headersMap = new HashMap<>();
        headersMap.put("v", "13");
        headersMap.put("s", client);
        return transportService.executeGet(webUrl + "/util/supplierDetails", map, headersMap, UserDetailDto.class,
                INITIALS);
    }

    @Override
    public SearchResponseDto getDemandSearchLatLongBased(String phoneNumber, String langCode,
                                                         Double latitude, Double longitude, Long lastUpdate)
            throws TransportException {
        Map<String, String> param = new HashMap<>(1);
        // Only a non-null lastUpdate is added, so null omits the parameter instead of sending the
        // text "null".
        if (lastUpdate != null)
            param.put("lastUpdate", lastUpdate.toString());
        // Both coordinates must be present; otherwise no request is made and the else branch
        // throws.
        if (latitude != null && longitude != null) {
            Map<String, String> headers = new HashMap<>();
            headers.put("v", "24");
            headers.put("s", client);
            headers.put("pn", phoneNumber);
            headers.put("ln", langCode);
            // Coordinates travel as headers through Double.toString, so 12.5 is sent as "12.5".
            headers.put("lat", latitude.toString());
            headers.put("long", longitude.toString());
            // These credentials come from the four-argument registration and are null if only the
            // two-argument overload ran.
            headers.put("user",user);
            headers.put("password",password);
            return transportService.executeGet(webUrl + "/fos/demand/latlong", param, headers,
                    SearchResponseDto.class, INITIALS);
        } else
            throw new TransportException("Latitude or longitude can not be empty",
                    TransportErrorCodes.INPUT_MISSING);
    }

    @Override
    public SearchResponseDto getRecommendedLoadsWithFilter(String phoneNumber, String languageCode, Long lastUpdate,
                                                           String langCode, Integer start, String startGooglePlaceId,
                                                           List<Integer> endStateIdList, Integer vehicleTypeId,
                                                           String startLanguage, String locationString,
                                                           Set<Integer> vehicleTypeIdSet) throws TransportException {
        Map<String, String> param = new HashMap<>();
        // These three keys are always put, even when their values are null, so the map passed to
        // TransportService can hold null values.
        param.put("startGooglePlaceId", startGooglePlaceId);
        param.put("sl", startLanguage);
        param.put("location_string", locationString);
        if (lastUpdate != null)
            param.put("lastUpdate", lastUpdate.toString());
        if (start != null)
            param.put("start", start.toString());
        if (vehicleTypeId != null)
            param.put("vehicleTypeId", vehicleTypeId.toString());
        if (endStateIdList != null)
            param.put("endStateIdList", endStateIdList.toString());
        if (vehicleTypeIdSet != null)
            param.put("vehicleTypeIdSet", vehicleTypeIdSet.toString());

        Map<String, String> headers = new HashMap<>();
        headers.put("v", "24");
        headers.put("s", client);
        headers.put("pn", phoneNumber);
        headers.put("ln", languageCode);
        headers.put("user",user);
        headers.put("password",password);
        // Uses the same "/fos/demand/latlong" path as getDemandSearchLatLongBased but sends no lat
        // or long headers and passes the filters as query parameters instead.
        return transportService.executeGet(webUrl + "/fos/demand/latlong", param, headers,
                SearchResponseDto.class, INITIALS);
    }
}
