/*
 * Acts as an HTTP client for a remote supply service. Each method builds a path under webUrl, a
 * header map and either query parameters or a request body, then passes them to the injected
 * TransportService with the INITIALS key. registerWebServiceUrl must run first, because it stores
 * the base URL, the client enum and the credentials that every call reads; until then
 * getAdminHeader throws a NullPointerException on client.name(). getAdminHeader builds a fresh map
 * for each call, and methods extend it with per-request headers such as pn, ln or uid. Methods
 * that use the generic transport calls unwrap a GenericResponseDto and turn any non-success code
 * into a TransportException; the others return the response DTO as received.
 */
package com.telrenor.client.service.impl;

import com.google.common.collect.Lists;
import com.telrenor.athena.base.common.Protocol;
import com.telrenor.athena.base.dto.BaseRequestDTO;
import com.telrenor.athena.base.dto.BaseResponseDTO;
import com.telrenor.athena.base.dto.GenericResponseDto;
import com.telrenor.athena.base.dto.response.IntegerResponseDto;
import com.telrenor.athena.base.enums.RequestSourceEnum;
import com.telrenor.athena.base.exception.TransportErrorCodes;
import com.telrenor.athena.base.exception.TransportException;
import com.telrenor.athena.base.service.TransportService;
import com.telrenor.client.request.DemandAcceptDto;
import com.telrenor.client.request.DemandAcceptPriceDto;
import com.telrenor.client.request.TdsRequestDto;
import com.telrenor.client.request.UserBlacklistDto;
import com.telrenor.client.response.DocumentResponseDto;
import com.telrenor.client.response.SupplyUserDetailsDTO;
import com.telrenor.client.response.TdsResponseDto;
import com.telrenor.client.response.UserDetailDto;
import com.telrenor.client.response.UserDetailsResponseDto;
import com.telrenor.client.response.UsersDetailDto;
import com.telrenor.client.service.SupplyClientService;
import com.telrenor.common.constants.SupplyClientConstants;
import com.telrenor.common.dto.DocumentDto;
import com.telrenor.common.dto.DriverDetailDto;
import com.telrenor.common.dto.SupplierDetailsDto;
import com.telrenor.common.dto.TruckInfoDetailDto;
import com.telrenor.common.dto.request.AddAndShareTruckRequestDto;
import com.telrenor.common.dto.request.CancelDemandAdvanceRequestDto;
import com.telrenor.common.dto.request.DemandPendingActionCountRequestDto;
import com.telrenor.common.dto.request.HaveTruckDto;
import com.telrenor.common.dto.request.PhoneNumberDto;
import com.telrenor.common.dto.request.TruckDetailRequestDto;
import com.telrenor.common.dto.request.TruckOwnerVerificationRequestDto;
import com.telrenor.common.dto.request.UserOdvtShareTruckRequestDto;
import com.telrenor.common.dto.response.ActiveLoadsResponseDto;
import com.telrenor.common.dto.response.ConfigDataDto;
import com.telrenor.common.dto.response.DemandPendingActionCountResponseDto;
import com.telrenor.common.dto.response.PODLoadsResponseDto;
import com.telrenor.common.dto.response.RecommendedResponseNoViewDto;
import com.telrenor.common.dto.response.SearchResponseDto;
import com.telrenor.common.dto.response.SupplyDetailsDto;
import com.telrenor.common.dto.response.SupplyUserExchangeResponseDto;
import com.telrenor.common.dto.response.TruckDetailListResponseDto;
import com.telrenor.common.dto.response.TruckShareWithVerificationStatusResponseDto;
import com.telrenor.common.supply.enums.ResponseDtoCodeEnum;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.validation.constraints.NotNull;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.ParameterizedTypeReference;
import org.springframework.stereotype.Service;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;
import org.springframework.web.multipart.MultipartFile;

/**
 * Spring creates this as a service bean with the default singleton scope, so every injecting class
 * shares one instance along with its registered URL, client and credentials.
 */
@Service
public class SupplyClientServiceImpl implements SupplyClientService {

	/**
	 * Suffix appended to the registered url. Every endpoint path below is relative to the combined
	 * value: a registered url of base gives base/api/util/trips for getUserTripsCompleted.
	 */
	private static final String BASE_URL = "/api";

	/**
	 * Key passed both to registerService and as the last argument of every transport call in this
	 * class. The two uses must keep the same value.
	 */
	private static final String INITIALS = "api.supply";

	/**
	 * Null until registerWebServiceUrl runs. Concatenating a path onto a null reference yields
	 * text starting with null rather than throwing, so a request would go to a path like
	 * null/util/trips.
	 */
	private String webUrl;

	/**
	 * Its name() is sent as header s by getAdminHeader and getConfig, so it must be set before
	 * either of them runs.
	 */
	private RequestSourceEnum client;

	/**
	 * Sent twice by getAdminHeader, under the user key and again under au.
	 */
	private String user;

	/**
	 * Sent twice by getAdminHeader, under the password key and again under ap.
	 */
	private String password;

	@Autowired
	private TransportService transportService;

	/**
	 * Stores the state that every other method reads. The service is registered under the full URL
	 * including /api, before the client and credentials are assigned. Calling this again replaces
	 * the URL, client and credentials for all later calls on the shared bean.
	 */
	@Override
	public void registerWebServiceUrl(String url, RequestSourceEnum client, String user, String password) {
		this.webUrl = url + BASE_URL;
		this.transportService.registerService(this.webUrl, INITIALS);
		this.client = client;
		this.user = user;
		this.password = password;
	}

	/**
	 * Carries the demand id in the request body. cancelDemand, by contrast, puts the id in the URL
	 * path.
	 */
	@Override
	public BaseResponseDTO cancelAdvance(Long demandId) throws TransportException {
		Map<String, String> headersMap = getAdminHeader();
		CancelDemandAdvanceRequestDto cancelDemandAdvanceRequestDto = new CancelDemandAdvanceRequestDto();
		cancelDemandAdvanceRequestDto.setDemandId(demandId);
		return transportService.executePost(webUrl + "/user/payments/cancel/advance", cancelDemandAdvanceRequestDto,
				headersMap, BaseResponseDTO.class, INITIALS);
	}

	/**
	 * Sends userId as a query parameter. String.valueOf turns a null id into the text null instead
	 * of throwing.
	 */
	@Override
	public SupplyUserDetailsDTO getUserDetails(Integer userId) throws TransportException {

		Map<String, String> map = new HashMap<>(2);
		map.put("userId", String.valueOf(userId));
		Map<String, String> headersMap = getAdminHeader();
		return transportService.executeGet(webUrl + "/util/userDetails", map, headersMap, SupplyUserDetailsDTO.class,
				INITIALS);
	}

	/**
	 * Posts the same DemandAcceptDto shape as isValidAssignment; only the endpoint differs.
	 */
	@Override
	public BaseResponseDTO assignTruck(DemandAcceptDto demandAcceptDto) throws TransportException {
		Map<String, String> headersMap = getAdminHeader();
		return transportService.executePost(webUrl + "/util/assignTruck", demandAcceptDto, headersMap,
				BaseResponseDTO.class, INITIALS);
	}

	@Override
	public BaseResponseDTO isValidAssignment(DemandAcceptDto demandAcceptDto) throws TransportException {
		Map<String, String> headersMap = getAdminHeader();
		return transportService.executePost(webUrl + "/util/isValidAssignment", demandAcceptDto, headersMap,
				BaseResponseDTO.class, INITIALS);
	}

	/**
	 * Variant of assignTruck that carries a price, with its own DTO and endpoint.
	 */
	@Override
	public BaseResponseDTO assignTruckWithPrice(DemandAcceptPriceDto demandAcceptPriceDto) throws TransportException {
		Map<String, String> headersMap = getAdminHeader();
		return transportService.executePost(webUrl + "/util/assignTruckWithPrice", demandAcceptPriceDto, headersMap,
				BaseResponseDTO.class, INITIALS);
	}

	/**
	 * Both arguments go through String.valueOf, so a null userId or days is sent as the text null.
	 */
	@Override
	public IntegerResponseDto getUserTripsCompleted(Integer userId, Integer days) throws TransportException {

		Map<String, String> map = new HashMap<>(3);
		map.put("userId", String.valueOf(userId));
		map.put("days", String.valueOf(days));
		Map<String, String> headersMap = getAdminHeader();
		return transportService.executeGet(webUrl + "/util/trips", map, headersMap, IntegerResponseDto.class, INITIALS);
	}

	@Override
	public IntegerResponseDto getKycstatus(Integer userId) throws TransportException {

		Map<String, String> map = new HashMap<>(2);
		map.put("userId", String.valueOf(userId));
		Map<String, String> headersMap = getAdminHeader();
		return transportService.executeGet(webUrl + "/util/user/kycstatus", map, headersMap, IntegerResponseDto.class,
				INITIALS);
	}

	/**
	 * Puts the id in the path, so demandId 42 gives webUrl + /demand/action/42/cancel, and a null
	 * id yields the segment null. The body is an empty BaseRequestDTO.
	 */
	@Override
	public BaseResponseDTO cancelDemand(Long demandId) throws TransportException {
		Map<String, String> headersMap = getAdminHeader();
		return transportService.executePost(webUrl + "/demand/action/" + demandId + "/cancel", new BaseRequestDTO(),
				headersMap, BaseResponseDTO.class, INITIALS);
	}

	/**
	 * Adds agentId as the uid header on top of the admin headers. Because getAdminHeader returns a
	 * new map, this header does not carry into other requests.
	 */
	@Override
	public BaseResponseDTO blacklistUser(String agentId, UserBlacklistDto userBlackListDto) throws TransportException {

		Map<String, String> headersMap = getAdminHeader();
		headersMap.put("uid", agentId);
		return transportService.executePost(webUrl + "/user/blacklist", userBlackListDto, headersMap,
				BaseResponseDTO.class, INITIALS);
	}

	/**
	 * Unlike getUserDetails, this sends the id under the query key uid.
	 */
	@Override
	public UserDetailDto getSupplierDetails(Integer userId) throws TransportException {
		Map<String, String> map = new HashMap<>(2);
		map.put("uid", String.valueOf(userId));
		Map<String, String> headersMap = getAdminHeader();
		return transportService.executeGet(webUrl + "/util/supplierDetails", map, headersMap, UserDetailDto.class,
				INITIALS);
	}

	/**
	 * Sends the whole id set as the POST body in a single request. There is no batching here,
	 * unlike getUsersDetails.
	 */
	@Override
	public UserDetailsResponseDto getSupplierDetailsBulk(Set<Integer> userIdList) throws TransportException {
		Map<String, String> headersMap = getAdminHeader();
		return transportService.executePost(webUrl + "/util/supplierDetailsList", userIdList, headersMap,
				UserDetailsResponseDto.class, INITIALS);
	}

	/**
	 * Checks that both coordinates are present before building any headers. If either is null, it
	 * throws TransportException with INPUT_MISSING and sends nothing. lastUpdate and start go in
	 * as query parameters only when non-null, while the phone number, language and coordinates
	 * travel as headers.
	 */
	@Override
	public SearchResponseDto getDemandSearchLatLongBased(String phoneNumber, String languageCode, Double latitude,
			Double longitude, Long lastUpdate, Integer start) throws TransportException {
		Map<String, String> param = new HashMap<>(3);
		if (lastUpdate != null) {
			param.put("lastUpdate", lastUpdate.toString());
		}
		if (start != null) {
			param.put("start", start.toString());
		}

		if (latitude != null && longitude != null) {
			Map<String, String> headers = this.getAdminHeader();
			headers.put("pn", phoneNumber);
			headers.put("ln", languageCode);
			headers.put("lat", latitude.toString());
			headers.put("lon", longitude.toString());
			return transportService.executeGet(this.webUrl + "/fos/demand/latlong", param, headers,
					SearchResponseDto.class, INITIALS);
		} else {
			throw new TransportException("Latitude or longitude can not be empty",
					TransportErrorCodes.INPUT_MISSING);
		}
	}

	/**
	 * Builds the query map shared by both filtered-load searches. startGooglePlaceId, sl,
	 * location_string and pn are always put, even when their values are null. The boolean becomes
	 * the text true or false, or null when it is null. The numeric and collection filters are
	 * added only when non-null. A non-null but empty list or set still adds its key with a null
	 * value, because getCommaSeparated returns null for empty input. For example, endStateIdList
	 * [3, 7] yields endStateIdList=3, 7.
	 */
	private Map<String, String> getLoadFilterParams(String phoneNumber, Long lastUpdate, Integer start, String startGooglePlaceId,
												 List<Integer> endStateIdList, Integer vehicleTypeId, String startLanguage,
												 String locationString, Set<Integer> vehicleTypeIdSet, Boolean includeRecommendedSupplier) {
		Map<String, String> param = new HashMap<>();
		param.put("startGooglePlaceId",startGooglePlaceId);
		param.put("sl", startLanguage);
		param.put("location_string", locationString);
		param.put("include-recommended-supplier", String.valueOf(includeRecommendedSupplier));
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
			param.put("endStateIdList", getCommaSeparated(endStateIdList));
		}

		if(vehicleTypeIdSet != null) {
			param.put("vehicleTypeIdSet", getCommaSeparated(vehicleTypeIdSet));
		}

		// The pn query parameter carries the phoneNumber argument. Both callers put a separate
		// fosPhoneNumber in the pn header, so swapping the two arguments would change which number
		// each slot receives.
		param.put("pn", phoneNumber);
		return param;
	}

	/**
	 * Requests /fos/demand/filtered with include-recommended-supplier=true. The method below is
	 * identical except that it sends false.
	 */
	@Override
	public SearchResponseDto getRecommendedLoadsWithFilter(String fosPhoneNumber,String phoneNumber, String languageCode, Long lastUpdate,
			String langCode, Integer start, String startGooglePlaceId, List<Integer> endStateIdList,
			Integer vehicleTypeId, String startLanguage, String locationString, Set<Integer> vehicleTypeIdSet) throws TransportException {

		Map<String, String> param = getLoadFilterParams(phoneNumber, lastUpdate, start, startGooglePlaceId,
				endStateIdList, vehicleTypeId, startLanguage, locationString, vehicleTypeIdSet, Boolean.TRUE);
		Map<String, String> headers = this.getAdminHeader();
		headers.put("pn", fosPhoneNumber);
		headers.put("ln", languageCode);
		return transportService.executeGet(this.webUrl + "/fos/demand/filtered", param, headers,
				SearchResponseDto.class,INITIALS);
	}

	/**
	 * Same request as getRecommendedLoadsWithFilter, except that the shared parameter builder
	 * receives Boolean.FALSE.
	 */
	@Override
	public SearchResponseDto getRecommendedLoadsWithFilterExcRecommendedSupplier(String fosPhoneNumber, String phoneNumber, String languageCode, Long lastUpdate,
																	   String langCode, Integer start, String startGooglePlaceId, List<Integer> endStateIdList,
																	   Integer vehicleTypeId, String startLanguage, String locationString, Set<Integer> vehicleTypeIdSet) throws TransportException {

		Map<String, String> param = getLoadFilterParams(phoneNumber, lastUpdate, start, startGooglePlaceId,
				endStateIdList, vehicleTypeId, startLanguage, locationString, vehicleTypeIdSet, Boolean.FALSE);
		Map<String, String> headers = this.getAdminHeader();
		headers.put("pn", fosPhoneNumber);
		headers.put("ln", languageCode);
		return transportService.executeGet(this.webUrl + "/fos/demand/filtered", param, headers,
				SearchResponseDto.class,INITIALS);
	}

	/**
	 * Posts the request DTO as the body with admin headers only.
	 */
	@Override
	public TruckDetailListResponseDto getTruckDetailsForDemandIds(TruckDetailRequestDto truckDetailRequestDto)
			throws TransportException {
		Map<String, String> headers = this.getAdminHeader();
		return transportService.executePost(this.webUrl + "/util/demandIdDetails", truckDetailRequestDto, headers,
				TruckDetailListResponseDto.class, INITIALS);
	}

	/**
	 * Sends the list of truck numbers itself as the JSON body.
	 */
	@Override
	public TruckDetailListResponseDto getTruckDetailsForTruckNumbers(List<String> truckNumbers) throws TransportException {
		Map<String, String> headers = this.getAdminHeader();
		return transportService.executePost(this.webUrl + "/util/truckDetailsForTruckNumbers", truckNumbers, headers,
				TruckDetailListResponseDto.class, INITIALS);
	}

	@Override
	public BaseResponseDTO verifyTruckOwners(TruckOwnerVerificationRequestDto truckOwnerVerificationRequestDto) throws TransportException {
        Map<String, String> map = this.getAdminHeader();
        return transportService.executePost(this.webUrl + "/util/verify/truckowner", truckOwnerVerificationRequestDto, map, BaseResponseDTO.class, INITIALS);
    }

	/**
	 * Depends on the collection's toString format. For standard JDK collections, [4, 9, 15]
	 * becomes 4, 9, 15, with a space after each comma. Null or empty input returns null, so
	 * callers store a null value rather than an empty string. Element order follows the
	 * collection's iteration order, which for a HashSet is not insertion order.
	 */
	private <T> String getCommaSeparated(Collection<T> idSet) {
		if (CollectionUtils.isEmpty(idSet))
			return null;
		String set = idSet.toString();
		set = set.replace("[", "").replace("]", "");
		return set;
	}

	@Override
	public TdsResponseDto getTdsPercentage(TdsRequestDto tdsRequestDto) throws TransportException {
		Map<String, String> headers = this.getAdminHeader();
		return transportService.executePost(this.webUrl + "/util/tds/demandId", tdsRequestDto, headers,
				TdsResponseDto.class, INITIALS);
	}

	/**
	 * Posts to the rate-exchange truck endpoint with pn and ln headers.
	 * addTruckInVyomRateExchangeForFos hits the same endpoint and differs only in the body type.
	 */
	@Override
	public SupplyUserExchangeResponseDto addTruckInVyomRateExchange(String phoneNumber, String languageCode,
			UserOdvtShareTruckRequestDto userOdvtShareTruckRequestDto) throws TransportException {
		Map<String, String> headerMap = this.getAdminHeader();
		headerMap.put("pn", phoneNumber);
		headerMap.put("ln", languageCode);
		return transportService.executePost(this.webUrl + "/app/pricing/rate/exchange/truck",
				userOdvtShareTruckRequestDto, headerMap, SupplyUserExchangeResponseDto.class, INITIALS);
	}

	/**
	 * Same endpoint and headers as addTruckInVyomRateExchange, with a HaveTruckDto body.
	 */
	@Override
	public SupplyUserExchangeResponseDto addTruckInVyomRateExchangeForFos(String phoneNumber, String languageCode,
			HaveTruckDto haveTruckDto) throws TransportException {
		Map<String, String> headerMap = this.getAdminHeader();
		headerMap.put("pn", phoneNumber);
		headerMap.put("ln", languageCode);
		return transportService.executePost(this.webUrl + "/app/pricing/rate/exchange/truck", haveTruckDto, headerMap,
				SupplyUserExchangeResponseDto.class, INITIALS);
	}

	/**
	 * Sends only the admin headers; the phone number travels inside the body DTO.
	 */
	@Override
	public SupplyDetailsDto createOrGetUser(PhoneNumberDto phoneNumber) throws TransportException {
		return transportService.executePost(this.webUrl + "/fos/supply/user", phoneNumber,
				this.getAdminHeader(), SupplyDetailsDto.class, INITIALS);
	}

	/**
	 * Fixes the ln header to en, whatever the caller's language.
	 */
	@Override
	public DemandPendingActionCountResponseDto getDemandPendingActionCount(
			DemandPendingActionCountRequestDto demandPendingActionCountRequestDto) throws TransportException {
		Map<String, String> headerMap = getAdminHeader();
		headerMap.put("ln", "en");
		return transportService.executePost(this.webUrl + "/demand/pending/action/count", demandPendingActionCountRequestDto,
				headerMap, DemandPendingActionCountResponseDto.class, INITIALS);
	}

	/**
	 * Each of the four query keys is always put, and a null argument becomes a null value rather
	 * than being omitted. getDemandPendingPod and getDemandPendingBalance build the identical
	 * headers and map, and differ only in path and response type.
	 */
	@Override
	public ActiveLoadsResponseDto getDemandPendingAdvance(String phoneNumber, Long lastUpdateDate, Long id, Integer limit,
			Boolean forceUpdate) throws TransportException {
		Map<String, String> headerMap = getAdminHeader();
		headerMap.put("pn", phoneNumber);
		headerMap.put("ln", "en");
		Map<String, String> paramsMap = new HashMap<>();
		paramsMap.put("lastUpdate", lastUpdateDate != null ? lastUpdateDate.toString() : null);
		paramsMap.put("id", id != null ? id.toString() : null);
		paramsMap.put("limit", limit != null ? limit.toString() : null);
		paramsMap.put("forceUpdate", forceUpdate != null ? forceUpdate.toString() : null);
		return transportService.executeGet(this.webUrl + "/demand/pending/advance", paramsMap, headerMap,
				ActiveLoadsResponseDto.class, INITIALS);
	}

	/**
	 * Same headers and parameters as getDemandPendingAdvance, sent to the pending pod path.
	 */
	@Override
	public PODLoadsResponseDto getDemandPendingPod(String phoneNumber, Long lastUpdateDate, Long id, Integer limit,
			Boolean forceUpdate) throws TransportException {
		Map<String, String> headerMap = getAdminHeader();
		headerMap.put("pn", phoneNumber);
		headerMap.put("ln", "en");
		Map<String, String> paramsMap = new HashMap<>(4);
		paramsMap.put("lastUpdate", lastUpdateDate != null ? lastUpdateDate.toString() : null);
		paramsMap.put("id", id != null ? id.toString() : null);
		paramsMap.put("limit", limit != null ? limit.toString() : null);
		paramsMap.put("forceUpdate", forceUpdate != null ? forceUpdate.toString() : null);
		return transportService.executeGet(this.webUrl + "/demand/pending/pod", paramsMap, headerMap,
				PODLoadsResponseDto.class, INITIALS);
	}

	/**
	 * Same headers and parameters as getDemandPendingAdvance, sent to the pending balance path and
	 * read as PODLoadsResponseDto.
	 */
	@Override
	public PODLoadsResponseDto getDemandPendingBalance(String phoneNumber, Long lastUpdateDate, Long id,
			Integer limit, Boolean forceUpdate) throws TransportException {
		Map<String, String> headerMap = getAdminHeader();
		headerMap.put("pn", phoneNumber);
		headerMap.put("ln", "en");
		Map<String, String> paramsMap = new HashMap<>(6);
		paramsMap.put("lastUpdate", lastUpdateDate != null ? lastUpdateDate.toString() : null);
		paramsMap.put("id", id != null ? id.toString() : null);
		paramsMap.put("limit", limit != null ? limit.toString() : null);
		paramsMap.put("forceUpdate", forceUpdate != null ? forceUpdate.toString() : null);
		return transportService.executeGet(this.webUrl + "/demand/pending/balance", paramsMap, headerMap,
				PODLoadsResponseDto.class, INITIALS);
	}

	/**
	 * Uses a ParameterizedTypeReference so the generic list type survives Java type erasure during
	 * deserialization. The SUCCESS code sits on the left of equals, so a null response code simply
	 * counts as a failure. Any failure becomes a TransportException carrying the server's message.
	 */
	@Override
	public List<DriverDetailDto> getDriverDetailsOfSupplier(Integer supplierUserId) throws TransportException {
		GenericResponseDto<List<DriverDetailDto>> response = transportService.executeGetGeneric(
				new ParameterizedTypeReference<GenericResponseDto<List<DriverDetailDto>>>() {}, this.webUrl + "/fos/supply/driver-details/",
				Collections.singletonMap("supplierUserId", String.valueOf(supplierUserId)), getAdminHeader(),
				SupplyClientServiceImpl.INITIALS);
		if(ResponseDtoCodeEnum.SUCCESS.getCode().equals(response.getCode())) {
			return response.getData();
		}
		throw new TransportException(response.getMessage(), TransportErrorCodes.REQUEST_TYPE_ERROR_EXCEPTION);
	}

	/**
	 * Passes null as the query-parameter argument and selects JSON explicitly. The result is
	 * unwrapped like every other generic response here.
	 */
	@Override
	public DriverDetailDto postDriverDetail(DriverDetailDto driverDetailDto) throws TransportException {
		GenericResponseDto<DriverDetailDto> response = transportService.executePostGeneric(this.webUrl + "/fos/supply/driver-details/",
				driverDetailDto, null, getAdminHeader(), new ParameterizedTypeReference<GenericResponseDto<DriverDetailDto>>() {},
				Protocol.PROTOCOL_JSON, SupplyClientServiceImpl.INITIALS);
		if(ResponseDtoCodeEnum.SUCCESS.getCode().equals(response.getCode())) {
			return response.getData();
		}
		throw new TransportException(response.getMessage(), TransportErrorCodes.REQUEST_TYPE_ERROR_EXCEPTION);

	}

	/**
	 * Builds the target path from the DTO's own id, so getId() 12 updates .../driver-details/12,
	 * and a null id produces .../driver-details/null.
	 */
	@Override
	public DriverDetailDto putDriverDetail(DriverDetailDto driverDetailDto) throws TransportException {
		GenericResponseDto<DriverDetailDto> response = transportService.executePutGeneric(this.webUrl+ "/fos/supply/driver-details/" + driverDetailDto.getId(),
				driverDetailDto, null, getAdminHeader(), new ParameterizedTypeReference<GenericResponseDto<DriverDetailDto>>() {},
				SupplyClientServiceImpl.INITIALS);
		if(ResponseDtoCodeEnum.SUCCESS.getCode().equals(response.getCode())) {
			return response.getData();
		}
		throw new TransportException(response.getMessage(), TransportErrorCodes.REQUEST_TYPE_ERROR_EXCEPTION);
	}

	/**
	 * Appends driverId to the path and sends an empty query map.
	 */
	@Override
	public DriverDetailDto getDriverDetail(String driverId) throws TransportException {
		String requestPath = this.webUrl + "/fos/supply/driver-details/" + driverId;
		GenericResponseDto<DriverDetailDto> response = transportService.executeGetGeneric(
				new ParameterizedTypeReference<GenericResponseDto<DriverDetailDto>>() {},
				requestPath, Collections.emptyMap(), getAdminHeader(), SupplyClientServiceImpl.INITIALS);
		if(ResponseDtoCodeEnum.SUCCESS.getCode().equals(response.getCode())) {
			return response.getData();
		}
		throw new TransportException(response.getMessage(), TransportErrorCodes.REQUEST_TYPE_ERROR_EXCEPTION);
	}

	/**
	 * Sends the ids as query parameters and the file as a multipart part named file. A null
	 * documentTypeId or entityTypeId throws NullPointerException on toString before any request is
	 * made. The response is returned without checking its code, unlike the generic-wrapper
	 * methods.
	 */
	@Override
	public DocumentResponseDto postDocument(Integer documentTypeId, Integer entityTypeId, String entityId,
			MultipartFile file) throws TransportException {
		Map<String, String> headers = this.getAdminHeader();
		Map<String, String> params = new HashMap<>();
		params.put("documentTypeId", documentTypeId.toString());
		params.put("entityTypeId", entityTypeId.toString());
		params.put("entityId", entityId.toString());
		MultiValueMap<String, Object> map = new LinkedMultiValueMap<>();
		map.add("file", file);
		DocumentResponseDto response = transportService.executePost(this.webUrl + "/fos/supply/document", params, headers, map,
				new ParameterizedTypeReference<DocumentResponseDto>() {}, INITIALS);
		return response;
	}

	/**
	 * Creates supplier details by POST. A non-success code in the wrapper raises
	 * TransportException with the server message.
	 */
	@Override
	public SupplierDetailsDto postSupplierDetail(SupplierDetailsDto supplierDetailsDto) throws TransportException {
		GenericResponseDto<SupplierDetailsDto> supplierDetails = transportService.executePostGeneric(
				this.webUrl +  "/fos/supply/supplier-details", supplierDetailsDto, null, getAdminHeader(),
				new ParameterizedTypeReference<GenericResponseDto<SupplierDetailsDto>>() {}, Protocol.PROTOCOL_JSON,
				SupplyClientServiceImpl.INITIALS);

		if(ResponseDtoCodeEnum.SUCCESS.getCode().equals(supplierDetails.getCode())) {
			return supplierDetails.getData();
		}
		throw new TransportException(supplierDetails.getMessage(), TransportErrorCodes.REQUEST_TYPE_ERROR_EXCEPTION);
	}

	/**
	 * Takes the update path from supplierDetailsDto.getId(). Unlike putDriverDetail, it passes an
	 * empty map instead of null for the parameters.
	 */
	@Override
	public SupplierDetailsDto putSupplierDetail(SupplierDetailsDto supplierDetailsDto) throws TransportException {
		String requestPath = this.webUrl + "/fos/supply/supplier-details/" + supplierDetailsDto.getId();
		GenericResponseDto<SupplierDetailsDto> response = transportService.executePutGeneric(
				requestPath, supplierDetailsDto, Collections.emptyMap(), getAdminHeader(),
				new ParameterizedTypeReference<GenericResponseDto<SupplierDetailsDto>>() {},
				SupplyClientServiceImpl.INITIALS);
		if(ResponseDtoCodeEnum.SUCCESS.getCode().equals(response.getCode())) {
			return response.getData();
		}
		throw new TransportException(response.getMessage(), TransportErrorCodes.REQUEST_TYPE_ERROR_EXCEPTION);
	}

	/**
	 * Reads one supplier by id in the path. The success check matches the other generic-wrapper
	 * methods.
	 */
	@Override
	public SupplierDetailsDto getSupplierDetail(Integer supplierUserId) throws TransportException {
		String requestPath = this.webUrl + "/fos/supply/supplier-details/" + supplierUserId;
		GenericResponseDto<SupplierDetailsDto> response = transportService.executeGetGeneric(
				new ParameterizedTypeReference<GenericResponseDto<SupplierDetailsDto>>() {},
				requestPath, Collections.emptyMap(), getAdminHeader(), SupplyClientServiceImpl.INITIALS);
		if(ResponseDtoCodeEnum.SUCCESS.getCode().equals(response.getCode())) {
			return response.getData();
		}
		throw new TransportException(response.getMessage(), TransportErrorCodes.REQUEST_TYPE_ERROR_EXCEPTION);
	}

	/**
	 * Both ids are dereferenced with toString, so a null entityTypeId throws NullPointerException
	 * before the request.
	 */
	@Override
	public List<DocumentDto> getDocument(Integer entityTypeId, String entityId) throws TransportException {
		Map<String, String> headers = this.getAdminHeader();
		Map<String, String> params = new HashMap<>();
		params.put("entityTypeId", entityTypeId.toString());
		params.put("entityId", entityId.toString());
		GenericResponseDto<List<DocumentDto>> response = transportService.executeGetGeneric(
				new ParameterizedTypeReference<GenericResponseDto<List<DocumentDto>>>() {}, this.webUrl + "/fos/supply/document",
				params, headers, INITIALS);
		if(ResponseDtoCodeEnum.SUCCESS.getCode().equals(response.getCode())) {
			return response.getData();
		}
		throw new TransportException(response.getMessage(), TransportErrorCodes.REQUEST_TYPE_ERROR_EXCEPTION);
	}

    /**
     * Sends only the s header, taken from the client enum, without the admin credentials. Returns
     * ConfigDataDto directly, with no success-code check.
     */
    @Override
    public ConfigDataDto getConfig() throws TransportException {
        return transportService.executeGetGeneric(
                new ParameterizedTypeReference<ConfigDataDto>() {}, this.webUrl + "/util/config",
                Collections.emptyMap(), Collections.singletonMap("s", client.name()), INITIALS);
    }

	/**
	 * Creates truck details by POST with an empty parameter map and JSON protocol.
	 */
	@Override
	public TruckInfoDetailDto saveTruckDetails(TruckInfoDetailDto truckInfoDetailDto) throws TransportException {
		String requestPath = this.webUrl + "/fos/supply/truck-details";
		GenericResponseDto<TruckInfoDetailDto> response = transportService.executePostGeneric(requestPath,
				truckInfoDetailDto, Collections.emptyMap(), getAdminHeader(),
				new ParameterizedTypeReference<GenericResponseDto<TruckInfoDetailDto>>() {}, Protocol.PROTOCOL_JSON,
				INITIALS);
		if(ResponseDtoCodeEnum.SUCCESS.getCode().equals(response.getCode())) {
			return response.getData();
		}
		throw new TransportException(response.getMessage(), TransportErrorCodes.REQUEST_TYPE_ERROR_EXCEPTION);
	}

	/**
	 * Takes the path from the DTO's id, so the update targets .../truck-details/ followed by that
	 * id.
	 */
	@Override
	public TruckInfoDetailDto editTruckDetails(@NotNull TruckInfoDetailDto truckInfoDetailDto) throws TransportException {
		String requestPath = this.webUrl + "/fos/supply/truck-details/" + truckInfoDetailDto.getId();
		GenericResponseDto<TruckInfoDetailDto> response = transportService.executePutGeneric(requestPath,
				truckInfoDetailDto, Collections.emptyMap(), getAdminHeader(),
				new ParameterizedTypeReference<GenericResponseDto<TruckInfoDetailDto>>() {}, INITIALS);
		if(ResponseDtoCodeEnum.SUCCESS.getCode().equals(response.getCode())) {
			return response.getData();
		}
		throw new TransportException(response.getMessage(), TransportErrorCodes.REQUEST_TYPE_ERROR_EXCEPTION);
	}

	/**
	 * The collection path keeps its trailing slash, and the supplier is selected through the
	 * supplyUserId query parameter.
	 */
	@Override
	public List<TruckInfoDetailDto> getTruckDetailsForSupplier(@NotNull Integer supplyUserId) throws TransportException {
		Map<String, String> headers = this.getAdminHeader();
		String requestPath = this.webUrl + "/fos/supply/truck-details/";
		Map<String, String> params = new HashMap<>(2);
		params.put("supplyUserId", supplyUserId.toString());
		GenericResponseDto<List<TruckInfoDetailDto>> response = transportService.executeGetGeneric(
				new ParameterizedTypeReference<GenericResponseDto<List<TruckInfoDetailDto>>>() {}, requestPath, params, headers, INITIALS);
		if(ResponseDtoCodeEnum.SUCCESS.getCode().equals(response.getCode())) {
			return response.getData();
		}
		throw new TransportException(response.getMessage(), TransportErrorCodes.REQUEST_TYPE_ERROR_EXCEPTION);
	}

	/**
	 * The truck id goes in the path while supplyUserId goes in the query. toString on either
	 * throws NullPointerException if it is null.
	 */
	@Override
	public TruckInfoDetailDto getTruckDetail(@NotNull Integer truckId, @NotNull Integer supplyUserId) throws TransportException {
		Map<String, String> headers = this.getAdminHeader();
		String requestPath = this.webUrl + "/fos/supply/truck-details/" + truckId;
		Map<String, String> params = new HashMap<>(2);
		params.put("supplyUserId", supplyUserId.toString());
		GenericResponseDto<TruckInfoDetailDto> response = transportService.executeGetGeneric(
				new ParameterizedTypeReference<GenericResponseDto<TruckInfoDetailDto>>() {}, requestPath, params, headers, INITIALS);
		if(ResponseDtoCodeEnum.SUCCESS.getCode().equals(response.getCode())) {
			return response.getData();
		}
		throw new TransportException(response.getMessage(), TransportErrorCodes.REQUEST_TYPE_ERROR_EXCEPTION);
	}

	/**
	 * Missing coordinates default to 0.0, so lat=0.0 and lon=0.0 are sent instead of failing as in
	 * getDemandSearchLatLongBased. The ln header is always en, while the caller's language goes in
	 * the ln query parameter. The key startindex is lowercase and is added only when non-null.
	 */
	@Override
	public RecommendedResponseNoViewDto getRecommendedLoadsForFos(String phoneNumber, Integer startIndex, String fieldUserType,
			Double latitude, Double longitude, String language) throws TransportException {
		Map<String, String> headerMap = this.getAdminHeader();
		headerMap.put("pn", phoneNumber);
		headerMap.put("ln", "en");
		Map<String, String> paramsMap = new HashMap<>(4);
		if (startIndex != null) {
			paramsMap.put("startindex", startIndex.toString());
		}
		latitude = latitude == null ? 0.0 : latitude;
		longitude = longitude == null ? 0.0 : longitude;
		paramsMap.put("fieldUserType", fieldUserType);
		paramsMap.put("lat", latitude.toString());
		paramsMap.put("lon", longitude.toString());
		paramsMap.put("ln", language);
		return transportService.executeGet(this.webUrl + "/fos/demand/recommended", paramsMap, headerMap,
				RecommendedResponseNoViewDto.class, INITIALS);
	}

	/**
	 * userId becomes the uid header and demandId a query parameter. Both are dereferenced with
	 * toString, so a null value for either throws NullPointerException before the request.
	 * Non-success wrapper codes are raised as TransportException.
	 */
	@Override
	public TruckShareWithVerificationStatusResponseDto shareTruckDetails(Integer userId, Long demandId,
			AddAndShareTruckRequestDto truckInfoDetailDto) throws TransportException {
		Map<String, String> headers = getAdminHeader();
		headers.put("uid", userId.toString());
		Map<String, String> paramsMap = new HashMap<>(4);
		paramsMap.put("demandId", demandId.toString());
		String requestPath = this.webUrl + "/util/share/truck";
		
		GenericResponseDto<TruckShareWithVerificationStatusResponseDto> response = transportService.executePostGeneric(requestPath,
				truckInfoDetailDto, paramsMap, headers,
				new ParameterizedTypeReference<GenericResponseDto<TruckShareWithVerificationStatusResponseDto>>() {},
				Protocol.PROTOCOL_JSON, INITIALS);
		if(ResponseDtoCodeEnum.SUCCESS.getCode().equals(response.getCode())) {
			return response.getData();
		}
		throw new TransportException(response.getMessage(), TransportErrorCodes.REQUEST_TYPE_ERROR_EXCEPTION);
	}
	
	 /**
	  * Returns a new mutable HashMap on every call, so callers can add pn, ln or uid without
	  * affecting other requests. The credentials appear under two key pairs, user/password and
	  * au/ap, and v carries SupplyClientConstants.MIN_VERSION_SUPPORT as text. Requires
	  * registerWebServiceUrl to have set client first.
	  */
	 private Map<String, String> getAdminHeader() {
	        Map<String, String> headers = new HashMap<>();
	        headers.put("v", SupplyClientConstants.MIN_VERSION_SUPPORT.toString());
	        headers.put("s", client.name());
	        headers.put("user", user);
	        headers.put("password", password);
	        headers.put("au", user);
	        headers.put("ap", password);
	        return headers;
	 }

	/**
	 * Lists.partition yields consecutive sublist views. For example, 45 ids give chunks of 20, 20
	 * and 5, which means three GET calls whose results are concatenated in chunk order into one
	 * new UsersDetailDto. An empty list makes no request and returns an empty detail list. An
	 * exception from any chunk aborts the whole call, and earlier results are discarded.
	 */
	@Override
	public UsersDetailDto getUsersDetails(@NotNull List<Integer> userIds) throws TransportException {
		List<SupplyUserDetailsDTO> usersDetails = new ArrayList<>();
		// request user details in batches of 20 ids
		List<List<Integer>> userIdChunks =  Lists.partition(userIds, 20);
		// Built once and reused for every chunk; the loop never modifies it.
		Map<String, String> headersMap = getAdminHeader();
		for (List<Integer> userIdList : userIdChunks) {
			Map<String, String> param = new HashMap<>(2);
			// Each chunk is sent as text such as userIds=1, 2, 3 via getCommaSeparated.
			param.put("userIds", getCommaSeparated(userIdList));
			UsersDetailDto response = transportService.executeGet(this.webUrl + "/util/user/detail", param,
					headersMap, UsersDetailDto.class, INITIALS);
			usersDetails.addAll(response.getUsersDetails());
		}
		UsersDetailDto users = new UsersDetailDto();
		users.setUsersDetails(usersDetails);
		return users;
	}

	/**
	 * A null or empty id set sends demand-meta-data-id with a null value. As in
	 * getRecommendedLoadsForFos, the ln header is fixed to en and the caller's language goes in
	 * the ln query parameter.
	 */
	@Override
	public RecommendedResponseNoViewDto getLoadsWithMatchedSupplier(Set<Long> demandMetaDataIds,
																	String language) throws TransportException {
		Map<String, String> headerMap = this.getAdminHeader();
		headerMap.put("ln", "en");
		Map<String, String> paramsMap = new HashMap<>();
		paramsMap.put("ln", language);
		paramsMap.put("demand-meta-data-id", getCommaSeparated(demandMetaDataIds));
		return transportService.executeGet(this.webUrl + "/fos/demand/loads-with-matched-supplier", paramsMap,
				headerMap, RecommendedResponseNoViewDto.class, INITIALS);
	}

}
