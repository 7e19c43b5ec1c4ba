/*
 * Turns each supply-client call into one HTTP request against the supply web service at the
 * inherited webUrl, sent through the inherited transportService. Every method except getConfig
 * starts from getAdminHeader() and may add headers such as pn, ln or uid before the call. Query
 * values are passed as strings, and collections are flattened by getCommaSeparated. Methods that
 * return plain DTOs hand back whatever the transport maps, while those reading a
 * GenericResponseDto return its data only when the code equals ResponseDtoCodeEnum.SUCCESS and
 * otherwise throw a TransportException carrying the server's message. getUsersDetails is the only
 * method that makes several calls: it batches ids twenty at a time and merges the results.
 */
package com.telrenor.client.service.impl;

import com.google.common.collect.Lists;
import com.dortavik.fleet.common.dto.kyc.NsdlPanDetailsResponseDto;
import com.telrenor.athena.base.common.Protocol;
import com.telrenor.athena.base.dto.BaseRequestDTO;
import com.telrenor.athena.base.dto.BaseResponseDTO;
import com.telrenor.athena.base.dto.GenericResponseDto;
import com.telrenor.athena.base.dto.response.IntegerResponseDto;
import com.telrenor.athena.base.exception.TransportErrorCodes;
import com.telrenor.athena.base.exception.TransportException;
import com.telrenor.client.request.DemandAcceptDto;
import com.telrenor.client.request.DemandAcceptPriceDto;
import com.telrenor.client.request.TdsRequestDto;
import com.telrenor.client.request.UserBlacklistDto;
import com.telrenor.client.response.DocumentResponseDto;
import com.telrenor.client.response.SupplyUserDetailsDTO;
import com.telrenor.client.response.SupplyUserDetailsResponseDto;
import com.telrenor.client.response.TdsResponseDto;
import com.telrenor.client.response.UserDetailDto;
import com.telrenor.client.response.UserDetailsResponseDto;
import com.telrenor.client.response.UsersDetailDto;
import com.telrenor.client.service.SupplyClientService;
import com.telrenor.common.dto.DocumentDto;
import com.telrenor.common.dto.DriverDetailDto;
import com.telrenor.common.dto.GuarantorDetailDto;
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
import com.telrenor.common.supply.enums.TenantEnum;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.validation.constraints.NotNull;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.core.ParameterizedTypeReference;
import org.springframework.stereotype.Service;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;
import org.springframework.web.multipart.MultipartFile;

/**
 * Registered as a Spring service bean. transportService, webUrl, getAdminHeader and client are not
 * declared here and come from SupplyClientBaseServiceImpl, so every call below shares that base
 * class's transport and base URL.
 */
@Service
public class SupplyClientServiceImpl extends SupplyClientBaseServiceImpl implements SupplyClientService {


	/**
	 * The demand id travels in the body of a CancelDemandAdvanceRequestDto, unlike cancelDemand,
	 * which puts its id in the URL path.
	 */
	@Override
	public BaseResponseDTO cancelAdvance(Long demandId) throws TransportException {
		Map<String, String> headersMap = getAdminHeader();
		CancelDemandAdvanceRequestDto cancelDemandAdvanceRequestDto = new CancelDemandAdvanceRequestDto();
		cancelDemandAdvanceRequestDto.setDemandId(demandId);
		return transportService.executePost(webUrl+"/user/payments/cancel/advance", cancelDemandAdvanceRequestDto, headersMap, BaseResponseDTO.class, webUrl);
	}

	/**
	 * The id becomes the userId query value; because String.valueOf is used, a null id is sent as
	 * the text "null" rather than being left out.
	 */
	@Override
	public SupplyUserDetailsDTO getUserDetails(Integer userId) throws TransportException {
		Map<String, String> map = new HashMap<>(2);
		map.put("userId", String.valueOf(userId));
		Map<String, String> headersMap = getAdminHeader();
		return transportService.executeGet(webUrl+"/util/userDetails", map, headersMap, SupplyUserDetailsDTO.class, webUrl);
	}

	/**
	 * Looks a user up by phone number instead of id, using the same response type as
	 * getUserDetails.
	 */
	@Override
	public SupplyUserDetailsDTO getUserDetailsWithPhoneNumber(String phoneNumber) throws TransportException {
		Map<String, String> map = new HashMap<>(2);
		map.put("phoneNumber", phoneNumber);
		Map<String, String> headersMap = getAdminHeader();
		return transportService.executeGet(webUrl+"/util/userDetailsWithPhoneNumber", map, headersMap, SupplyUserDetailsDTO.class, webUrl);
	}

	/**
	 * Posts the caller's DTO unchanged with only the admin headers added.
	 */
	@Override
	public BaseResponseDTO assignTruck(DemandAcceptDto demandAcceptDto) throws TransportException {
		Map<String, String> headersMap = getAdminHeader();
		return transportService.executePost(webUrl+"/util/assignTruck", demandAcceptDto, headersMap, BaseResponseDTO.class, webUrl);
	}

	/**
	 * Takes the same DTO type as assignTruck but posts it to a separate validation endpoint and
	 * only returns a BaseResponseDTO.
	 */
	@Override
	public BaseResponseDTO isValidAssignment(DemandAcceptDto demandAcceptDto) throws TransportException {
		Map<String, String> headersMap = getAdminHeader();
		return transportService.executePost(webUrl+"/util/isValidAssignment", demandAcceptDto, headersMap, BaseResponseDTO.class, webUrl);
	}

	/**
	 * Same pattern as assignTruck, with a body that also carries a price.
	 */
	@Override
	public BaseResponseDTO assignTruckWithPrice(DemandAcceptPriceDto demandAcceptPriceDto) throws TransportException {
		Map<String, String> headersMap = getAdminHeader();
		return transportService.executePost(webUrl+"/util/assignTruckWithPrice", demandAcceptPriceDto, headersMap, BaseResponseDTO.class, webUrl);
	}

	/**
	 * Both values are stringified, so userId 42 and days 30 give the query userId=42 and days=30;
	 * a null in either becomes "null".
	 */
	@Override
	public IntegerResponseDto getUserTripsCompleted(Integer userId, Integer days) throws TransportException {
		Map<String, String> map = new HashMap<>(3);
		map.put("userId", String.valueOf(userId));
		map.put("days", String.valueOf(days));
		Map<String, String> headersMap = getAdminHeader();
		return transportService.executeGet(webUrl+"/util/trips", map, headersMap, IntegerResponseDto.class, webUrl);
	}

	/**
	 * The status comes back wrapped in an IntegerResponseDto, not as a bare number.
	 */
	@Override
	public IntegerResponseDto getKycStatus(Integer userId) throws TransportException {
		Map<String, String> map = new HashMap<>(2);
		map.put("userId", String.valueOf(userId));
		Map<String, String> headersMap = getAdminHeader();
		return transportService.executeGet(webUrl+"/util/user/kycstatus", map, headersMap, IntegerResponseDto.class, webUrl);
	}

	/**
	 * The id is concatenated into the path, so demandId 105 yields /demand/action/105/cancel; the
	 * body is a fresh BaseRequestDTO with nothing set.
	 */
	@Override
	public BaseResponseDTO cancelDemand(Long demandId) throws TransportException {
		Map<String, String> headersMap = getAdminHeader();
		return transportService.executePost(webUrl+"/demand/action/"+ demandId + "/cancel", new BaseRequestDTO(), headersMap, BaseResponseDTO.class, webUrl);
	}

	/**
	 * agentId is written into the uid header, replacing any uid the admin headers carry; the user
	 * being blacklisted is described by the DTO body.
	 */
	@Override
	public BaseResponseDTO blacklistUser(String agentId, UserBlacklistDto userBlacklistDto) throws TransportException {
		Map<String, String> headersMap = getAdminHeader();
		headersMap.put("uid", agentId);
		return transportService.executePost(webUrl+"/user/blacklist", userBlacklistDto, headersMap, BaseResponseDTO.class, webUrl);
	}

	/**
	 * The query key here is uid, not userId as in getUserDetails, even though the value is the
	 * same kind of id.
	 */
	@Override
	public UserDetailDto getSupplierDetails(Integer userId) throws TransportException {
		Map<String, String> map = new HashMap<>(2);
		map.put("uid", String.valueOf(userId));
		Map<String, String> headersMap = getAdminHeader();
		return transportService.executeGet(webUrl+"/util/supplierDetails", map, headersMap, UserDetailDto.class, webUrl);
	}

	/**
	 * The id set itself is posted as the request body rather than flattened into a query string.
	 */
	@Override
	public UserDetailsResponseDto getSupplierDetailsBulk(Set<Integer> userIds) throws TransportException {
		Map<String, String> headersMap = getAdminHeader();
		return transportService.executePost(webUrl+"/util/supplierDetailsList", userIds, headersMap, UserDetailsResponseDto.class, webUrl);
	}

	/**
	 * Only lastUpdate and start go into the query; the caller's phone, language and coordinates
	 * ride in headers.
	 */
	@Override
	public SearchResponseDto getDemandSearchLatLongBased(String phoneNumber, String languageCode, Double latitude, Double longitude, Long lastUpdate, Integer start) throws TransportException {
		Map<String, String> param = new HashMap<>(3);
		if (lastUpdate != null) {
			param.put("lastUpdate", lastUpdate.toString());
		}
		if (start != null) {
			param.put("start", start.toString());
		}
		// Both coordinates must be present; the check runs after the query map is built but before
		// any request is sent.
		if (latitude != null && longitude != null) {
			Map<String, String> headers = getAdminHeader();
			headers.put("pn", phoneNumber);
			headers.put("ln", languageCode);
			headers.put("lat", latitude.toString());
			headers.put("lon", longitude.toString());
			return transportService.executeGet(webUrl+"/fos/demand/latlong", param, headers, SearchResponseDto.class, webUrl);
		} else {
			// A missing coordinate fails fast with INPUT_MISSING, so no partial location is ever
			// sent.
			throw new TransportException("Latitude or longitude can not be empty", TransportErrorCodes.INPUT_MISSING);
		}
	}
	
	/**
	 * Builds the query map shared by both filtered-load methods, which differ only in
	 * includeRecommendedSupplier. startGooglePlaceId, sl, location_string and
	 * include-recommended-supplier are always put, even when null; the other keys are added only
	 * for non-null arguments.
	 */
	private Map<String, String> getLoadFilterParams(String phoneNumber, Long lastUpdate, Integer start, String startGooglePlaceId,
	      List<Integer> endStateIdList, Integer vehicleTypeId, String startLanguage, String locationString, Set<Integer> vehicleTypeIdSet,
			Boolean includeRecommendedSupplier) {
		Map<String, String> param = new HashMap<>();
		param.put("startGooglePlaceId", startGooglePlaceId);
		param.put("sl", startLanguage);
		param.put("location_string", locationString);
		// String.valueOf turns Boolean.TRUE into "true" and Boolean.FALSE into "false", the two
		// values the callers here pass.
		param.put("include-recommended-supplier",String.valueOf(includeRecommendedSupplier));
		if (lastUpdate != null) {
			param.put("lastUpdate", lastUpdate.toString());
		}
		if (start != null) {
			param.put("start", start.toString());
		}
		if (vehicleTypeId != null) {
			param.put("vehicleTypeId", vehicleTypeId.toString());
		}

		// A list such as [4, 9] becomes "4, 9". An empty list yields null from getCommaSeparated,
		// so the key is still present with a null value.
		if (endStateIdList != null) {
			param.put("endStateIdList", getCommaSeparated(endStateIdList));
		}

		if (vehicleTypeIdSet != null) {
			param.put("vehicleTypeIdSet", getCommaSeparated(vehicleTypeIdSet));
		}
		// The supplier's phone number goes in as a query value named pn, while both callers put
		// fosPhoneNumber in the pn header.
		param.put("pn", phoneNumber);
		return param;
	}

	/**
	 * The load ids are flattened into a single query value, so [101, 202] is sent as loadIds=101,
	 * 202.
	 */
	@Override
	public SearchResponseDto getLoadDetailsForFos(String fosPhoneNumber, String languageCode, List<Long> loadIds) throws TransportException {
		Map<String, String> headers = getAdminHeader();
		headers.put("pn", fosPhoneNumber);
		headers.put("ln", languageCode);
		Map<String, String> param = new HashMap<>();
		param.put("loadIds", getCommaSeparated(loadIds));
		return transportService.executeGet(webUrl+"/fos/demand/details", param, headers, SearchResponseDto.class, webUrl);
	}

	/**
	 * Passes Boolean.TRUE, so the query carries include-recommended-supplier=true; languageCode,
	 * not startLanguage, fills the ln header.
	 */
	@Override
	public SearchResponseDto getRecommendedLoadsWithFilter(String fosPhoneNumber, String phoneNumber, String languageCode,
			Long lastUpdate, String langCode, Integer start, String startGooglePlaceId, List<Integer> endStateIdList, Integer vehicleTypeId,
			String startLanguage, String locationString, Set<Integer> vehicleTypeIdSet) throws TransportException {
		Map<String, String> param = getLoadFilterParams(phoneNumber, lastUpdate, start, startGooglePlaceId, endStateIdList,
		      vehicleTypeId, startLanguage, locationString, vehicleTypeIdSet, Boolean.TRUE);
		Map<String, String> headers = getAdminHeader();
		headers.put("pn", fosPhoneNumber);
		headers.put("ln", languageCode);
		return transportService.executeGet(webUrl+"/fos/demand/filtered", param, headers, SearchResponseDto.class, webUrl);
	}

	/**
	 * Identical to getRecommendedLoadsWithFilter, down to the endpoint, except that Boolean.FALSE
	 * sends include-recommended-supplier=false.
	 */
	@Override
	public SearchResponseDto getRecommendedLoadsWithFilterExcRecommendedSupplier(String fosPhoneNumber, String phoneNumber, String languageCode,
			Long lastUpdate, String langCode, Integer start, String startGooglePlaceId, List<Integer> endStateIdList, Integer vehicleTypeId,
			String startLanguage, String locationString, Set<Integer> vehicleTypeIdSet) throws TransportException {
		Map<String, String> param = getLoadFilterParams(phoneNumber, lastUpdate, start, startGooglePlaceId, endStateIdList,
				vehicleTypeId, startLanguage, locationString, vehicleTypeIdSet, Boolean.FALSE);
		Map<String, String> headers = getAdminHeader();
		headers.put("pn", fosPhoneNumber);
		headers.put("ln", languageCode);
		return transportService.executeGet(webUrl+"/fos/demand/filtered", param, headers, SearchResponseDto.class, webUrl);
	}
	
	/**
	 * The request DTO is posted as is, and the truck list is mapped straight into
	 * TruckDetailListResponseDto.
	 */
	@Override
	public TruckDetailListResponseDto getTruckDetailsForDemandIds(TruckDetailRequestDto truckDetailRequestDto)
			throws TransportException {
		Map<String, String> headers = getAdminHeader();
		return transportService.executePost(webUrl+"/util/demandIdDetails", truckDetailRequestDto, headers, TruckDetailListResponseDto.class, webUrl);
	}

	/**
	 * The truck numbers are posted as a JSON list body, not comma-joined like the query-based
	 * lookups.
	 */
	@Override
	public TruckDetailListResponseDto getTruckDetailsForTruckNumbers(List<String> truckNumbers) throws TransportException {
		Map<String, String> headers = getAdminHeader();
		return transportService.executePost(webUrl+"/util/truckDetailsForTruckNumbers", truckNumbers, headers, TruckDetailListResponseDto.class, webUrl);
	}

	@Override
	public BaseResponseDTO verifyTruckOwners(TruckOwnerVerificationRequestDto truckOwnerVerificationRequestDto) throws TransportException {
		Map<String, String> map = getAdminHeader();
		return transportService.executePost(webUrl+"/util/verify/truckowner", truckOwnerVerificationRequestDto, map, BaseResponseDTO.class, webUrl);
	}

	/**
	 * Relies on the standard Collection.toString form "[a, b]"; removing the brackets leaves "a,
	 * b", with a space after each comma. For example, [3, 7, 12] becomes "3, 7, 12" and a
	 * one-element set {5} becomes "5". A null or empty collection returns null, which callers then
	 * store as the map value.
	 */
	private <T> String getCommaSeparated(Collection<T> idSet) {
		if (CollectionUtils.isEmpty(idSet)){
			return null;
		}
		String set = idSet.toString();
		set = set.replace("[", "")
				.replace("]", "");
		return set;
	}


	/**
	 * Posts the TDS request with admin headers only; no pn or ln is added.
	 */
	@Override
	public TdsResponseDto getTdsPercentage(TdsRequestDto tdsRequestDto) throws TransportException{
		Map<String, String> headers = getAdminHeader();
		return transportService.executePost(webUrl+"/util/tds/demandId", tdsRequestDto, headers, TdsResponseDto.class, webUrl);
	}

	/**
	 * Posts to the same rate-exchange endpoint, with the same pn and ln headers, as
	 * addTruckInVyomRateExchangeForFos; only the body type differs.
	 */
	@Override
	public SupplyUserExchangeResponseDto addTruckInVyomRateExchange(String phoneNumber, String languageCode,
			UserOdvtShareTruckRequestDto userOdvtShareTruckRequestDto) throws TransportException {
		Map<String, String> headerMap = getAdminHeader();
		headerMap.put("pn", phoneNumber);
		headerMap.put("ln", languageCode);
		return transportService.executePost(webUrl+"/app/pricing/rate/exchange/truck", userOdvtShareTruckRequestDto, headerMap, SupplyUserExchangeResponseDto.class, webUrl);
	}

	/**
	 * Shares the endpoint and headers with addTruckInVyomRateExchange but sends a HaveTruckDto
	 * body.
	 */
	@Override
	public SupplyUserExchangeResponseDto addTruckInVyomRateExchangeForFos(String phoneNumber, String languageCode,
			HaveTruckDto haveTruckDto) throws TransportException {
		Map<String, String> headerMap = getAdminHeader();
		headerMap.put("pn", phoneNumber);
		headerMap.put("ln", languageCode);
		return transportService.executePost(webUrl+"/app/pricing/rate/exchange/truck", haveTruckDto, headerMap, SupplyUserExchangeResponseDto.class, webUrl);
	}

	/**
	 * The admin headers are passed in directly, with nothing added.
	 */
	@Override
	public SupplyDetailsDto createOrGetUser(PhoneNumberDto phoneNumberDto) throws TransportException {
		return transportService.executePost(webUrl+"/fos/supply/user", phoneNumberDto, getAdminHeader(), SupplyDetailsDto.class, webUrl);
	}

	/**
	 * The language header is fixed to en whatever the caller's locale.
	 */
	@Override
	public DemandPendingActionCountResponseDto getDemandPendingActionCount(DemandPendingActionCountRequestDto demandPendingActionCountRequestDto) throws TransportException {
		Map<String, String> headerMap = getAdminHeader();
		headerMap.put("ln", "en");
		return transportService.executePost(webUrl+"/demand/pending/action/count", demandPendingActionCountRequestDto, headerMap, DemandPendingActionCountResponseDto.class, webUrl);

	}

	/**
	 * Unlike the filtered searches, absent arguments are stored as null entries instead of being
	 * skipped, so how they go out depends on transportService. For example, id 55 and limit 10
	 * give id=55 and limit=10, while lastUpdate and forceUpdate stay null.
	 */
	@Override
	public ActiveLoadsResponseDto getDemandPendingAdvance(String phoneNumber, Long lastUpdateDate, Long id, Integer limit, Boolean forceUpdate) throws TransportException {
		Map<String, String> headerMap = getAdminHeader();
		headerMap.put("pn", phoneNumber);
		headerMap.put("ln", "en");
		Map<String,String> paramsMap = new HashMap<>();
		paramsMap.put("lastUpdate", lastUpdateDate != null ? lastUpdateDate.toString() : null);
		paramsMap.put("id", id != null ? id.toString() : null);
		paramsMap.put("limit",  limit != null ? limit.toString() : null);
		paramsMap.put("forceUpdate", forceUpdate != null ? forceUpdate.toString() : null);

		return transportService.executeGet(webUrl+"/demand/pending/advance", paramsMap, headerMap, ActiveLoadsResponseDto.class, webUrl);
	}

	/**
	 * Builds the same four query keys and headers as getDemandPendingAdvance, but reads the pod
	 * endpoint into a PODLoadsResponseDto.
	 */
	@Override
	public PODLoadsResponseDto getDemandPendingPod(String phoneNumber, Long lastUpdateDate, Long id, Integer limit, Boolean forceUpdate) throws TransportException {
		Map<String, String> headerMap = getAdminHeader();
		headerMap.put("pn", phoneNumber);
		headerMap.put("ln", "en");
		Map<String,String> paramsMap = new HashMap<>(4);
		paramsMap.put("lastUpdate", lastUpdateDate != null ? lastUpdateDate.toString() : null);
		paramsMap.put("id", id != null ? id.toString() : null);
		paramsMap.put("limit",  limit != null ? limit.toString() : null);
		paramsMap.put("forceUpdate", forceUpdate != null ? forceUpdate.toString() : null);
		return transportService.executeGet(webUrl+"/demand/pending/pod", paramsMap, headerMap, PODLoadsResponseDto.class, webUrl);
	}

	/**
	 * Same query and headers again for the balance endpoint, and this also maps into
	 * PODLoadsResponseDto; only the initial map capacity differs, which does not change what is
	 * sent.
	 */
	@Override
	public PODLoadsResponseDto getDemandPendingBalance(String phoneNumber, Long lastUpdateDate, Long id, Integer limit, Boolean forceUpdate) throws TransportException {
		Map<String, String> headerMap = getAdminHeader();
		headerMap.put("pn", phoneNumber);
		headerMap.put("ln", "en");
		Map<String,String> paramsMap = new HashMap<>(6);
		paramsMap.put("lastUpdate", lastUpdateDate != null ? lastUpdateDate.toString() : null);
		paramsMap.put("id", id != null ? id.toString() : null);
		paramsMap.put("limit",  limit != null ? limit.toString() : null);
		paramsMap.put("forceUpdate", forceUpdate != null ? forceUpdate.toString() : null);
		return transportService.executeGet(webUrl+"/demand/pending/balance", paramsMap, headerMap, PODLoadsResponseDto.class, webUrl);
	}

	/**
	 * The anonymous ParameterizedTypeReference subclass keeps the nested type
	 * GenericResponseDto<List<DriverDetailDto>> at runtime, so the JSON body maps to a list of
	 * drivers instead of raw maps.
	 */
	@Override
	public List<DriverDetailDto> getDriverDetailsOfSupplier(Integer supplierUserId) throws TransportException {
		GenericResponseDto<List<DriverDetailDto>> response = transportService.executeGetGeneric(
				new ParameterizedTypeReference<GenericResponseDto<List<DriverDetailDto>>>() {
				},
				webUrl+"/fos/supply/driver-details/",
				Collections.singletonMap("supplierUserId", String.valueOf(supplierUserId)),
				getAdminHeader(),
				webUrl);

		// Data is returned only when the envelope code matches the SUCCESS code exactly; any other
		// code becomes a TransportException, so callers never receive a failed envelope.
		if (ResponseDtoCodeEnum.SUCCESS.getCode().intValue() == response.getCode()) {
			return response.getData();
		} else {
			throw new TransportException(response.getMessage(), TransportErrorCodes.REQUEST_TYPE_ERROR_EXCEPTION);
		}
	}

	/**
	 * Posts JSON with a null query map; the result is the data from the envelope, not the DTO that
	 * was passed in.
	 */
	@Override
	public DriverDetailDto postDriverDetail(DriverDetailDto driverDetailDto) throws TransportException {
		GenericResponseDto<DriverDetailDto> response = transportService.executePostGeneric(
				webUrl+"/fos/supply/driver-details/",
				driverDetailDto, null,
				getAdminHeader(),
				new ParameterizedTypeReference<GenericResponseDto<DriverDetailDto>>() {
				}, Protocol.PROTOCOL_JSON,
				webUrl);

		if (ResponseDtoCodeEnum.SUCCESS.getCode().intValue() == response.getCode()) {
			return response.getData();
		} else {
			throw new TransportException(response.getMessage(), TransportErrorCodes.REQUEST_TYPE_ERROR_EXCEPTION);
		}
	}

	/**
	 * The id is concatenated into the path, so a DTO whose id is null is sent to
	 * .../driver-details/null.
	 */
	@Override
	public DriverDetailDto putDriverDetail(DriverDetailDto driverDetailDto) throws TransportException {
		GenericResponseDto<DriverDetailDto> response = transportService.executePutGeneric(
				webUrl+"/fos/supply/driver-details/" + driverDetailDto.getId(),
				driverDetailDto, null,
				getAdminHeader(),
				new ParameterizedTypeReference<GenericResponseDto<DriverDetailDto>>() {
				},
				webUrl);

		if (ResponseDtoCodeEnum.SUCCESS.getCode().intValue() == response.getCode()) {
			return response.getData();
		} else {
			throw new TransportException(response.getMessage(), TransportErrorCodes.REQUEST_TYPE_ERROR_EXCEPTION);
		}
	}

	/**
	 * driverId is appended to the path as given; this method does no encoding.
	 */
	@Override
	public DriverDetailDto getDriverDetail(String driverId) throws TransportException {
		String requestPath = webUrl +"/fos/supply/driver-details/" + driverId;
		GenericResponseDto<DriverDetailDto> response = transportService.executeGetGeneric(
				new ParameterizedTypeReference<GenericResponseDto<DriverDetailDto>>() {
				},
				requestPath,
				Collections.emptyMap(),
				getAdminHeader(),
				webUrl);

		if (ResponseDtoCodeEnum.SUCCESS.getCode().intValue() == response.getCode()) {
			return response.getData();
		} else {
			throw new TransportException(response.getMessage(), TransportErrorCodes.REQUEST_TYPE_ERROR_EXCEPTION);
		}
	}

	/**
	 * Follows postDriverDetail: a JSON post with null query params, then the same envelope check.
	 */
	@Override
	public GuarantorDetailDto postGuarantorDetail(GuarantorDetailDto guarantorDetailDto) throws TransportException {
		GenericResponseDto<GuarantorDetailDto> response = transportService.executePostGeneric(
				webUrl+"/fos/supply/guarantor-details/",
				guarantorDetailDto, null,
				getAdminHeader(),
				new ParameterizedTypeReference<GenericResponseDto<GuarantorDetailDto>>() {
				}, Protocol.PROTOCOL_JSON,
				webUrl);

		if (ResponseDtoCodeEnum.SUCCESS.getCode().intValue() == response.getCode()) {
			return response.getData();
		} else {
			throw new TransportException(response.getMessage(), TransportErrorCodes.REQUEST_TYPE_ERROR_EXCEPTION);
		}
	}

	@Override
	public GuarantorDetailDto putGuarantorDetail(GuarantorDetailDto guarantorDetailDto) throws TransportException {
		// As in putDriverDetail, the id goes into the path, so the DTO must carry its id.
		GenericResponseDto<GuarantorDetailDto> response = transportService.executePutGeneric(
				webUrl+"/fos/supply/guarantor-details/" + guarantorDetailDto.getId(),
				guarantorDetailDto, null,
				getAdminHeader(),
				new ParameterizedTypeReference<GenericResponseDto<GuarantorDetailDto>>() {
				},
				webUrl);

		if (ResponseDtoCodeEnum.SUCCESS.getCode().intValue() == response.getCode()) {
			return response.getData();
		} else {
			throw new TransportException(response.getMessage(), TransportErrorCodes.REQUEST_TYPE_ERROR_EXCEPTION);
		}
	}

	/**
	 * Follows getDriverDetailsOfSupplier, with supplierUserId as the only query value and a
	 * guarantor list as the payload.
	 */
	@Override
	public List<GuarantorDetailDto> getGuarantorDetailOfSupplier(Integer supplierUserId) throws TransportException {
		GenericResponseDto<List<GuarantorDetailDto>> response = transportService.executeGetGeneric(
				new ParameterizedTypeReference<GenericResponseDto<List<GuarantorDetailDto>>>() {
				},
				webUrl+"/fos/supply/guarantor-details/",
				Collections.singletonMap("supplierUserId", String.valueOf(supplierUserId)),
				getAdminHeader(),
				webUrl);

		if (ResponseDtoCodeEnum.SUCCESS.getCode().intValue() == response.getCode()) {
			return response.getData();
		} else {
			throw new TransportException(response.getMessage(), TransportErrorCodes.REQUEST_TYPE_ERROR_EXCEPTION);
		}
	}

	/**
	 * Sends a multipart request: the three ids go in the query and the upload is the single part
	 * named file. toString is called on each id, so a null id throws NullPointerException before
	 * any request is made.
	 */
	@Override
	public DocumentResponseDto postDocument(Integer documentTypeId, Integer entityTypeId, String entityId, MultipartFile file)
			throws TransportException {
		Map<String, String> headers = getAdminHeader();
		Map<String, String> params = new HashMap<>();
		params.put("documentTypeId", documentTypeId.toString());
		params.put("entityTypeId", entityTypeId.toString());
		params.put("entityId", entityId.toString());
		MultiValueMap<String, Object> map = new LinkedMultiValueMap<String, Object>();
		map.add("file", file);
		return transportService
				.executePost(webUrl+"/fos/supply/document", params, headers, map,
						new ParameterizedTypeReference<DocumentResponseDto>() {
						}, webUrl);
	}

	/**
	 * Same envelope pattern as the driver and guarantor posts, with no id in the path.
	 */
	@Override
	public SupplierDetailsDto postSupplierDetail(SupplierDetailsDto supplierDetailsDto) throws TransportException {
		GenericResponseDto<SupplierDetailsDto> supplierDetails = transportService.executePostGeneric(
				webUrl+"/fos/supply/supplier-details",
				supplierDetailsDto, null,
				getAdminHeader(),
				new ParameterizedTypeReference<GenericResponseDto<SupplierDetailsDto>>() {
				}, Protocol.PROTOCOL_JSON,
				webUrl);
		if (ResponseDtoCodeEnum.SUCCESS.getCode().intValue() == supplierDetails.getCode()) {
			return supplierDetails.getData();
		} else {
			throw new TransportException(supplierDetails.getMessage(), TransportErrorCodes.REQUEST_TYPE_ERROR_EXCEPTION);
		}
	}

	/**
	 * The id comes from the DTO into the path; this call passes an empty query map where the
	 * driver and guarantor updates pass null.
	 */
	@Override
	public SupplierDetailsDto putSupplierDetail(SupplierDetailsDto supplierDetailsDto) throws TransportException {
		String requestPath = webUrl +"/fos/supply/supplier-details/" + supplierDetailsDto.getId();
		GenericResponseDto<SupplierDetailsDto> response = transportService.executePutGeneric(requestPath,
				supplierDetailsDto, Collections.emptyMap(),
				getAdminHeader(),
				new ParameterizedTypeReference<GenericResponseDto<SupplierDetailsDto>>() {
				}, webUrl);
		if (ResponseDtoCodeEnum.SUCCESS.getCode().intValue() == response.getCode()) {
			return response.getData();
		} else {
			throw new TransportException(response.getMessage(), TransportErrorCodes.REQUEST_TYPE_ERROR_EXCEPTION);
		}
	}

	/**
	 * The supplier user id is part of the path, so no query values are sent.
	 */
	@Override
	public SupplierDetailsDto getSupplierDetail(Integer supplierUserId) throws TransportException {
		String requestPath = webUrl+"/fos/supply/supplier-details/" + supplierUserId;
		GenericResponseDto<SupplierDetailsDto> response = transportService.executeGetGeneric(
				new ParameterizedTypeReference<GenericResponseDto<SupplierDetailsDto>>() {
				},
				requestPath,
				Collections.emptyMap(),
				getAdminHeader(),
				webUrl);
		if (ResponseDtoCodeEnum.SUCCESS.getCode().intValue() == response.getCode()) {
			return response.getData();
		} else {
			throw new TransportException(response.getMessage(), TransportErrorCodes.REQUEST_TYPE_ERROR_EXCEPTION);
		}
	}

	/**
	 * Both ids are required, because toString on a null throws before the call; the payload is the
	 * list of documents for that entity.
	 */
	@Override
	public List<DocumentDto> getDocument(Integer entityTypeId, String entityId) throws TransportException {
		Map<String, String> headers = getAdminHeader();
		Map<String, String> params = new HashMap<>();
		params.put("entityTypeId", entityTypeId.toString());
		params.put("entityId", entityId.toString());
		GenericResponseDto<List<DocumentDto>> response = transportService.executeGetGeneric(
				new ParameterizedTypeReference<GenericResponseDto<List<DocumentDto>>>() {
				},
				webUrl+"/fos/supply/document", params, headers, webUrl);
		if (ResponseDtoCodeEnum.SUCCESS.getCode().intValue() == response.getCode()) {
			return response.getData();
		} else {
			throw new TransportException(response.getMessage(), TransportErrorCodes.REQUEST_TYPE_ERROR_EXCEPTION);
		}
	}

	@Override
	public DocumentDto getSingleDocument(Integer entityTypeId, String entityId, Integer documentId) throws TransportException {
		Map<String, String> headers = getAdminHeader();
		Map<String, String> params = new HashMap<>();
		// The same query as getDocument, with the document's id in the path.
		params.put("entityTypeId", entityTypeId.toString());
		params.put("entityId", entityId.toString());
		// A null documentId would give a path ending in /document/null.
		GenericResponseDto<DocumentDto> response = transportService.executeGetGeneric(
				new ParameterizedTypeReference<GenericResponseDto<DocumentDto>>() {
				},
				webUrl+"/fos/supply/document/" + documentId, params, headers, webUrl);
		if (ResponseDtoCodeEnum.SUCCESS.getCode().intValue() == response.getCode()) {
			return response.getData();
		} else {
			throw new TransportException(response.getMessage(), TransportErrorCodes.REQUEST_TYPE_ERROR_EXCEPTION);
		}
	}

	/**
	 * The only call without admin headers; it sends just the s header, taken from client.name().
	 * The body maps straight to ConfigDataDto with no success-code check.
	 */
	@Override
	public ConfigDataDto getConfig() throws TransportException {
		return transportService.executeGetGeneric(
				new ParameterizedTypeReference<ConfigDataDto>() { },
				webUrl+"/util/config", Collections.emptyMap(), Collections.singletonMap("s", client.name()), webUrl);
	}

	/**
	 * The pn header carries the caller's phone and the ln header is fixed to en, while the
	 * requested language travels separately as the ln query value.
	 */
	@Override
	public RecommendedResponseNoViewDto getRecommendedLoadsForFos(String phoneNumber, Integer startIndex, String fieldUserType,
																  Double latitude, Double longitude, String language) throws TransportException {
		Map<String, String> headerMap = getAdminHeader();
		headerMap.put("pn", phoneNumber);
		headerMap.put("ln", "en");
		Map<String, String> paramsMap = new HashMap<>(4);
		// The key is spelled startindex in lower case and is sent only when an index is given.
		if(startIndex != null) {
			paramsMap.put("startindex", startIndex.toString());
		}
		// Missing coordinates become 0.0, so lat and lon are always in the query; a call with no
		// position sends lat=0.0 and lon=0.0.
		latitude = (latitude == null) ? 0.0 : latitude;
		longitude = (longitude == null) ? 0.0 : longitude;
		paramsMap.put("fieldUserType", fieldUserType);
		paramsMap.put("lat", latitude.toString());
		paramsMap.put("lon", longitude.toString());
		paramsMap.put("ln", language);
		return transportService.executeGet(webUrl+"/fos/demand/recommended", paramsMap, headerMap, RecommendedResponseNoViewDto.class, webUrl);
	}

	/**
	 * userId goes in the uid header and demandId in the query, and toString on each means a null
	 * fails before the request.
	 */
	@Override
	public TruckShareWithVerificationStatusResponseDto shareTruckDetails(Integer userId, Long demandId,
			AddAndShareTruckRequestDto addAndShareTruckRequestDto) throws TransportException {
		Map<String, String> headers = getAdminHeader();
		headers.put("uid", userId.toString());
		Map<String, String> paramsMap = new HashMap<>(4);
		paramsMap.put("demandId", demandId.toString());
		String requestPath = webUrl+"/util/share/truck";
		GenericResponseDto<TruckShareWithVerificationStatusResponseDto> response = transportService.executePostGeneric(requestPath, addAndShareTruckRequestDto,
				paramsMap,
				headers,
				new ParameterizedTypeReference<GenericResponseDto<TruckShareWithVerificationStatusResponseDto>>() {
				}, Protocol.PROTOCOL_JSON,
				webUrl);
		if (ResponseDtoCodeEnum.SUCCESS.getCode().intValue() == response.getCode()) {
			return response.getData();
		} else {
			throw new TransportException(response.getMessage(), TransportErrorCodes.REQUEST_TYPE_ERROR_EXCEPTION);
		}

	}

	/**
	 * Lists.partition returns consecutive views of 20 ids, so 45 ids give three calls of 20, 20
	 * and 5, with the results appended in that order. An empty list makes no call and returns an
	 * empty result. The same header map is reused for every chunk.
	 */
	@Override
	public UsersDetailDto getUsersDetails(@NotNull List<Integer> userIds) throws TransportException {
		List<SupplyUserDetailsDTO> usersDetails = new ArrayList<>();
		List<List<Integer>> userIdChunks = Lists.partition(userIds, 20);
		Map<String, String> headersMap = getAdminHeader();
		for (List<Integer> userIdList : userIdChunks) {
			Map<String, String> param = new HashMap<>(2);
			param.put("userIds", getCommaSeparated(userIdList));
			UsersDetailDto response = transportService.executeGet(webUrl+"/util/user/detail", param, headersMap,
					UsersDetailDto.class, webUrl);
			// A chunk that throws TransportException ends the loop, and the details gathered so
			// far are discarded.
			usersDetails.addAll(response.getUsersDetails());
		}
		UsersDetailDto users = new UsersDetailDto();
		users.setUsersDetails(usersDetails);
		return users;
	}

	/**
	 * ln is fixed to en in the headers, while the caller's language goes in the ln query value;
	 * empty id or status collections are sent as null values.
	 */
	@Override
	public RecommendedResponseNoViewDto getLoadsWithMatchedSupplier(Set<Long> demandMetaDataIds, String language, List<Integer> statusNotIn,
			Boolean includeSupplier) throws TransportException {
		Map<String, String> headerMap = getAdminHeader();
		headerMap.put("ln", "en");

		Map<String, String> paramsMap = new HashMap<>();
		paramsMap.put("ln", language);
		paramsMap.put("demand-meta-data-id", getCommaSeparated(demandMetaDataIds));
		// A null includeSupplier is sent as the text "null", because String.valueOf is used.
		paramsMap.put("include-supplier", String.valueOf(includeSupplier));
		paramsMap.put("statuses-not-in", getCommaSeparated(statusNotIn));

		return transportService.executeGet(
				webUrl+"/fos/demand/loads-with-matched-supplier",
				paramsMap,
				headerMap,
				RecommendedResponseNoViewDto.class,
				webUrl);
	}


	/**
	 * The tenant is sent by its enum constant name, and the phone list is joined, so ["a", "b"]
	 * becomes "a, b".
	 */
	@Override
	public SupplyUserDetailsResponseDto getSupplierDetailsBulkForTenant(TenantEnum tenantEnum, List<String> phoneNumbers) throws TransportException {
		Map<String, String> headersMap = getAdminHeader();
		Map<String, String> paramsMap = new HashMap<>();
		paramsMap.put("tenant", tenantEnum.name());
		paramsMap.put("phone-number-list", getCommaSeparated(phoneNumbers));
		return transportService.executeGet(webUrl+"/util/supplierDetailsForTenant", paramsMap, headersMap,SupplyUserDetailsResponseDto.class, webUrl);
	}

  /**
   * The PAN number is sent as the pan-number query value, and the reply maps directly into
   * NsdlPanDetailsResponseDto with no envelope check.
   */
  @Override
  public NsdlPanDetailsResponseDto fetchPanData(String panNumber) throws TransportException {
    Map<String, String> paramsMap = new HashMap<>();
    paramsMap.put("pan-number", panNumber);
    Map<String, String> headersMap = getAdminHeader();
    return transportService.executeGet(webUrl+"/util/pan-number-info", paramsMap, headersMap, NsdlPanDetailsResponseDto.class, webUrl);
  }
}
