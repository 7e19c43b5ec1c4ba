/*
 * Sends each CRM supply request to a remote service through the shared TransportService.
 * registerWebServiceUrl must run first: it appends /api to the given URL, registers that URL under
 * the INITIALS key, and stores the source name and credentials in fields. Every later call builds
 * fresh admin headers from those fields and joins a path to webUrl. It then hands the path, query
 * parameters and body to executeGetGeneric, executePutGeneric or executePostGeneric, which return
 * the typed DTO. If registration has not run, paths begin with the text null and the headers carry
 * null values.
 */
package com.telrenor.client.service.impl;

import com.telrenor.athena.base.common.KYCStatus;
import com.telrenor.athena.base.common.Protocol;
import com.telrenor.athena.base.enums.RequestSourceEnum;
import com.telrenor.athena.base.exception.TransportException;
import com.telrenor.athena.base.service.TransportService;
import com.telrenor.client.response.UserDetailWithKyc;
import com.telrenor.client.service.SupplyCrmClientService;
import com.telrenor.common.constants.SupplyClientConstants;
import com.telrenor.common.dto.request.CrmDemandAcceptDto;
import com.telrenor.common.dto.request.CrmKycDetailsRequestDto;
import com.telrenor.common.dto.request.TruckRequestDto;
import com.telrenor.common.dto.response.CrmKycDetailsResponseDto;
import com.telrenor.common.dto.response.CrmKycDetailsResponseDtoV3;
import com.telrenor.common.dto.response.KycDetailBulkResponseDto;
import com.telrenor.common.dto.response.KycUsers;
import com.telrenor.common.dto.response.LoadsStatusListResponseDto;
import com.telrenor.common.dto.response.SearchResponseDto;
import com.telrenor.common.dto.response.TruckDetailDto;
import com.telrenor.common.supply.enums.KycType;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.validation.Valid;

import lombok.NonNull;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.ParameterizedTypeReference;
import org.springframework.stereotype.Service;

/**
 * As a Spring singleton, one instance and its four mutable fields serve all callers. A second
 * registration replaces the URL and credentials for everyone.
 */
@Service
public class SupplyCrmClientServiceImpl implements SupplyCrmClientService {

	/**
	 * Appended to the registered URL, so a URL of x becomes x/api, and every endpoint below starts
	 * from that.
	 */
	private static final String BASE_URL = "/api";
	/**
	 * Key under which the URL is registered. Every transport call passes the same key.
	 */
	private static final String INITIALS = "api.supply";

	private String webUrl;
	private String client;
	private String user;
	private String password;

	@Autowired
	private TransportService transportService;

	@Override
	public void registerWebServiceUrl(String url, RequestSourceEnum client, String user, String password) {
		// webUrl is built before registerService so that the full /api URL is the one registered.
		this.webUrl = url + BASE_URL;
		transportService.registerService(webUrl, INITIALS);
		// A null client throws here, after registerService has already run, leaving webUrl set but
		// the other fields unchanged.
		this.client = client.name();
		this.user = user;
		this.password = password;
	}

	/**
	 * Builds a new map on each call, so no request can alter another's headers. The capacity of 6
	 * holds the four entries without resizing.
	 */
	private Map<String, String> getAdminHeader() {
		Map<String, String> headers = new HashMap<>(6);
		// v carries MIN_VERSION_SUPPORT as text, s the enum name stored at registration, and au
		// and ap the registered user and password.
		headers.put("v", SupplyClientConstants.MIN_VERSION_SUPPORT.toString());
		headers.put("s", client);
		headers.put("au", user);
		headers.put("ap", password);
		return headers;
	}

	@Override
	public KycDetailBulkResponseDto getKycDetails(Long lastUpdate, @NonNull KYCStatus kycStatus)
			throws TransportException {
		// Fails with the parameter name before any headers are built or any request is sent. The
		// same pattern guards the required arguments of the methods below.
		if(kycStatus == null) {
			throw new NullPointerException("kycStatus");
		}
		// A missing lastUpdate is sent as lastUpdate=0 rather than left off the query.
		if(lastUpdate == null) {
			lastUpdate = 0L;
		}
		Map<String, String> headers = getAdminHeader();
		Map<String, String> params = new HashMap<>();
		params.put("lastUpdate", String.valueOf(lastUpdate));
		params.put("kycStatus", kycStatus.name());
		// With webUrl x/api this gives x/api/crm/kyc. updateOverAllKycStatus uses the same path
		// with PUT.
		String endPoint = String.format("%s/crm/kyc", webUrl);
		KycDetailBulkResponseDto response = transportService.executeGetGeneric(
				new ParameterizedTypeReference<KycDetailBulkResponseDto>() {
				}, endPoint, params, headers, INITIALS);
		return response;
	}


	@Override
	public CrmKycDetailsResponseDto updateOverAllKycStatus(@Valid @NonNull CrmKycDetailsRequestDto kycDetailsRequestDto)
			throws TransportException {
		if(kycDetailsRequestDto == null) {
			throw new NullPointerException("kycDetailsRequestDto");
		}
		Map<String, String> headers = getAdminHeader();
		String endPoint = String.format("%s/crm/kyc", webUrl);
		// The DTO travels as the PUT body, and the query-parameter map is null because nothing
		// besides the body is sent.
		CrmKycDetailsResponseDto response = transportService.executePutGeneric(endPoint, kycDetailsRequestDto, null,
				headers, new ParameterizedTypeReference<CrmKycDetailsResponseDto>() {
				}, INITIALS);
		return response;
	}

	@Override
	public CrmKycDetailsResponseDtoV3 getUserKycDetail(@NonNull Integer userId, KycType kycType)
			throws TransportException {
		if(userId == null) {
			throw new NullPointerException("userId");
		}
		Map<String, String> headers = getAdminHeader();
		Map<String, String> params = new HashMap<>();
		// kycType is optional here: when it is null, no kyc-type parameter is sent at all.
		// updateUserKycDetail and rejectKycStatus instead require it.
		if (kycType != null)
			params.put("kyc-type", kycType.name());
		// %d formats the Integer id, so user 42 gives x/api/crm/user/42/kyc. updateUserKycDetail
		// puts to this same path.
		String endPoint = String.format("%s/crm/user/%d/kyc", webUrl, userId);
		CrmKycDetailsResponseDtoV3 response = transportService
				.executeGetGeneric(new ParameterizedTypeReference<CrmKycDetailsResponseDtoV3>() {
				}, endPoint, params, headers, INITIALS);
		return response;
	}

	@Override
	public CrmKycDetailsResponseDtoV3 updateUserKycDetail(@NonNull Integer userId, @NonNull KycType kycType,
			@NonNull CrmKycDetailsRequestDto kycDetailsRequestDto, @NonNull Long lastUpdatedTime)
			throws TransportException {
		if (userId == null) {
			throw new NullPointerException("userId");
		}
		if (kycType == null) {
			throw new NullPointerException("kycType");
		}
		if (kycDetailsRequestDto == null) {
			throw new NullPointerException("kycDetailsRequestDto");
		}
		if (lastUpdatedTime == null) {
			throw new NullPointerException("lastUpdatedTime");
		}
		Map<String, String> headers = getAdminHeader();
		Map<String, String> params = new HashMap<>();
		params.put("kyc-type", kycType.name());
		// The caller's lastUpdatedTime goes out under the same lastUpdate name that getKycDetails
		// uses.
		params.put("lastUpdate", lastUpdatedTime.toString());
		String endPoint = String.format("%s/crm/user/%d/kyc", webUrl, userId);
		CrmKycDetailsResponseDtoV3 response = transportService.executePutGeneric(endPoint, kycDetailsRequestDto, params,
				headers, new ParameterizedTypeReference<CrmKycDetailsResponseDtoV3>() {
				}, INITIALS);
		return response;
	}

	@Override
	public KycUsers getUserWithSameDocument(@NonNull Integer userId, @NonNull KycType kycType,
			@NonNull String docNumber) throws TransportException {
		if (userId == null) {
			throw new NullPointerException("userId");
		}
		if (kycType == null) {
			throw new NullPointerException("kycType");
		}
		if (docNumber == null) {
			throw new NullPointerException("docNumber");
		}
		Map<String, String> headers = getAdminHeader();
		// Both the enum name and docNumber become path segments exactly as given. For user 42,
		// type T and number N the path is x/api/crm/user/42/kyc/T/N, with no query parameters.
		String endPoint = String.format("%s/crm/user/%d/kyc/%s/%s", webUrl, userId, kycType.name(), docNumber);
		KycUsers kycUsers = transportService.executeGetGeneric(new ParameterizedTypeReference<KycUsers>() {
		}, endPoint, null, headers, INITIALS);
		return kycUsers;
	}

	@Override
	public KycUsers getUsersWithSameBankAccount(@NonNull Integer userId, @NonNull String accountNumber,
			@NonNull String ifsc) throws TransportException {
		if (userId == null) {
			throw new NullPointerException("userId");
		}
		if (accountNumber == null) {
			throw new NullPointerException("accountNumber");
		}
		if (ifsc == null) {
			throw new NullPointerException("ifsc");
		}
		Map<String, String> headers = getAdminHeader();
		Map<String, String> params = new HashMap<>();
		// The account number and IFSC travel as query parameters on the bank-account path rather
		// than in the path itself.
		params.put("bankAccNumber", accountNumber);
		params.put("ifsc", ifsc);
		String endPoint = String.format("%s/crm/user/%d/kyc/bank-account", webUrl, userId);
		KycUsers kycUsers = transportService.executeGetGeneric(new ParameterizedTypeReference<KycUsers>() {
		}, endPoint, params, headers, INITIALS);
		return kycUsers;
	}

	@Override
	public UserDetailWithKyc rejectKycStatus(@NonNull Integer userId, @NonNull KycType kycType)
			throws TransportException {
		if (userId == null) {
			throw new NullPointerException("userId");
		}
		if (kycType == null) {
			throw new NullPointerException("kycType");
		}
		Map<String, String> headers = getAdminHeader();
		Map<String, String> params = new HashMap<>();
		params.put("kyc-type", kycType.name());
		String endPoint = String.format("%s/crm/user/%d/kyc/reject", webUrl, userId);
		// This PUT carries no body; the KYC type to reject goes only in the kyc-type query
		// parameter.
		UserDetailWithKyc response = transportService.executePutGeneric(endPoint, null, params, headers,
				new ParameterizedTypeReference<UserDetailWithKyc>() {
				}, INITIALS);
		return response;
	}

	/**
	 * Relies on the collection's toString format. The list [3, 7] prints as "[3, 7]", and
	 * stripping the brackets leaves "3, 7" with the space kept. A null or empty collection gives
	 * null instead of an empty string.
	 */
	private String getCommaSeparated(Collection<Integer> vehicleTypeIdSet) {
		if(CollectionUtils.isEmpty(vehicleTypeIdSet)) {
			return null;
		}
		String set = vehicleTypeIdSet.toString();
		set = set.replace("[", "").replace("]", "");
		return set;
	}

	@Override
	public SearchResponseDto getRecommendedLoadsWithFilter(Integer count, String loadingPointAutocomplete,
			List<Integer> destinationStateList, Set<Integer> vehicleTypeIdSet) throws TransportException {
		Map<String, String> headers = getAdminHeader();
		Map<String, String> params = new HashMap<>();
		// count must not be null, since toString is called on it directly. Its value goes out
		// under the name start.
		params.put("start", count.toString());
		// The place id and both joined lists may be null values in the map. How such entries are
		// sent is up to TransportService.
		params.put("startGooglePlaceId", loadingPointAutocomplete);
		params.put("endStateIdList", getCommaSeparated(destinationStateList));
		params.put("vehicleTypeIdSet", getCommaSeparated(vehicleTypeIdSet));

		SearchResponseDto searchResponseDto = transportService.executeGetGeneric(new ParameterizedTypeReference<SearchResponseDto>() {
		}, webUrl + "/crm/demand/search", params, headers, INITIALS);

		return searchResponseDto;
	}

	@Override
	public LoadsStatusListResponseDto acceptDemand(@NonNull Integer userId, @NonNull CrmDemandAcceptDto crmDemandAcceptDto)
			throws TransportException {
		if(userId == null) {
			throw new NullPointerException("userId");
		}
		if(crmDemandAcceptDto == null) {
			throw new NullPointerException("crmDemandAcceptDto");
		}
		Map<String, String> headers = getAdminHeader();
		Map<String, String> params = new HashMap<>();
		// The user id goes as the uid query parameter, while the accept details form the body.
		params.put("uid", userId.toString());
		String requestPath = webUrl + "/crm/demand/accept";
		// Unlike the other calls, this uses POST and names the JSON protocol explicitly for the
		// body.
		return transportService.executePostGeneric(requestPath, crmDemandAcceptDto, params, headers, new ParameterizedTypeReference<LoadsStatusListResponseDto>() {
		}, Protocol.PROTOCOL_JSON, INITIALS);
	}

	@Override
	public TruckDetailDto updateTruckDetail(@NonNull Long demandId, @Valid TruckRequestDto truckRequestDto)
			throws TransportException {
		// The interface calls this parameter holdId, and here it goes out as the demandid query
		// parameter. truckRequestDto is not null-checked and is passed straight through as the PUT
		// body.
		if(demandId == null) {
			throw new NullPointerException("demandId");
		}
		Map<String, String> headers = getAdminHeader();
		Map<String, String> params = new HashMap<>();
		params.put("demandid", demandId.toString());
		String requestPath = webUrl + "/crm/truck/detail";
		return transportService.executePutGeneric(requestPath, truckRequestDto, params, headers, new ParameterizedTypeReference<TruckDetailDto>() {
		}, INITIALS);
	}
}
