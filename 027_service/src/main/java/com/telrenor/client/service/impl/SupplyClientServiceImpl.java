/*
 * Implements the supply client by turning each call into one GET or POST through the injected
 * TransportService. Every request targets a path under the registered base URL and passes the same
 * service key. The registration methods fill the shared fields that later calls read: the base
 * URL, the client value sent as the "s" header, and the user and password. GET methods build a
 * query-parameter map, and most methods also build a header map. The method then hands these, with
 * the target DTO class, to the transport layer.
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
	 * Key passed both to registerService and to every execute call, tying each request to the
	 * registered service.
	 */
	private static final String INITIALS = "api.supply";
	/**
	 * Null until a registration method runs, so calls made earlier build paths that start with
	 * "null".
	 */
	private String webUrl;
	private String client;
	/**
	 * Set only by the four-argument registration and read only by the two /fos/ searches;
	 * otherwise those headers carry null.
	 */
	private String user;
	private String password;

	@Autowired
	private TransportService transportService;

	@Override
	public void registerWebServiceUrl(String url, String client) {
		// Appends "/api" to the given URL, so a URL u yields the base u + "/api" that every
		// endpoint below extends.
		webUrl = url + BASE_URL;
		transportService.registerService(webUrl, INITIALS);
		this.client = client;
	}

	@Override
	public void registerWebServiceUrl(String url, String client,String user,String password) {
		// Delegates so URL and client setup live in one place, then adds the credentials.
		registerWebServiceUrl(url, client);
		this.user = user;
		this.password = password;
	}

	@Override
	public SupplyUserDetailsDTO getUserDetails(Integer userId) throws TransportException {
		Map<String, String> map = new HashMap<String, String>(1);
		// String.valueOf on a null Integer gives the text "null", so a missing id is still sent
		// rather than rejected.
		map.put("userId", String.valueOf(userId));
		Map<String, String> headersMap = new HashMap<String, String>(2);
		headersMap.put("v", "13");
		headersMap.put("s", client);
		return transportService.executeGet(webUrl + "/util/userDetails", map, headersMap, SupplyUserDetailsDTO.class,
				INITIALS);
	}

	@Override
	public BaseResponseDTO assignTruck( DemandAcceptDto demandAcceptDto) throws TransportException {

		// Sends the DTO as the request body with no header map, unlike most calls here.
		return transportService.executePost(webUrl + "/util/assignTruck",
				demandAcceptDto, null, BaseResponseDTO.class,
				INITIALS);
	}

	@Override
	public IntegerResponseDTO getUserTripsCompleted(Integer userId, Integer days) throws TransportException {
		Map<String, String> map = new HashMap<String, String>(1);
		map.put("userId", String.valueOf(userId));
		map.put("days", String.valueOf(days));
		Map<String, String> headersMap = new HashMap<String, String>(2);
		headersMap.put("v", "13");
		headersMap.put("s", client);
		return transportService.executeGet(webUrl + "/util/trips", map, headersMap, IntegerResponseDTO.class,
				INITIALS);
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
		Map<String, String> headersMap = new HashMap<String, String>(2);
		headersMap.put("v", "13");
		headersMap.put("s", client);
				// The id goes into the path: demand 42 posts to base + "/demand/action/42/cancel"
				// with an empty BaseRequestDTO body.
				return transportService.executePost(webUrl + "/demand/action/" + demandId + "/cancel",
				new BaseRequestDTO(), headersMap, BaseResponseDTO.class, INITIALS);
	}

	@Override
	public BaseResponseDTO cancelTruck(Long acceptTruckId, Long userId) throws TransportException {
		Map<String, String> headersMap = new HashMap<String, String>(1);
		// Identifies the acting user by header, while the accepted-truck id goes into the path.
		headersMap.put("uid", String.valueOf(userId));
		headersMap.put("v", "13");
		headersMap.put("s", client);
		return transportService.executePost(webUrl + "/util/" + acceptTruckId + "/canceltruck", new BaseRequestDTO(),
				headersMap, BaseResponseDTO.class, INITIALS);
	}

	@Override
	public BaseResponseDTO blacklistUser(String agentId, UserBlacklistDto userBlackListDto) throws TransportException {

		Map<String, String> headersMap = new HashMap<String, String>(1);
		headersMap.put("uid", agentId);
		// This endpoint gets "v" set to "1" instead of the "13" the other util calls send; the
		// agent id travels as "uid".
		headersMap.put("v", "1");
		headersMap.put("s", client);
		return transportService.executePost(webUrl + "/user/blacklist", userBlackListDto, headersMap,
				BaseResponseDTO.class, INITIALS);

	}

	@Override
	public UserDetailDto getSupplierDetails(Integer userId) throws TransportException {
		Map<String, String> map = new HashMap<String, String>(1);
		// The user id is sent under the query key "uid" here, not "userId" as in getUserDetails.
		map.put("uid", String.valueOf(userId));
		Map<String, String> headersMap = new HashMap<String, String>();
		headersMap.put("v", "13");
		headersMap.put("s", client);
		return transportService.executeGet(webUrl + "/util/supplierDetails", map, headersMap, UserDetailDto.class,
				INITIALS);
	}

	@Override
	public SearchResponseDto getDemandSearchLatLongBased(String phoneNumber, String languageCode,
			Double latitude, Double longitude, Long lastUpdate, Integer start) throws TransportException {

		Map<String, String> param = new HashMap<String, String>(2);
		// Optional values are added only when present, so null never reaches the query map.
		if(lastUpdate !=null) {param.put("lastUpdate", lastUpdate.toString()); }
		if(start !=null) {param.put("start", start.toString()); }
		
		// Both coordinates must be present. Otherwise INPUT_MISSING is thrown before any request
		// is made.
		if (latitude != null && longitude != null) {
			Map<String, String> headers = new HashMap<String, String>();
			headers.put("v", "24");
			headers.put("s", client);
			headers.put("pn", phoneNumber);
			headers.put("ln", languageCode);
			headers.put("lat", latitude.toString());
			headers.put("lon", longitude.toString());
			// These are null unless the four-argument registration was used.
			headers.put("user", user);
			headers.put("password", password);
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
		// These three are added even when null, unlike the optional values below.
		param.put("startGooglePlaceId", startGooglePlaceId);
		param.put("sl", startLanguage);
		param.put("location_string", locationString);

		if(lastUpdate !=null) {param.put("lastUpdate", lastUpdate.toString()); }
		if(start !=null) {param.put("start", start.toString()); }
		if(vehicleTypeId != null) {param.put("vehicleTypeId", vehicleTypeId.toString()); }
		
		if(endStateIdList != null) {
		    // A list [3, 7] becomes "3, 7". An empty list puts a null value under this key.
		    param.put("endStateIdList", getCommaSeparated(endStateIdList));
		}

		if(vehicleTypeIdSet != null) {
	            param.put("vehicleTypeIdSet", getCommaSeparated(vehicleTypeIdSet));
	        }
		// The customer's number goes in the query as "pn", while fosPhoneNumber travels in the
		// header of the same name.
		param.put("pn", phoneNumber);
		Map<String, String> headers = new HashMap<String, String>();
		headers.put("v", "24");
		headers.put("s", client);
		headers.put("pn", fosPhoneNumber);
		headers.put("ln", languageCode);
		headers.put("user", user);
		headers.put("password", password);
		return transportService.executeGet(webUrl + "/fos/demand/filtered", param, headers, SearchResponseDto.class,
				INITIALS);
	}

    /**
     * Joins the ids into a comma-separated string, or returns null when there are none.
     */
    private String getCommaSeparated(Collection<Integer> vehicleTypeIdSet) {
        // Covers both null and empty collections.
        if (CollectionUtils.isEmpty(vehicleTypeIdSet)) {
                return null;
        }
        // Relies on the standard collection format "[a, b]". Stripping the brackets leaves ", "
        // between items, in the collection's iteration order.
        String set = vehicleTypeIdSet.toString();
        set = set.replace("[", "").replace("]", "");
        return set;
    }

    @Override
    public TruckDetailListResponseDto getTruckdetailsForDemandIds(TruckDetailRequestDto truckDetailRequestDto)
            throws TransportException {
        // Posts the request DTO as the body and passes no header map.
        return transportService.executePost(webUrl + "/demandIdDetails", truckDetailRequestDto, null,
                TruckDetailListResponseDto.class, INITIALS);
    }

	@Override
	public BaseResponseDTO verifyTruckOwners(TruckOwnerVerificationRequestDto truckOwnerVerificationRequestDto)
			throws TransportException {
		// Same pattern as getTruckdetailsForDemandIds: a body-only POST, with the response mapped
		// to BaseResponseDTO.
		return transportService.executePost(webUrl + "/verfiy/truckowner", truckOwnerVerificationRequestDto, null,
				BaseResponseDTO.class, INITIALS);
	}
}
