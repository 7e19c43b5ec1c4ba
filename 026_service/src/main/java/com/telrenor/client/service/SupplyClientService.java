/*
 * Declares the calls a client makes to a remote supply service, covering users, trucks, demands,
 * advances, drivers, suppliers and documents, with each call returning a response DTO or a list.
 * Only the two registerWebServiceUrl overloads lack a throws clause. Every other method declares
 * the checked TransportException, so each caller must catch or rethrow it. This interface does not
 * say whether registration has to come before the other calls.
 */
package com.telrenor.client.service;

import com.telrenor.athena.base.dto.BaseResponseDTO;
import com.telrenor.athena.base.exception.TransportException;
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
import com.telrenor.common.dto.DriverDetailDto;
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

import java.util.List;
import java.util.Set;

import org.springframework.web.multipart.MultipartFile;

public interface SupplyClientService {

	/**
	 * Registers a URL under a service name. The four-argument overload further down also takes a
	 * user and password.
	 */
	void registerWebServiceUrl(String serviceName, String url);

	SupplyUserDetailsDTO getUserDetails(Integer id) throws TransportException;

	BaseResponseDTO assignTruck(DemandAcceptDto demandAcceptDto) throws TransportException;

	/**
	 * Takes the same DemandAcceptDto type as assignTruck, so one request object can be checked
	 * here and then passed to assignTruck.
	 */
	BaseResponseDTO isValidAssignment(DemandAcceptDto demandAcceptDto) throws TransportException;

	/**
	 * Variant of assignTruck that takes a DemandAcceptPriceDto instead of a DemandAcceptDto.
	 */
	BaseResponseDTO assignTruckWithPrice(DemandAcceptPriceDto demandAcceptDto) throws TransportException;

	IntegerResponseDTO getUserTripsCompleted(Integer userId, Integer truckId) throws TransportException;

	IntegerResponseDTO getKycstatus(Integer userId) throws TransportException;

	BaseResponseDTO cancelDemand(Long demandId) throws TransportException;

	/**
	 * Unlike cancelDemand, this also takes a supplier id alongside the demand id.
	 */
	BaseResponseDTO cancelTruck(Long demandId, Long supplierId) throws TransportException;

	/**
	 * The caller passes the URL suffix, so this signature does not fix the endpoint path.
	 */
	BaseResponseDTO blacklistUser(String urlSuffix, UserBlacklistDto blacklistDto) throws TransportException;

	UserDetailDto getSupplierDetails(Integer id) throws TransportException;

	/**
	 * Latitude and longitude are Strings, while radius and maxDistance are Doubles. Paging uses
	 * pageLimit as a Long and pageIndex as an Integer.
	 */
	SearchResponseDto getDemandSearchLatLongBased(String latitude, String longitude, Double radius,
			Double maxDistance, Long pageLimit, Integer pageIndex) throws TransportException;

	/**
	 * Each filter is its own parameter. Because statusIds is a Set, duplicate status values
	 * collapse before the call, whereas destinations is a List and keeps repeats and order.
	 */
	SearchResponseDto getRecommendedLoadsWithFilter(String lat, String lang, String materialCategory,
			Long pageLimit, String truckType, Integer vehicleHeight, String loadWeight,
			List<Integer> destinations, Integer pageIndex, String filter,
			String searchText, Set<Integer> statusIds)
			throws TransportException;

	TruckDetailListResponseDto getTruckDetailsForDemandIds(TruckDetailRequestDto truckDetailRequestDto)
			throws TransportException;

	/**
	 * Looks trucks up by their numbers instead of through a TruckDetailRequestDto. Both lookups
	 * return the same list DTO.
	 */
	TruckDetailListResponseDto getTruckDetailsForTruckNumbers(List<String> truckNumbers) throws TransportException;

	BaseResponseDTO verifyTruckOwners(TruckOwnerVerificationRequestDto requestDto) throws TransportException;

	/**
	 * Overload of registerWebServiceUrl that also carries a user and password for the endpoint.
	 */
	void registerWebServiceUrl(String serviceName, String url, String user, String password);

	BaseResponseDTO cancelAdvance(Long advanceId) throws TransportException;

	TdsResponseDto getTdsPercentage(TdsRequestDto tdsRequestDto) throws TransportException;

	/**
	 * Here userId is a String, and urlSuffix again selects the endpoint path.
	 */
	SupplyUserExchangeResponseDto addTruckInVyomRateExchange(String userId, String urlSuffix, UserOdvtShareTruckRequestDto request)
			throws TransportException;

	SupplyDetailsDto createOrGetUser(PhoneNumberDto request) throws TransportException;

	DemandPendingActionCountResponseDto getDemandPendingActionCount(DemandPendingActionCountRequestDto requestDto) throws TransportException;

	/**
	 * getDemandPendingAdvance, getDemandPendingPod and getDemandPendingBalance share this
	 * parameter list and the ActiveLoadsResponseDto return type.
	 */
	ActiveLoadsResponseDto getDemandPendingAdvance(String filter, Long userId, Integer pageIndex, Integer pageSize,
			Boolean truckOwnerActive) throws TransportException;

	ActiveLoadsResponseDto getDemandPendingPod(String filter, Long userId, Integer pageIndex, Integer pageSize,
			Boolean truckOwnerActive) throws TransportException;

	ActiveLoadsResponseDto getDemandPendingBalance(String filter, Long userId, Integer pageIndex, Integer pageSize,
			Boolean truckOwnerActive) throws TransportException;

	/**
	 * Returns a List, so one supplier can have any number of drivers, including none.
	 */
	List<DriverDetailDto> getDriverDetailsOfSupplier(Integer supplierId) throws TransportException;

	/**
	 * Both post and put take and return a DriverDetailDto, mirroring postSupplierDetail and
	 * putSupplierDetail below.
	 */
	DriverDetailDto postDriverDetail(DriverDetailDto requestDto) throws TransportException;

	DriverDetailDto putDriverDetail(DriverDetailDto requestDto) throws TransportException;

	/**
	 * Sends a multipart file together with the driver id, document type id and document number.
	 */
	DocumentResponseDto postDocument(Integer driverId, Integer documentTypeId, String documentNumber, MultipartFile file) throws TransportException;

	/**
	 * The driver lookup takes a String attribute, while getSupplierDetail takes an Integer one.
	 */
	DriverDetailDto getDriverDetail(String attribute) throws TransportException;

	SupplierDetailsDto postSupplierDetail(SupplierDetailsDto requestDto) throws TransportException;

	SupplierDetailsDto putSupplierDetail(SupplierDetailsDto requestDto) throws TransportException;

	SupplierDetailsDto getSupplierDetail(Integer attribute) throws TransportException;

}
