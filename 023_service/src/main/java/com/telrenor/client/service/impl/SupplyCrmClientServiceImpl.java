/*
 * Calls the supply service's CRM endpoints over HTTP for KYC review, load search and acceptance,
 * and truck management, returning each endpoint's typed response. Every method follows one
 * pattern: take the admin headers from the base class, put query parameters in a map, format a
 * path under webUrl, and pass them to transportService. A ParameterizedTypeReference binds the
 * response body to the right DTO, and every call passes the same last argument, "api.supply". The
 * class keeps no state of its own beyond the inherited webUrl, transportService and headers, so
 * its methods need no particular call order.
 */
package com.telrenor.client.service.impl;

import com.telrenor.athena.base.common.KYCStatus;
import com.telrenor.athena.base.common.Protocol;
import com.telrenor.athena.base.dto.BaseRequestDTO;
import com.telrenor.athena.base.dto.BaseResponseDTO;
import com.telrenor.athena.base.dto.response.BooleanResponseDto;
import com.telrenor.athena.base.exception.TransportException;
import com.telrenor.client.response.UserDetailWithKyc;
import com.telrenor.client.service.SupplyClientBaseService;
import com.telrenor.client.service.SupplyCrmClientService;
import com.telrenor.common.dto.demand.request.CrmDemandAcceptDto;
import com.telrenor.common.dto.kyc.request.CrmKycDetailsRequestDto;
import com.telrenor.common.dto.kyc.response.CrmKycDetailsResponseDto;
import com.telrenor.common.dto.kyc.response.CrmKycDetailsResponseDtoV3;
import com.telrenor.common.dto.kyc.response.KycDetailBulkResponseDto;
import com.telrenor.common.dto.kyc.response.KycUsers;
import com.telrenor.common.dto.request.MandatoryTruckInfo;
import com.telrenor.common.dto.request.TruckRequestDto;
import com.telrenor.common.dto.response.LoadsStatusListResponseDto;
import com.telrenor.common.dto.response.SearchResponseDto;
import com.telrenor.common.dto.response.TruckDetailResponseDto;
import com.telrenor.common.dto.truck.response.CrmTrucksResponseDto;
import com.telrenor.common.supply.enums.KycType;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.validation.Valid;
import javax.validation.constraints.NotNull;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.core.ParameterizedTypeReference;
import org.springframework.stereotype.Service;

@Service
public class SupplyCrmClientServiceImpl extends SupplyClientBaseService implements
    SupplyCrmClientService {

  @Override
  public KycDetailBulkResponseDto getKycDetails(Long lastUpdate,
      @NotNull KYCStatus kycStatus) throws TransportException {
    // A missing lastUpdate becomes 0L, so the request always carries the parameter as "0" instead
    // of leaving it out.
    if(lastUpdate == null)
      lastUpdate=0L;
    Map<String, String> headers = getAdminHeader();
    Map<String, String> params = new HashMap<>();
    params.put("lastUpdate", String.valueOf(lastUpdate));
    // The enum constant's name() is sent, so the server must accept the exact Java constant
    // spelling.
    params.put("kycStatus",kycStatus.name());
    String endPoint = String.format("%s/crm/kyc", webUrl);

    return transportService
        .executeGetGeneric(new ParameterizedTypeReference<KycDetailBulkResponseDto>() {},
            endPoint, params, headers, "api.supply");
  }

  @Override
  public CrmKycDetailsResponseDto updateOverAllKycStatus(@NotNull @Valid CrmKycDetailsRequestDto kycDetailsRequestDto) throws TransportException {
    Map<String, String> headers = getAdminHeader();
    String endPoint = String.format("%s/crm/kyc", webUrl);
    return transportService.executePutGeneric(endPoint, kycDetailsRequestDto, null, headers, new ParameterizedTypeReference<CrmKycDetailsResponseDto>() {
    }, "api.supply");
  }

  @Override
  public CrmKycDetailsResponseDtoV3 getUserKycDetail(@NotNull Integer userId,KycType kycType)
      throws TransportException {
    Map<String, String> headers = getAdminHeader();
    Map<String, String> params = new HashMap<>();
    // The kyc-type filter is optional here: with a null kycType the map stays empty and the
    // request goes out with no kyc-type parameter.
    if(kycType !=null ) {
      params.put("kyc-type", kycType.name());
    }
    String endPoint = String.format("%s/crm/user/%d/kyc", webUrl,userId);

    return transportService.executeGetGeneric(new ParameterizedTypeReference<CrmKycDetailsResponseDtoV3>() {},
    endPoint, params, headers, "api.supply");

  }

  @Override
  public CrmKycDetailsResponseDtoV3 updateUserKycDetail(@NotNull Integer userId,
      @NotNull KycType kycType,
      @NotNull
          CrmKycDetailsRequestDto kycDetailsRequestDto, @NotNull Long lastUpdatedTime) throws TransportException {
    Map<String, String> headers = getAdminHeader();
    Map<String, String> params = new HashMap<>();
    params.put("kyc-type", kycType.name());
    // lastUpdatedTime is read with toString(), so it must be non-null or this line throws a
    // NullPointerException before any request is made.
    params.put("lastUpdate",lastUpdatedTime.toString());
    String endPoint = String.format("%s/crm/user/%d/kyc", webUrl,userId);
    return transportService.executePutGeneric(endPoint, kycDetailsRequestDto, params, headers, new ParameterizedTypeReference<CrmKycDetailsResponseDtoV3>() {}, "api.supply");
  }

  @Override
  public KycUsers getUserWithSameDocument(@NotNull Integer userId
      ,@NotNull KycType kycType,
      @NotNull String docNumber)
      throws TransportException {
    Map<String, String> headers = getAdminHeader();
    // kycType and docNumber go into the path itself through String.format, unchanged, rather than
    // into the query map. A docNumber containing "/" would therefore add path segments.
    String endPoint = String.format("%s/crm/user/%d/kyc/%s/%s", webUrl,userId,kycType.name(),docNumber);

    return transportService.executeGetGeneric(new ParameterizedTypeReference<KycUsers>() {},
        endPoint, null, headers, "api.supply");

  }

  @Override
  public KycUsers getUsersWithSameBankAccount(@NotNull Integer userId, @NotNull String accountNumber,
      @NotNull String ifsc) throws TransportException {
    Map<String, String> headers = getAdminHeader();
    Map<String, String> params = new HashMap<>();
    params.put("bankAccNumber", accountNumber);
    params.put("ifsc", ifsc);
    String endPoint = String.format("%s/crm/user/%d/kyc/bank-account", webUrl,userId);

    return transportService.executeGetGeneric(new ParameterizedTypeReference<KycUsers>() {},
        endPoint, params, headers, "api.supply");
  }

  @Override
  public UserDetailWithKyc rejectKycStatus(@NotNull Integer userId,
      @NotNull KycType kycType)
      throws TransportException {
    Map<String, String> headers = getAdminHeader();
    Map<String, String> params = new HashMap<>();
    params.put("kyc-type", kycType.name());
    String endPoint = String.format("%s/crm/user/%d/kyc/reject", webUrl,userId);
    // The PUT carries no body (null); the kyc-type query parameter and the user id in the path are
    // all the server gets.
    return transportService.executePutGeneric(endPoint, null, params, headers, new ParameterizedTypeReference<UserDetailWithKyc>() {}, "api.supply");

  }

  /**
   * Builds a comma list from the collection's toString() form by stripping the brackets. For
   * example, [3, 7, 9] becomes "3, 7, 9", with a space after each comma. A null or empty
   * collection returns null, not an empty string.
   */
  private String getCommaSeparated(Collection<Integer> vehicleTypeIdSet) {
    if (CollectionUtils.isEmpty(vehicleTypeIdSet)) {
      return null;
    }
    String set = vehicleTypeIdSet.toString();
    set = set.replace("[", "").replace("]", "");
    return set;
  }

  @Override
  public SearchResponseDto getRecommendedLoadsWithFilter(Integer count,
      String startGooglePlaceId,
      List<Integer> endStateIdList, Set<Integer> vehicleTypeIdSet)
      throws TransportException {
    Map<String, String> headers = getAdminHeader();
    Map<String, String> params = new HashMap<>();
    // The count argument is sent under the key "start", and count.toString() throws if count is
    // null.
    params.put("start", count.toString());
    params.put("startGooglePlaceId", startGooglePlaceId);
    // Either list may come back null from getCommaSeparated when empty, so the map can hold null
    // values. How they are sent depends on transportService.
    params.put("endStateIdList", getCommaSeparated(endStateIdList));
    params.put("vehicleTypeIdSet", getCommaSeparated(vehicleTypeIdSet));
    return transportService
        .executeGetGeneric(new ParameterizedTypeReference<SearchResponseDto>() {},
            webUrl + "/crm/demand/search", params, headers, "api.supply");
  }

  @Override
  public LoadsStatusListResponseDto acceptDemand(@NotNull Integer userId,
      @NotNull
          CrmDemandAcceptDto crmDemandAcceptDto) throws TransportException {
    Map<String, String> headers = getAdminHeader();
    Map<String, String> params = new HashMap<>();
    // Unlike the truck calls below, which put uid in the headers, this call sends the user id as a
    // uid query parameter.
    params.put("uid",userId.toString());
    String requestPath = webUrl + "/crm/demand/accept";
    return transportService
        .executePostGeneric(requestPath, crmDemandAcceptDto, params, headers,
            new ParameterizedTypeReference<LoadsStatusListResponseDto>() {},
            Protocol.PROTOCOL_JSON, "api.supply");
  }

  @Override
  @Deprecated
  public TruckDetailResponseDto updateTruckDetail(@NotNull Long demandId, @Valid
      TruckRequestDto truckRequestDto) throws TransportException {
    // Delegates unchanged to updateTruckDetailForDemandId, so both entry points hit
    // /crm/truck/demand and return the same DTO.
    return updateTruckDetailForDemandId(demandId,truckRequestDto);
  }

  @Override
  public BooleanResponseDto updateTruckDetail(@NotNull Integer userId,
      @Valid
      TruckRequestDto truckRequestDto) throws TransportException {

    Map<String, String> headers = getAdminHeader();
    // Adds uid to the map returned by getAdminHeader, so that map must accept put for this and the
    // other truck calls to work.
    headers.put("uid",userId.toString());
    String requestPath = webUrl + "/crm/truck";
    return transportService.executePutGeneric(requestPath, truckRequestDto,null, headers, new ParameterizedTypeReference<BooleanResponseDto>() {
    }, "api.supply");

  }


  @Override
  public TruckDetailResponseDto updateTruckDetailForDemandId(
      @NotNull Long demandId,
      @Valid
      TruckRequestDto truckRequestDto) throws TransportException {
    Map<String, String> headers = getAdminHeader();
    Map<String, String> params = new HashMap<>();
    // The demand is picked by the demandid query parameter. demandId.toString() throws on null,
    // despite the @NotNull annotation only declaring the rule.
    params.put("demandid",demandId.toString());
    String requestPath = webUrl + "/crm/truck/demand";
    return transportService.executePutGeneric(requestPath, truckRequestDto,params, headers, new ParameterizedTypeReference<TruckDetailResponseDto>() {
    }, "api.supply");
  }

  @Override
  public BaseResponseDTO cancelTruck(Long demandId, Integer userId)
      throws TransportException {
    Map<String, String> headersMap = getAdminHeader();
    // String.valueOf turns a null userId into the text "null" rather than throwing, while
    // demandId.toString() on the next lines would throw.
    headersMap.put("uid", String.valueOf(userId));
    Map<String, String> params = new HashMap<>(2);
    params.put("demandid", demandId.toString());
    String requestPath = webUrl + "/crm/truck/cancel";
    // An empty BaseRequestDTO is posted as the JSON body, so the server receives a body even
    // though only demandid and uid carry data.
    return transportService.executePostGeneric(requestPath, new BaseRequestDTO(), params, headersMap,
        new ParameterizedTypeReference<BaseResponseDTO>() {
        }, com.telrenor.athena.base.common.Protocol.PROTOCOL_JSON,
        "api.supply");
  }

  @Override
  public TruckDetailResponseDto addTruck(Integer userId, MandatoryTruckInfo truckInfo) throws
      TransportException {
    Map<String, String> headersMap = getAdminHeader();
    headersMap.put("uid", String.valueOf(userId));
    // The same /crm/truck path serves three calls, told apart by HTTP method: POST here adds a
    // truck, PUT updates one, and GET lists a user's trucks.
    String requestPath = webUrl + "/crm/truck";
    return transportService
        .executePostGeneric(requestPath, truckInfo, null, headersMap,
            new ParameterizedTypeReference<TruckDetailResponseDto>() {
            }, com.telrenor.athena.base.common.Protocol.PROTOCOL_JSON, "api.supply");
  }

  @Override
  public CrmTrucksResponseDto getTrucksForUserId(@NotNull Integer userId, @NotNull Integer offset,
      @NotNull Integer pageSize) throws TransportException {
    Map<String, String> headers = getAdminHeader();
    headers.put("uid",String.valueOf(userId));
    // offset and page-size page through the user's trucks. For example, offset 20 with page-size
    // 10 sends "20" and "10", and toString() throws if either is null.
    Map<String, String> params = new HashMap<>(2);
    params.put("offset",offset.toString());
    params.put("page-size",pageSize.toString());
    String requestPath = webUrl + "/crm/truck";
    return transportService.executeGetGeneric(new ParameterizedTypeReference<CrmTrucksResponseDto>() {},
        requestPath, params, headers,
        "api.supply");
  }



}
