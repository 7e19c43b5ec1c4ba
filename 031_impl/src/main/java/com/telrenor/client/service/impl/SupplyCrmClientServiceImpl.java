/*
 * Sends CRM admin requests to a remote web service for KYC records, demand search and acceptance,
 * truck operations and PIN-reset checks. Each method that builds its own request takes admin
 * headers from getAdminHeader, forms an endpoint starting with webUrl and fills a map of query
 * parameters. It then hands these to transportService with a ParameterizedTypeReference that fixes
 * the type the response body is read into. The deprecated truck methods pass their work to the
 * injected SupplyTruckClientService, and the two cancel variants first build the path and request
 * body here. No state is kept between calls beyond the injected and inherited members.
 */
package com.telrenor.client.service.impl;

import com.dortavik.fleet.common.dto.security.CrmSecurePinResetValidationRequestDto;
import com.dortavik.fleet.common.dto.truck.TruckCancellationRequestDto;
import com.telrenor.athena.base.common.KYCStatus;
import com.telrenor.athena.base.common.Protocol;
import com.telrenor.athena.base.dto.BaseResponseDTO;
import com.telrenor.athena.base.dto.response.BooleanResponseDto;
import com.telrenor.athena.base.exception.TransportException;
import com.telrenor.client.response.UserDetailWithKyc;
import com.telrenor.client.service.SupplyCrmClientService;
import com.telrenor.client.service.SupplyTruckClientService;
import com.telrenor.common.dto.request.CrmDemandAcceptDto;
import com.telrenor.common.dto.request.CrmKycDetailsRequestDto;
import com.telrenor.common.dto.request.MandatoryTruckInfo;
import com.telrenor.common.dto.request.TruckRequestDto;
import com.telrenor.common.dto.response.CrmKycDetailsResponseDto;
import com.telrenor.common.dto.response.CrmKycDetailsResponseDtoV3;
import com.telrenor.common.dto.response.CrmTrucksResponseDto;
import com.telrenor.common.dto.response.KycDetailBulkResponseDto;
import com.telrenor.common.dto.response.KycUsers;
import com.telrenor.common.dto.response.LoadsStatusListResponseDto;
import com.telrenor.common.dto.response.SearchResponseDto;
import com.telrenor.common.dto.response.TruckDetailResponseDto;
import com.telrenor.common.supply.enums.KycType;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.validation.Valid;
import javax.validation.constraints.NotNull;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.ParameterizedTypeReference;
import org.springframework.stereotype.Service;

@Service
public class SupplyCrmClientServiceImpl extends SupplyClientBaseServiceImpl
    implements SupplyCrmClientService {

  /**
   * Receives every deprecated truck call, so truck behaviour is decided there rather than in this
   * class.
   */
  @Autowired
  private SupplyTruckClientService supplyTruckClientService;


  @Override
  public KycDetailBulkResponseDto getKycDetails(Long lastUpdate, @NotNull KYCStatus kycStatus)
      throws TransportException {

    // A null lastUpdate becomes 0, so the query always carries a lastUpdate value. kycStatus has
    // no such default, and a null one throws at name() before any request is sent.
    if (lastUpdate == null) {
      lastUpdate = 0L;
    }
    Map<String, String> headers = getAdminHeader();

    Map<String, String> params = new HashMap<>();
    params.put("lastUpdate", String.valueOf(lastUpdate));
    params.put("kycStatus", kycStatus.name());
    // The same /crm/kyc path serves the bulk GET here and the overall-status PUT in
    // updateOverAllKycStatus; only the HTTP verb differs.
    String endPoint = String.format("%s/crm/kyc", webUrl);
    return transportService
        .executeGetGeneric(new ParameterizedTypeReference<KycDetailBulkResponseDto>() {
        }, endPoint, params, headers, webUrl);
  }

  @Override
  public CrmKycDetailsResponseDto updateOverAllKycStatus(
      @NotNull @Valid CrmKycDetailsRequestDto kycDetailsRequestDto) throws TransportException {
    Map<String, String> headers = getAdminHeader();
    String endPoint = String.format("%s/crm/kyc", webUrl);
    // The DTO is sent as the PUT body, and a null params map means no query string is added.
    return transportService.executePutGeneric(endPoint, kycDetailsRequestDto, null, headers,
        new ParameterizedTypeReference<CrmKycDetailsResponseDto>() {
        }, webUrl);
  }

  @Override
  public CrmKycDetailsResponseDtoV3 getUserKycDetail(@NotNull Integer userId,
      KycType kycType) throws TransportException {
    Map<String, String> headers = getAdminHeader();
    Map<String, String> params = new HashMap<>();
    // The kyc-type filter is sent only when a type is given; otherwise the request goes out with
    // an empty params map.
    if (kycType != null) {
      params.put("kyc-type", kycType.name());
    }

    // With userId 42 this formats to webUrl + "/crm/user/42/kyc", the same path the PUT in
    // updateUserKycDetail uses.
    String endPoint = String.format("%s/crm/user/%d/kyc", webUrl, userId);
    return transportService.executeGetGeneric(new ParameterizedTypeReference<CrmKycDetailsResponseDtoV3>(){}, endPoint, params, headers, webUrl);
  }

  @Override
  public CrmKycDetailsResponseDtoV3 updateUserKycDetail(
      @NotNull Integer userId, @NotNull KycType kycType,
      @NotNull CrmKycDetailsRequestDto kycDetailsRequestDto,
      @NotNull Long lastUpdatedTime) throws TransportException {
    Map<String, String> headers = getAdminHeader();
    Map<String, String> params = new HashMap<>();
    params.put("kyc-type", kycType.name());
    // Both values travel as query parameters alongside the body; a null lastUpdatedTime would
    // throw at toString() before the request is made.
    params.put("lastUpdate", lastUpdatedTime.toString());

    String endPoint = String.format("%s/crm/user/%d/kyc", webUrl, userId);
    return transportService
        .executePutGeneric(endPoint, kycDetailsRequestDto, params, headers,
            new ParameterizedTypeReference<CrmKycDetailsResponseDtoV3>() {
            }, webUrl);

  }

  @Override
  public KycUsers getUserWithSameDocument(@NotNull Integer userId,
      @NotNull KycType kycType,
      @NotNull String docNumber) throws TransportException {
    Map<String, String> headers = getAdminHeader();

    // Type and document number go into the path rather than the query, so userId 7 yields webUrl +
    // "/crm/user/7/kyc/" + type name + "/" + docNumber, with docNumber inserted exactly as given.
    String endPoint = String.format("%s/crm/user/%d/kyc/%s/%s", webUrl, userId, kycType.name(), docNumber);
    return transportService
        .executeGetGeneric(new ParameterizedTypeReference<KycUsers>() {
        }, endPoint, null, headers, webUrl);
  }

  @Override
  public KycUsers getUsersWithSameBankAccount(@NotNull Integer userId,
      @NotNull String accountNumber, @NotNull String ifsc) throws TransportException {
    Map<String, String> headers = getAdminHeader();
    Map<String, String> params = new HashMap<>();
    // Unlike the document lookup, the account number and IFSC go as query parameters on a fixed
    // bank-account path.
    params.put("bankAccNumber", accountNumber);
    params.put("ifsc", ifsc);

    String endPoint = String.format("%s/crm/user/%d/kyc/bank-account", webUrl, userId);
    return transportService
        .executeGetGeneric(new ParameterizedTypeReference<KycUsers>() {
        }, endPoint, params, headers, webUrl);
  }

  @Override
  public UserDetailWithKyc rejectKycStatus(@NotNull Integer userId, @NotNull KycType kycType) throws TransportException {
    Map<String, String> headers = getAdminHeader();
    Map<String, String> params = new HashMap<>();
    params.put("kyc-type", kycType.name());

    String endPoint = String.format("%s/crm/user/%d/kyc/reject", webUrl, userId);
    // The PUT carries no body; the path and the kyc-type parameter are all the request holds.
    return transportService
        .executePutGeneric(endPoint, null, params, headers,
            new ParameterizedTypeReference<UserDetailWithKyc>() {
            }, webUrl);
  }

  // Joins the ids as "a, b, c"; null for a null or empty collection.
  private String getCommaSeparated(Collection<Integer> vehicleTypeIdSet) {
    if (CollectionUtils.isEmpty(vehicleTypeIdSet)) {
      return null;
    }
    // Relies on the collection's toString format: a list of 1, 2, 3 prints as "[1, 2, 3]", and
    // stripping the brackets leaves "1, 2, 3" with the spaces kept.
    String set = vehicleTypeIdSet.toString();
    set = set.replace("[", "").replace("]", "");
    return set;
  }

  @Override
  public SearchResponseDto getRecommendedLoadsWithFilter(Integer count,
      String startGooglePlaceId,
      List<Integer> endStateIdList,
      Set<Integer> vehicleTypeIdSet) throws TransportException {
    Map<String, String> headers = getAdminHeader();
    Map<String, String> params = new HashMap<>();
    // The count is sent under the name "start"; a null count throws here.
    params.put("start", count.toString());
    params.put("startGooglePlaceId", startGooglePlaceId);
    // A null or empty list or set leaves a null value under its key, because getCommaSeparated
    // returns null for those cases.
    params.put("endStateIdList", getCommaSeparated(endStateIdList));
    params.put("vehicleTypeIdSet", getCommaSeparated(vehicleTypeIdSet));
    return transportService
        .executeGetGeneric(new ParameterizedTypeReference<SearchResponseDto>() {
        }, webUrl + "/crm/demand/search", params, headers, webUrl);
  }

  @Override
  public LoadsStatusListResponseDto acceptDemand(@NotNull Integer userId,
      @NotNull CrmDemandAcceptDto crmDemandAcceptDto) throws TransportException {
    Map<String, String> headers = getAdminHeader();
    Map<String, String> params = new HashMap<>();
    params.put("uid", userId.toString());
    String requestPath = webUrl + "/crm/demand/accept";
    // The user id rides as the uid query parameter while the accept DTO is posted as JSON.
    return transportService
        .executePostGeneric(requestPath, crmDemandAcceptDto, params, headers,
            new ParameterizedTypeReference<LoadsStatusListResponseDto>() {
            }, Protocol.PROTOCOL_JSON, webUrl);
  }

  @Override
  @Deprecated
  public TruckDetailResponseDto updateTruckDetail(@NotNull Long demandId,
      @Valid TruckRequestDto truckRequestDto) throws TransportException {
    // This overload forwards to updateTruckDetailForDemandId, so both versions end in the same
    // truck-service call.
    return updateTruckDetailForDemandId(demandId, truckRequestDto);
  }

  @Override
  @Deprecated
  public BooleanResponseDto updateTruckDetail(@NotNull Integer userId,
      @Valid TruckRequestDto truckRequestDto)
      throws TransportException {
    // Same method name as the demand-id overload; only the Integer user id selects this one.
    return supplyTruckClientService.updateTruckDetail(userId, truckRequestDto);
  }

  @Override
  @Deprecated
  public TruckDetailResponseDto updateTruckDetailForDemandId(@NotNull Long demandId,
      @Valid TruckRequestDto truckRequestDto)
      throws TransportException {
    return supplyTruckClientService.updateTruckDetailForDemandId(demandId, truckRequestDto);
  }

  @Override
  @Deprecated
  public BaseResponseDTO cancelTruck(Long demandId, Integer userId) throws TransportException {
    // Identical in effect to cancelTruckPostAssignment; the arguments pass through unchanged.
    return cancelTruckPostAssignment(demandId, userId);
  }

  @Override
  @Deprecated
  public BaseResponseDTO cancelTruckPostAssignment(Long demandId, Integer userId)
      throws TransportException {
    // This uses the same request shape as cancelTruckPreAssignment, with demandId in the
    // slot that demandMetaDataId takes there.
    String requestPath = webUrl + "/crm/truck/v2/cancel/post-assignment";
    // The third constructor argument is left null.
    TruckCancellationRequestDto truckCancellationRequestDto = new TruckCancellationRequestDto(
        userId, demandId, null);
    // The path is built here from webUrl, and the truck service performs the request with it.
    return supplyTruckClientService.cancelTruck(requestPath, truckCancellationRequestDto);
  }

  @Override
  @Deprecated
  public BaseResponseDTO cancelTruckPreAssignment(Long demandMetaDataId, Integer userId)
      throws TransportException {
    // Differs from the post-assignment variant only in this path and in passing a demand metadata
    // id.
    String requestPath = webUrl + "/crm/truck/v2/cancel/pre-assignment";
    TruckCancellationRequestDto truckCancellationRequestDto = new TruckCancellationRequestDto(
        userId, demandMetaDataId, null);
    return supplyTruckClientService.cancelTruck(requestPath, truckCancellationRequestDto);
  }

  @Override
  @Deprecated
  public TruckDetailResponseDto addTruck(Integer userId, MandatoryTruckInfo truckInfo)
      throws TransportException {
    return supplyTruckClientService.addTruck(userId, truckInfo);
  }

  @Override
  @Deprecated
  public CrmTrucksResponseDto getTrucksForUserId(@NotNull Integer userId, @NotNull Integer offset,
      @NotNull Integer pageSize) throws TransportException {
    // The offset and page size are passed through unchanged; this class does no paging of its own.
    return supplyTruckClientService.getTrucksForUserId(userId,offset,pageSize);
  }


  @Override
  public BaseResponseDTO validateResetPinRequest(
      @NotNull @Valid CrmSecurePinResetValidationRequestDto validationRequest)
      throws TransportException {
    Map<String, String> headers = getAdminHeader();
    // The body is read as CrmKycDetailsResponseDto and returned under the declared BaseResponseDTO
    // type.
    String requestPath = String.format("%s/crm/verify-id-proof-reset-request", webUrl);
    return transportService
        .executePutGeneric(requestPath, validationRequest, null, headers,
            new ParameterizedTypeReference<CrmKycDetailsResponseDto>() {
            }, webUrl);
  }
}
