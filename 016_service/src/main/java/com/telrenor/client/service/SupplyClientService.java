/*
 * Declares the operations a client of the remote supply service offers. Every method except
 * registerWebServiceUrl is declared to throw TransportException, so callers must handle a
 * transport failure on each call. The operations cover truck assignment and cancellation, user,
 * supplier and driver records, document upload, load search and pending-action queries. They
 * exchange request and response DTOs or plain ids. registerWebServiceUrl takes a base URL, a
 * request source and a user/password pair, which the sibling CRM client's same-named method stores
 * for its later requests.
 */
package com.telrenor.client.service;

import com.telrenor.athena.base.dto.BaseResponseDTO;
import com.telrenor.athena.base.enums.RequestSourceEnum;
import com.telrenor.athena.base.exception.TransportException;
import com.telrenor.client.request.DemandAcceptDto;
import com.telrenor.client.request.DemandAcceptPriceDto;
import com.telrenor.client.request.TdsRequestDto;
import com.telrenor.client.request.UserBlacklistDto;
import com.telrenor.client.response.DocumentResponseDto;
import com.telrenor.client.response.IntegerResponseDTO;
import com.telrenor.client.response.SupplyUserDetailsDTO;
import com.telrenor.client.response.TdsResponseDto;
import com.telrenor.client.response.UserDetailDto;
import com.telrenor.client.response.UserDetailsResponseDto;
import com.telrenor.common.dto.DocumentDto;
import com.telrenor.common.dto.DriverDetailDto;
import com.telrenor.common.dto.SupplierDetailsDto;
import com.telrenor.common.dto.TruckInfoDetailDto;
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

import java.util.List;
import java.util.Set;

import javax.validation.Valid;

import org.springframework.web.multipart.MultipartFile;

public interface SupplyClientService {



	    /**
	     * Takes the base URL, the request source and a user/password pair. In the shown CRM
	     * implementation of the same-named method, these values fill the fields that every later
	     * request reads.
	     */
	    void registerWebServiceUrl(String loadUrl, RequestSourceEnum source, String user, String password);

		SupplyUserDetailsDTO getUserDetails(Integer supplierId) throws TransportException;

		/**
		 * assignTruck, isValidAssignment and assignTruckWithPrice take the same acceptance
		 * request, or a price-carrying variant of it. A caller can therefore pass one DTO to
		 * isValidAssignment before passing it to assignTruck.
		 */
		BaseResponseDTO assignTruck(DemandAcceptDto demandAcceptDto)throws TransportException;

		BaseResponseDTO isValidAssignment(DemandAcceptDto demandAcceptDto)throws TransportException;

		BaseResponseDTO assignTruckWithPrice(DemandAcceptPriceDto demandAcceptDtoWithPrice)throws TransportException;

		IntegerResponseDTO getUserTripsCompleted(Integer userId, Integer accountNumber) throws TransportException;

		IntegerResponseDTO getKycstatus(Integer userId) throws TransportException;

		BaseResponseDTO cancelDemand(Long demandId) throws TransportException;
		
		/**
		 * Needs both the exchange-demand id and the exchange id. Both are boxed Longs, so the
		 * signature alone does not rule out null.
		 */
		BaseResponseDTO cancelTruck(Long truckExchangeDemandId, Long truckExchangeId) throws TransportException;

		BaseResponseDTO blacklistUser(String loginId, UserBlacklistDto userBlacklistDto) throws TransportException;

		UserDetailDto getSupplierDetails(Integer supplierId) throws TransportException;
		
		/**
		 * Takes a Set, so duplicate supplier ids collapse before the call and the order of the ids
		 * is not part of the contract.
		 */
		UserDetailsResponseDto getSupplierDetailsBulk(Set<Integer> supplierId) throws TransportException;
		
		/**
		 * Coordinates arrive here as Double values, whereas getRecommendedLoadsWithFilter below
		 * takes the truck latitude and longitude as String.
		 */
		SearchResponseDto getDemandSearchLatLongBased(String range, String userCurrentCity, Double currentCityLat, 
				Double currentCityLng, Long truckId, Integer truckExchangeId) throws TransportException;

		/**
		 * Carries vehicle types twice, as a List in vehicleTypeIds and as a Set in
		 * vehicleTypeIdSet. Callers supply both.
		 */
		SearchResponseDto getRecommendedLoadsWithFilter(String range, String searchType, String truckLng,
				Long truckId, String truckLat, Integer start,
				String truckType, List<Integer> vehicleTypeIds, Integer shuntingLoadFilter, String userCurrentCity, String routeId,
				Set<Integer> vehicleTypeIdSet) throws TransportException;
		
		TruckDetailListResponseDto getTruckDetailsForDemandIds(TruckDetailRequestDto truckDetailRequest) throws TransportException;
		
		TruckDetailListResponseDto getTruckDetailsForTruckNumbers(List<String> demandIdList) throws TransportException;

		BaseResponseDTO verifyTruckOwners(TruckOwnerVerificationRequestDto truckOwnerVerificationReqDto) throws TransportException;
		
		BaseResponseDTO cancelAdvance(Long demandId) throws TransportException;

		TdsResponseDto getTdsPercentage(TdsRequestDto tdsRequestDto) throws TransportException;

		SupplyUserExchangeResponseDto addTruckInVyomRateExchange(String context, String userLoginId,
				UserOdvtShareTruckRequestDto userOdvtShareTruckRequestDto) throws TransportException;

		SupplyUserExchangeResponseDto addTruckInVyomRateExchangeForFos(String context, String userLoginId,
				HaveTruckDto haveTruckDto) throws TransportException;

		SupplyDetailsDto createOrGetUser(PhoneNumberDto phoneNumberDto) throws TransportException;

		DemandPendingActionCountResponseDto getDemandPendingActionCount
		                           (DemandPendingActionCountRequestDto demandPendingActionDto) throws TransportException;

		/**
		 * getDemandPendingAdvance, getDemandPendingPod and getDemandPendingBalance share one
		 * parameter shape: a query string, a fromTime to toTime range as Long values, a page
		 * number and a Boolean flag. Only the advance variant returns ActiveLoadsResponseDto; the
		 * other two return PODLoadsResponseDto.
		 */
		ActiveLoadsResponseDto getDemandPendingAdvance(String query, Long fromTime, Long toTime, Integer pageNumber, Boolean isRequired 
				) throws TransportException;
	  
		PODLoadsResponseDto getDemandPendingPod(String query, Long fromTime, Long toTime, 
				Integer pageNumber, Boolean isRequired)  throws TransportException;

		PODLoadsResponseDto getDemandPendingBalance(String query, Long fromTime, Long toTime, Integer pageNumber, Boolean isRequired) throws TransportException;
		
		List<DriverDetailDto> getDriverDetailsOfSupplier(Integer supplierId) throws TransportException;

		/**
		 * postDriverDetail and putDriverDetail both take and return a DriverDetailDto. The same
		 * post/put pairing is repeated for SupplierDetailsDto below.
		 */
		DriverDetailDto postDriverDetail(DriverDetailDto driverDto) throws TransportException;

		DriverDetailDto putDriverDetail(DriverDetailDto driverDto) throws TransportException;

		/**
		 * Sends a Spring MultipartFile together with the driver id, document type id and document
		 * number it belongs to. getDocument reads documents back by a reference id and a reference
		 * type.
		 */
		DocumentResponseDto postDocument(Integer driverId, Integer documentTypeId, String documentNo,
				MultipartFile file) throws TransportException;

		DriverDetailDto getDriverDetail(String loginId) throws TransportException;
		
		SupplierDetailsDto postSupplierDetail(SupplierDetailsDto supplierDto) throws TransportException;

		SupplierDetailsDto putSupplierDetail(SupplierDetailsDto supplierDto) throws TransportException;

		SupplierDetailsDto getSupplierDetail(Integer supplierId) throws TransportException;

		List<DocumentDto> getDocument(Integer referenceId, String referenceType) throws TransportException;

		TruckInfoDetailDto saveTruckDetails(@Valid TruckInfoDetailDto truckInfoDetailDto) throws TransportException;

		List<TruckInfoDetailDto> getTruckDetailsForSupplier(Integer supplierId)throws TransportException;

		/**
		 * Looks a truck up by both its id and the owning supplier's id, unlike
		 * getTruckDetailsForSupplier, which lists trucks by supplier id alone.
		 */
		TruckInfoDetailDto getTruckDetail(Integer truckId, Integer supplierId) throws TransportException;

		TruckInfoDetailDto editTruckDetails(TruckInfoDetailDto truckInfoDetailDto) throws TransportException;

		ConfigDataDto getConfig() throws TransportException;

		/**
		 * Location is passed both as the free-text userCurrentLocation and as latitude/longitude
		 * Doubles. The result is a RecommendedResponseNoViewDto rather than the SearchResponseDto
		 * that the other two search methods return.
		 */
		RecommendedResponseNoViewDto getRecommendedLoadsForFos(String context, Integer driverId, String userCurrentLocation, Double latitude,
				Double longitude, String vehicle_type) throws TransportException;

	 
		

}
