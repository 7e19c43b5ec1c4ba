/*
 * Wraps the supply service's CRM KYC endpoints in a client that sends each call through the shared
 * TransportService. registerWebServiceUrl must run first: it builds the base URL, registers it
 * under the "api.supply" key, and stores the client name and admin credentials that getAdminHeader
 * attaches to every request. Each public method checks its required arguments, then builds the
 * path and query parameters. It passes a ParameterizedTypeReference so the transport deserializes
 * the reply into the matching DTO, using GET for reads and PUT for updates.
 */
package com.telrenor.client.service.impl;

import com.telrenor.athena.base.common.KYCStatus;
import com.telrenor.athena.base.dto.BaseResponseDTO;
import com.telrenor.athena.base.enums.RequestSourceEnum;
import com.telrenor.athena.base.exception.TransportException;
import com.telrenor.athena.base.service.TransportService;
import com.telrenor.client.service.SupplyCrmClientService;
import com.telrenor.common.constants.SupplyClientConstants;
import com.telrenor.common.dto.request.CrmKycDetailsRequestDto;
import com.telrenor.common.dto.response.CrmKycDetailsResponseDto;
import com.telrenor.common.dto.response.KYCDetailsResponseDto;
import com.telrenor.common.dto.response.KYCUserDetailResponseDto;
import com.telrenor.common.dto.response.KycDetailBulkResponseDto;
import com.telrenor.common.dto.response.KycUsers;
import com.telrenor.common.supply.enums.KYCType;

import java.util.HashMap;
import java.util.Map;

import javax.validation.Valid;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.ParameterizedTypeReference;
import org.springframework.stereotype.Service;

@Service
public class SupplyCrmClientServiceImpl implements SupplyCrmClientService {

	/**
	 * Path prefix appended to the registered base URL, so every endpoint below resolves under it.
	 */
	private static final String BASE_URL = "/api";
	/**
	 * Key under which the base URL is registered; every transport call passes it so the request is
	 * routed to that registration.
	 */
	private static final String INITIALS = "api.supply";
	/**
	 * Stays null until registerWebServiceUrl runs; a request made earlier concatenates "null" into
	 * its URL.
	 */
	private String webUrl;

	private String client;
	private String user;
	private String password;

	@Autowired
	private TransportService transportService;

	@Override
	public void registerWebServiceUrl(String url, RequestSourceEnum client, String user, String password) {

		// A base of "svc" becomes "svc/api", and endpoints then append paths such as "/crm/kyc".
		webUrl = url + BASE_URL;
		transportService.registerService(webUrl, INITIALS);
		// Stored as the enum constant's name; a null client throws NullPointerException here,
		// after the URL has already been registered.
		this.client = client.name();
		this.user = user;
		this.password = password;

	}

	/**
	 * Rebuilt on each call from the stored client, user and password, so re-registering changes
	 * the headers of later requests.
	 */
	private Map<String, String> getAdminHeader() {
		// Capacity 6 leaves room for the four entries without resizing.
		Map<String, String> headers = new HashMap<String, String>(6);
		headers.put("v", SupplyClientConstants.MIN_VERSION_SUPPORT.toString());
		headers.put("s", client);
		headers.put("au", user);
		headers.put("ap", password);
		return headers;
	}

	@Override
	public KycDetailBulkResponseDto getKycDetails(Long lastUpdate, KYCStatus kycStatus) throws TransportException {
		if (kycStatus == null) {
			throw new NullPointerException("KYCStatus can not be null");
		}

		// A missing timestamp is sent as "0" rather than the string "null".
		if (lastUpdate == null) {
			lastUpdate = 0L;
		}

		Map<String, String> headers = getAdminHeader();
		Map<String, String> params = new HashMap<String, String>();
		params.put("lastUpdate", String.valueOf(lastUpdate));
		params.put("kycStatus", kycStatus.name());

		KycDetailBulkResponseDto response = transportService.executeGetGeneric(new ParameterizedTypeReference<KycDetailBulkResponseDto>() {
		}, webUrl + "/crm/kyc", params, headers, INITIALS);

		return response;
	}

	@Override
	public CrmKycDetailsResponseDto updateOverAllKycStatus(@Valid CrmKycDetailsRequestDto kycDetailsRequestDto) throws TransportException {
		if (kycDetailsRequestDto == null) {
			throw new NullPointerException("KYCStatus can not be null");
		}

		Map<String, String> headers = getAdminHeader();
		// The DTO is sent as the PUT body with no query parameters.
		CrmKycDetailsResponseDto response = transportService.executePutGeneric(webUrl + "/crm/kyc", kycDetailsRequestDto, null, headers,
		        new ParameterizedTypeReference<CrmKycDetailsResponseDto>() {
		        }, INITIALS);

		return response;
	}

	@Override
	public KYCDetailsResponseDto getUserKycDetail(Integer userId, KYCType kycType) throws TransportException {
		if (userId == null) {
			throw new NullPointerException("userId can not be null");
		}
		Map<String, String> headers = getAdminHeader();

		Map<String, String> params = new HashMap<String, String>();
		// Unlike updateUserKycDetail, kycType is optional here; when null the query is sent with
		// no kycType.
		if (kycType != null) {
			params.put("kycType", kycType.name());
		}
		KYCDetailsResponseDto response = transportService.executeGetGeneric(new ParameterizedTypeReference<KYCDetailsResponseDto>() {
		}, webUrl + "/crm/user/" + userId + "/kyc", params, headers, INITIALS);

		return response;
	}

	@Override
	public KYCUserDetailResponseDto updateUserKycDetail(Integer userId, KYCType kycType, CrmKycDetailsRequestDto kycDetailsRequestDto) throws TransportException {
		if (userId == null) {
			throw new NullPointerException("userId can not be null");
		}

		if (kycType == null) {
			throw new NullPointerException("kycType can not be null");
		}

		Map<String, String> headers = getAdminHeader();

		Map<String, String> params = new HashMap<String, String>();
		params.put("kycType", kycType.name());

		// The request body is passed as given and is not null-checked, while kycType travels as a
		// query parameter.
		KYCUserDetailResponseDto response = transportService.executePutGeneric(webUrl + "/crm/user/" + userId + "/kyc",
		        kycDetailsRequestDto, params, headers, new ParameterizedTypeReference<KYCUserDetailResponseDto>() {
			        }, INITIALS);

		return response;
	}

	@Override
	public KycUsers getUserWithSameDocument(KYCType kycType, String docNumber) throws TransportException {
		if (kycType == null) {
			throw new NullPointerException("kycType can not be null");
		}

		Map<String, String> headers = getAdminHeader();
		// Both the type name and the document number become path segments, giving
		// "/crm/kyc/kycType/<name>/<docNumber>"; no query map is sent.
		KycUsers response = transportService.executeGetGeneric(new ParameterizedTypeReference<KycUsers>() {
		}, webUrl + "/crm/kyc/kycType/" + kycType.name() + "/" + docNumber, null, headers, INITIALS);
		return response;
	}

	@Override
	public BaseResponseDTO rejectKycStatus(Integer userId) throws TransportException {
		if (userId == null) {
			throw new NullPointerException("userId can not be null");
		}

		Map<String, String> headers = getAdminHeader();
		// A PUT with neither body nor query parameters; the target path alone selects the
		// rejection.
		BaseResponseDTO response = transportService.executePutGeneric(
		        webUrl + "/crm/user/" + userId + "/kyc/reject", null, null, headers,
		        new ParameterizedTypeReference<BaseResponseDTO>() {
			        }, INITIALS);
		return response;

	}

}
