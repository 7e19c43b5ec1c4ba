/*
 * Implements the supply client by turning each call into one HTTP request through the injected
 * TransportService, tagged with the INITIALS service name. Registration builds webUrl from the
 * given address plus /api, stores the client name and optionally a user and password. Every
 * request method reads these fields, so registration has to come first. Each method assembles a
 * header map (a version, the client name and, for some endpoints, a phone number, language and
 * credentials), adds query parameters or a request body, appends a fixed path to webUrl, and lets
 * executeGet or executePost map the reply into the named DTO class.
 */
package com.telrenor.client.service.impl;

import com.telrenor.athena.base.dto.BaseRequestDTO;
import com.telrenor.athena.base.dto.BaseResponseDTO;
import com.telrenor.athena.base.exception.TransportErrorCodes;
import com.telrenor.athena.base.exception.TransportException;
import com.telrenor.athena.base.service.TransportService;
import com.telrenor.client.request.DemandAcceptDto;
import com.telrenor.client.request.DemandAcceptPriceDto;
import com.telrenor.client.request.TdsRequestDto;
import com.telrenor.client.request.UserBlacklistDto;
import com.telrenor.client.response.IntegerResponseDTO;
import com.telrenor.client.response.SupplyUserDetailsDTO;
import com.telrenor.client.response.TdsResponseDto;
import com.telrenor.client.response.UserDetailDto;
import com.telrenor.client.service.SupplyClientService;
import com.telrenor.common.constants.SupplyClientConstants;
import com.telrenor.common.dto.request.CancelDemandAdvanceRequestDto;
import com.telrenor.common.dto.request.DemandPendingActionCountRequestDto;
import com.telrenor.common.dto.request.PhoneNumberDto;
import com.telrenor.common.dto.request.TruckDetailRequestDto;
import com.telrenor.common.dto.request.TruckOwnerVerificationRequestDto;
import com.telrenor.common.dto.request.UserOdvtShareTruckRequestDto;
import com.telrenor.common.dto.response.ActiveLoadsResponseDto;
import com.telrenor.common.dto.response.DemandPendingActionCountResponseDto;
import com.telrenor.common.dto.response.SearchResponseDto;
import com.telrenor.common.dto.response.SupplyUserExchangeResponseDto;
import com.telrenor.common.dto.response.TruckDetailListResponseDto;
import com.telrenor.common.dto.response.UserDto;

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

    /**
     * Appended to the registered address, so every path below is relative to that address plus
     * /api.
     */
    private static final String BASE_URL = "/api";
    /**
     * Name under which the base URL is registered with TransportService; it is also passed on
     * every request.
     */
    private static final String INITIALS = "api.supply";

    /**
     * Set only by registerWebServiceUrl. Until then it is null, and string concatenation would
     * make request URLs start with the text null.
     */
    private String webUrl;
    private String client;
    /**
     * user and password stay null unless the four-argument registration runs. HashMap accepts null
     * values, so headers built from them then carry nulls.
     */
    private String user;
    private String password;

    @Autowired
    private TransportService transportService;

    @Override
    public void registerWebServiceUrl(String url, String client) {
        // For example, url "svc" gives webUrl "svc/api". The same full URL is then registered
        // under INITIALS.
        webUrl = url + BASE_URL;
        transportService.registerService(webUrl, INITIALS);
        this.client = client;
    }

    @Override
    public void registerWebServiceUrl(String url, String client, String user, String password)  {
        // Delegates first, so webUrl and the registration exist before the credentials are stored.
        registerWebServiceUrl(url,client);
        this.user = user;
        this.password = password;
    }

    @Override
    public BaseResponseDTO cancelAdvance(Long demandId) throws TransportException {
        Map<String, String> headersMap = new HashMap<>(2);
        // This endpoint sends the fixed version "37" rather than
        // SupplyClientConstants.MIN_VERSION_SUPPORT, and its credentials travel under the au and
        // ap header names.
        headersMap.put("v", "37");
        headersMap.put("s", this.client);
        headersMap.put("au", user);
        headersMap.put("ap", password);
        // The demand id goes in a request body rather than in the path.
        CancelDemandAdvanceRequestDto cancelDemandAdvanceRequestDto=new CancelDemandAdvanceRequestDto();
        cancelDemandAdvanceRequestDto.setDemandId(demandId);
        return transportService.executePost(this.webUrl+"/user/payments/cancel/advance", cancelDemandAdvanceRequestDto, headersMap, BaseResponseDTO.class,INITIALS);
    }


    @Override
    public SupplyUserDetailsDTO getUserDetails(Integer userId) throws TransportException {
        Map<String, String> map = new HashMap<>(1);
        // String.valueOf on a null Integer yields the text "null", so a null id is sent as that
        // string rather than omitted.
        map.put("userId", String.valueOf(userId));
        Map<String, String> headersMap = new HashMap<>(2);
        headersMap.put("v", "13");
        headersMap.put("s", this.client);
        return transportService.executeGet(this.webUrl + "/util/userDetails", map, headersMap, SupplyUserDetailsDTO.class, INITIALS);
    }

    @Override
    public BaseResponseDTO assignTruck(DemandAcceptDto demandAcceptDto) throws TransportException {
        // Headers are null here, whereas isValidAssignment passes an empty map. The DTO is posted
        // as given.
        return transportService.executePost(this.webUrl + "/util/assignTruck", demandAcceptDto, null, BaseResponseDTO.class, INITIALS);
    }
    
    @Override
    public BaseResponseDTO isValidAssignment(DemandAcceptDto demandAcceptDto) throws TransportException{
    	return transportService.executePost(this.webUrl + "/util/isValidAssignment", demandAcceptDto, new HashMap(), BaseResponseDTO.class, INITIALS);
    }

    @Override
    public BaseResponseDTO assignTruckWithPrice(DemandAcceptPriceDto demandAcceptPriceDto) throws TransportException {
        return transportService.executePost(this.webUrl + "/util/assignTruckWithPrice", demandAcceptPriceDto, null, BaseResponseDTO.class, INITIALS);
    }

    @Override
    public IntegerResponseDTO getUserTripsCompleted(Integer fromId, Integer toId) throws TransportException {
        Map<String, String> map = new HashMap<>(1);
        // fromId goes out as userId and toId as days.
        map.put("userId", String.valueOf(fromId));
        map.put("days", String.valueOf(toId));
        Map<String, String> headersMap = new HashMap<>(2);
        headersMap.put("v", SupplyClientConstants.MIN_VERSION_SUPPORT.toString());
        headersMap.put("s", this.client);
        return transportService.executeGet(this.webUrl + "/util/trips", map, headersMap, IntegerResponseDTO.class,
                INITIALS);
    }

    @Override
    public IntegerResponseDTO getKycstatus(Integer fromId) throws TransportException {
        Map<String, String> map = new HashMap<>(1);
        map.put("userId", String.valueOf(fromId));
        Map<String, String> headersMap = new HashMap<>(2);
        headersMap.put("v", SupplyClientConstants.MIN_VERSION_SUPPORT.toString());
        headersMap.put("s", this.client);
        return transportService.executeGet(this.webUrl + "/util/user/kycstatus", map, headersMap,
                IntegerResponseDTO.class, INITIALS);
    }

    @Override
    public BaseResponseDTO cancelDemand(Long demandId) throws TransportException {
        Map<String, String> headersMap = new HashMap<>(2);
        headersMap.put("v", SupplyClientConstants.MIN_VERSION_SUPPORT.toString());
        headersMap.put("s", this.client);
        // The id forms part of the path: demandId 42 posts to webUrl + "/demand/action/42/cancel",
        // with an empty BaseRequestDTO as the body.
        return transportService.executePost(this.webUrl + "/demand/action/" + demandId + "/cancel",
                new BaseRequestDTO(), headersMap, BaseResponseDTO.class, INITIALS);
    }

    @Override
    public BaseResponseDTO cancelTruck(Long supplyId, Long user_id) throws TransportException {
        Map<String, String> headersMap = new HashMap<>(1);
        // The acting user travels in the uid header while supplyId forms the path. For example,
        // supplyId 7 posts to webUrl + "/util/7/canceltruck".
        headersMap.put("uid", String.valueOf(user_id));
        headersMap.put("v", SupplyClientConstants.MIN_VERSION_SUPPORT.toString());
        headersMap.put("s", this.client);

        return transportService.executePost(this.webUrl + "/util/" + supplyId + "/canceltruck",
                new BaseRequestDTO(), headersMap, BaseResponseDTO.class, INITIALS);
    }

    @Override
    public BaseResponseDTO blacklistUser(String user_id, UserBlacklistDto userBlacklistDto) throws TransportException {
        Map<String, String> headersMap = new HashMap<>(1);
        // user_id is already a String and is put as given, so null stays a null header value
        // rather than the text "null".
        headersMap.put("uid", user_id);
        headersMap.put("v", SupplyClientConstants.MIN_VERSION_SUPPORT.toString());
        headersMap.put("s", this.client);
        return transportService.executePost(this.webUrl + "/user/blacklist", userBlacklistDto, headersMap,
                BaseResponseDTO.class, INITIALS);
    }

    @Override
    public UserDetailDto getSupplierDetails(Integer userId) throws TransportException {
        Map<String, String> map = new HashMap<>(1);
        // Sent as the query parameter uid, whereas getUserDetails uses userId for the same kind of
        // value.
        map.put("uid", String.valueOf(userId));
        Map<String, String> headersMap = new HashMap<>();
        headersMap.put("v", SupplyClientConstants.MIN_VERSION_SUPPORT.toString());
        headersMap.put("s", this.client);

        return transportService.executeGet(this.webUrl + "/util/supplierDetails", map, headersMap,
                UserDetailDto.class, INITIALS);
    }

    @Override
    public SearchResponseDto getDemandSearchLatLongBased(String supplyPhoneNumber, String countryCode, Double latitude, Double longitude, Long lastUpdated,
                                                         Integer maxSupplyCount) throws TransportException {
        Map<String, String> param = new HashMap<>(2);
        // Optional values are added only when present. maxSupplyCount is sent under the name
        // start.
        if (lastUpdated!=null)
        param.put("lastUpdate", lastUpdated.toString());
        if (maxSupplyCount != null) {
            param.put("start", maxSupplyCount.toString());
        }
        // Checked before the headers are built, because latitude.toString() and
        // longitude.toString() below would fail on null. The caller gets INPUT_MISSING instead of
        // a NullPointerException.
        if (latitude == null || longitude == null)
            throw new TransportException("Latitude or longitude can not be empty", TransportErrorCodes.INPUT_MISSING);
        Map<String, String> headers = new HashMap<>();
        headers.put("v", SupplyClientConstants.MIN_VERSION_SUPPORT.toString());
        headers.put("s", this.client);
        // The supplier phone goes in pn and countryCode in ln. Credentials here use the header
        // names user and password rather than au and ap.
        headers.put("pn", supplyPhoneNumber);
        headers.put("ln", countryCode);
        headers.put("lat", latitude.toString());
        headers.put("lon", longitude.toString());
		headers.put("user", user);
		headers.put("password", password);

        return transportService.executeGet(this.webUrl + "/fos/demand/latlong", param,headers,
                SearchResponseDto.class, INITIALS);
    }

	@Override
	public SearchResponseDto getRecommendedLoadsWithFilter(String fosPhoneNumber, String phoneNumber, String languageCode,
			Long lastUpdate, String langCode, Integer start, String startGooglePlaceId, List<Integer> endStateIdList,
			Integer vehicleTypeId, String startLanguage, String locationString, Set<Integer> vehicleTypeIdSet) throws TransportException {
		Map<String, String> param = new HashMap<>();
		// These three are put unconditionally, so a null argument leaves a null value in the map.
		param.put("startGooglePlaceId", startGooglePlaceId);
		param.put("sl", startLanguage);
		param.put("location_string", locationString);
		if (lastUpdate != null)
			param.put("lastUpdate", lastUpdate.toString());
		if (start != null) {
			param.put("start", start.toString());
		}
        if (vehicleTypeId != null) {
            param.put("vehicleTypeId", vehicleTypeId.toString());
        }
        // A null collection skips the parameter. An empty one still adds the key with a null
        // value, because getCommaSeparated returns null for empty input.
        if (endStateIdList != null) {
            param.put("endStateIdList", getCommaSeparated(endStateIdList));
        }
        if(vehicleTypeIdSet != null) {
        	param.put("vehicleTypeIdSet", getCommaSeparated(vehicleTypeIdSet));
        }
		// pn appears twice: the query parameter carries the supplier phoneNumber, while the pn
		// header set below carries fosPhoneNumber.
		param.put("pn", phoneNumber);
		Map<String, String> headers = new HashMap<>();
		headers.put("v", SupplyClientConstants.MIN_VERSION_SUPPORT.toString());
		headers.put("s", this.client);
		headers.put("pn", fosPhoneNumber);
		headers.put("ln", languageCode);
		headers.put("user", user);
		headers.put("password", password);

		return transportService.executeGet(webUrl + "/fos/demand/filtered", param, headers, SearchResponseDto.class,
				INITIALS);
	}

	@Override
	public TruckDetailListResponseDto getTruckDetailsForDemandIds(TruckDetailRequestDto truckDetailRequestDto) throws TransportException {
		// Uses the fixed header set from getHeaders, which has no user credentials.
		Map<String, String> headers = getHeaders();
		return transportService.executePost(this.webUrl + "/util/demandIdDetails", truckDetailRequestDto,
				headers, TruckDetailListResponseDto.class, INITIALS);
	}

	private Map<String, String> getHeaders() {
		// Builds the header set shared by the truck-detail and truck-owner calls: uid fixed at -1,
		// version "1000" and the client name. The two maps are merged, so the result holds three
		// entries.
		Map<String, String> map = new HashMap<>(1);
        map.put("uid", String.valueOf(-1));
        Map<String, String> headersMap = new HashMap<>(2);
        headersMap.put("v","1000");
        headersMap.put("s", this.client);
        map.putAll(headersMap);
		return map;
	}

    @Override
	public TruckDetailListResponseDto getTruckDetailsForTruckNumbers(List<String> truckNumbers)
			throws TransportException {
		Map<String, String> headers = getHeaders();
		// The list of truck numbers itself is the request body, with no wrapping DTO.
		return transportService.executePost(this.webUrl + "/util/truckDetailsForTruckNumbers", truckNumbers, headers,
				TruckDetailListResponseDto.class, INITIALS);
	}

    @Override
    public BaseResponseDTO verifyTruckOwners(TruckOwnerVerificationRequestDto truckOwnerVerificationRequestDto) throws TransportException {
        // The same header set as the two truck-detail calls, from getHeaders.
        Map<String, String> map = getHeaders();
        return transportService.executePost(this.webUrl + "/util/verify/truckowner", truckOwnerVerificationRequestDto,
                map, BaseResponseDTO.class, INITIALS);
    }

	private String getCommaSeparated(Collection<Integer> vehicleTypeIdsSet) {
		// CollectionUtils.isEmpty is true for both null and empty input, so either returns null.
		if (CollectionUtils.isEmpty(vehicleTypeIdsSet)) {
			return null;
		}
		// Strips the brackets from the collection's toString. For example, [3, 17] becomes "3,
		// 17", keeping a space after each comma; for a Set the order is whatever its iterator
		// gives.
		String set = vehicleTypeIdsSet.toString();
		set =set.replace("[", "").replace("]", "");
		return set;
	}

	@Override
	public TdsResponseDto getTdsPercentage( TdsRequestDto tdsRequestDto) throws TransportException {
		Map<String, String> headers = new HashMap<>();
		// Credentials use the header names user and password, as in the load-search calls.
		headers.put("v", SupplyClientConstants.MIN_VERSION_SUPPORT.toString());
		headers.put("s", this.client);
		headers.put("user", user);
		headers.put("password", password);
		return transportService.executePost(this.webUrl + "/util/tds/demandId", tdsRequestDto, headers,
				TdsResponseDto.class, INITIALS);
	}

    @Override
    public SupplyUserExchangeResponseDto addTruckInVyomRateExchange(String phoneNumber, String languageCode, UserOdvtShareTruckRequestDto userOdvtShareTruckRequestDto) throws TransportException {
        // Fixed version "40" and the au/ap credential header names, unlike createOrGetUser and
        // getTdsPercentage, which use user/password.
        Map<String, String> headerMap = new HashMap<>(6);
        headerMap.put("pn", phoneNumber);
        headerMap.put("ln", languageCode);
        headerMap.put("v", "40");
        headerMap.put("s", client);
        headerMap.put("au", user);
        headerMap.put("ap", password);
        return transportService.executePost(this.webUrl + "/app/pricing/rate/exchange/truck", userOdvtShareTruckRequestDto,headerMap,
                SupplyUserExchangeResponseDto.class, INITIALS);
    }

    @Override
    public UserDto createOrGetUser(PhoneNumberDto phoneNumberDto) throws TransportException {
        // Sends the phone number DTO as the body; whether a user is created or returned is decided
        // by the remote endpoint.
        Map<String, String> headers = new HashMap<>();
        headers.put("v", SupplyClientConstants.MIN_VERSION_SUPPORT.toString());
        headers.put("s", this.client);
        headers.put("user", user);
        headers.put("password", password);
        return transportService.executePost(this.webUrl + "/fos/supply/user", phoneNumberDto,headers,
                UserDto.class, INITIALS);
    }

    @Override
    public DemandPendingActionCountResponseDto getDemandPendingActionCount(DemandPendingActionCountRequestDto demandPendingActionCountRequestDto) throws TransportException {
        Map<String,String> headerMap = new HashMap<>(5);
        // Language is fixed to en and version to "40", with credentials under au and ap.
        headerMap.put("ln", "en");
        headerMap.put("v", "40");
        headerMap.put("s", client);
        headerMap.put("au", user);
        headerMap.put("ap", password);
        return transportService.executePost(this.webUrl + "/api/demand/pending/action/count", demandPendingActionCountRequestDto,headerMap,
                DemandPendingActionCountResponseDto.class, INITIALS);
    }

    @Override
    public ActiveLoadsResponseDto getDemandPendingAdvance(String phoneNumber, Long lastUpdate, Integer page, Integer limit, Boolean closed) throws TransportException {
        // The advance, pod and balance methods build identical headers and parameters, and differ
        // only in the path.
        Map<String,String> headerMap = new HashMap<>(6);
        headerMap.put("pn", phoneNumber);
        headerMap.put("ln", "en");
        headerMap.put("v", "40");
        headerMap.put("s", client);
        headerMap.put("au", user);
        headerMap.put("ap", password);

        Map<String, String> paramsMap = new HashMap<>();
        // page is sent as id and closed as forceUpdate. Each toString call throws
        // NullPointerException if its argument is null, so all four values are required.
        paramsMap.put("lastUpdate", lastUpdate.toString());
        paramsMap.put("id", page.toString());
        paramsMap.put("limit", limit.toString());
        paramsMap.put("forceUpdate", closed.toString());
        return transportService.executeGet(this.webUrl + "/api/demand/pending/advance",paramsMap, headerMap,
                ActiveLoadsResponseDto.class, INITIALS);
    }

    @Override
    public ActiveLoadsResponseDto getDemandPendingPod(String phoneNumber, Long lastUpdate, Integer page, Integer limit, Boolean closed) throws TransportException {
        Map<String,String> headerMap = new HashMap<>(6);
        headerMap.put("pn", phoneNumber);
        headerMap.put("ln", "en");
        headerMap.put("v", "40");
        headerMap.put("s", client);
        headerMap.put("au", user);
        headerMap.put("ap", password);

        Map<String, String> paramsMap = new HashMap<>(4);
        // Same parameter mapping as the advance request: page becomes id and closed becomes
        // forceUpdate.
        paramsMap.put("lastUpdate", lastUpdate.toString());
        paramsMap.put("id", page.toString());
        paramsMap.put("limit", limit.toString());
        paramsMap.put("forceUpdate", closed.toString());
        return transportService.executeGet(this.webUrl + "/api/demand/pending/pod",paramsMap, headerMap,
                ActiveLoadsResponseDto.class, INITIALS);
    }

    @Override
    public ActiveLoadsResponseDto getDemandPendingBalance(String phoneNumber, Long lastUpdate, Integer page, Integer limit, Boolean closed) throws TransportException {
        Map<String,String> headerMap = new HashMap<>(6);
        headerMap.put("pn", phoneNumber);
        headerMap.put("ln", "en");
        headerMap.put("v", "40");
        headerMap.put("s", client);
        headerMap.put("au", user);
        headerMap.put("ap", password);

        Map<String, String> paramsMap = new HashMap<>(4);
        // The balance list takes the same paging values and differs only in its path.
        paramsMap.put("lastUpdate", lastUpdate.toString());
        paramsMap.put("id", page.toString());
        paramsMap.put("limit", limit.toString());
        paramsMap.put("forceUpdate", closed.toString());
        return transportService.executeGet(this.webUrl + "/api/demand/pending/balance",paramsMap, headerMap,
                ActiveLoadsResponseDto.class, INITIALS);
    }
}
