/*
 * Calls a remote CRM KYC HTTP API through TransportService. registerWebServiceUrl stores the base
 * URL (host plus "/api"), registers it with the transport under INITIALS, and keeps the client
 * name and credentials in fields. Each request method then checks its arguments and builds headers
 * from those fields. It formats a path under webUrl, adds any query parameters, and hands a GET or
 * PUT to transportService, which returns the typed DTO. The state lives in a Spring singleton
 * bean, so a later registration replaces the URL and credentials for every caller.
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
import com.telrenor.common.dto.response.CrmKycDetailsResponseDtoV2;
import com.telrenor.common.dto.response.KycDetailBulkResponseDto;
import com.telrenor.common.dto.response.KycUsers;
import com.telrenor.common.supply.enums.KycType;

import java.util.HashMap;
import java.util.Map;

import javax.validation.Valid;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.ParameterizedTypeReference;
import org.springframework.stereotype.Service;

@Service
public class SupplyCrmClientServiceImpl implements SupplyCrmClientService {


  /**
   * Appended to the registered host, so every endpoint below has the form host/api/crm/...
   */
  private static final String BASE_URL = "/api";

  /**
   * Null until registerWebServiceUrl runs, so the request methods depend on registration happening
   * first.
   */
  private String webUrl;

  /**
   * Holds the enum constant's name, not the enum itself, because it is sent as a header string.
   */
  private String client;
  private String user;
  private String password;

  /**
   * The same key is used for registration and for every request, which ties each call to the
   * service registered here.
   */
  private static final String INITIALS = "api.supply";
  @Autowired
  private TransportService transportService;

  @Override
  public void registerWebServiceUrl(String intraHOstUrl, RequestSourceEnum client, String user,
                                    String password) {
    // webUrl must be built before registerService, which receives the combined host and "/api"
    // value.
    this.webUrl = intraHOstUrl + BASE_URL;
    this.transportService.registerService(webUrl, INITIALS);
    // client.name() throws NullPointerException if client is null, after the URL has already been
    // registered.
    this.client = client.name();
    this.user = user;
    this.password = password;
  }

  // Version, client source and admin credentials sent with every request
  private Map<String, String> getAdminHeader() {
    Map<String, String> headers = new HashMap<>(6);
    // The fields are read at call time, so the headers always carry the most recent registration's
    // values.
    headers.put("v", SupplyClientConstants.MIN_VERSION_SUPPORT.toString());
    headers.put("s", client);
    headers.put("au", user);
    headers.put("ap", password);
    return headers;
  }

  @Override
  public KycDetailBulkResponseDto getKycDetails(Long lastUpdate, KYCStatus kycStatus) throws TransportException {
    // Fails before any request is sent, because kycStatus.name() is needed for the query.
    if (kycStatus == null) {
      throw new NullPointerException("KYCStatus can not be null");
    }
    // A null lastUpdate is sent as "0" rather than left out, so the query always carries
    // lastUpdate.
    if (lastUpdate == null) {
      lastUpdate = 0L;
    }
    Map<String, String> headers = getAdminHeader();
    Map<String, String> params = new HashMap<>();
    params.put("lastUpdate", String.valueOf(lastUpdate));
    params.put("kycStatus", kycStatus.name());
    // This is the same path that updateOverAllKycStatus uses; only the HTTP method (GET here, PUT
    // there) tells the two apart.
    String endPoint = String.format("%s/crm/kyc", this.webUrl);
    // The anonymous ParameterizedTypeReference subclass keeps the generic response type available
    // at runtime for deserialisation.
    KycDetailBulkResponseDto response = this.transportService.executeGetGeneric(new ParameterizedTypeReference<KycDetailBulkResponseDto>() {
    }, endPoint, params, headers, INITIALS);
    return response;
  }

  @Override
  public CrmKycDetailsResponseDto updateOverAllKycStatus(@Valid CrmKycDetailsRequestDto kycDetailsRequestDto) throws TransportException {
    if (kycDetailsRequestDto == null) {
      throw new NullPointerException("KYCStatus can not be null");
    }
    Map<String, String> headers = getAdminHeader();
    String endPoint = String.format("%s/crm/kyc", this.webUrl);
    // The DTO is the request body, and null is passed for the query parameters.
    CrmKycDetailsResponseDto response = this.transportService.executePutGeneric(endPoint, kycDetailsRequestDto,
        null, headers,
        new ParameterizedTypeReference<CrmKycDetailsResponseDto>() {
        }, INITIALS);
    return response;
  }

  @Override
  public CrmKycDetailsResponseDtoV2 getUserKycDetail(Integer userId, KycType kycType) throws TransportException {
    if (userId == null) {
      throw new NullPointerException("userId can not be null");
    }
    Map<String, String> headers = getAdminHeader();
    Map<String, String> params = new HashMap<>();
    // kycType is optional here: when it is null, kyc-type is left out, whereas the update and
    // reject calls require it.
    if (kycType != null) {
      params.put("kyc-type", kycType.name());
    }
    // For example, userId 42 gives webUrl + "/crm/user/42/kyc".
    String endPoint = String.format("%s/crm/user/%d/kyc", this.webUrl, userId);
    CrmKycDetailsResponseDtoV2 response = this.transportService.executeGetGeneric(
        new ParameterizedTypeReference<CrmKycDetailsResponseDtoV2>() {
        }, endPoint, params, headers, INITIALS);
    return response;
  }

  @Override
  public CrmKycDetailsResponseDtoV2 updateUserKycDetail(Integer userId, KycType kycType, CrmKycDetailsRequestDto kycDetailsRequestDto, Long lastUpdatedTime) throws TransportException {
    if (userId == null) {
      throw new NullPointerException("userId can not be null.");
    }
    if (kycType == null) {
      throw new NullPointerException("kycType can not be null.");
    }
    // Checked up front because toString() below would otherwise throw after the headers are built.
    if (lastUpdatedTime == null) {
      throw new NullPointerException("lastUpdatedTime can not be null.");
    }
    Map<String, String> headers = getAdminHeader();
    Map<String, String> params = new HashMap<>();
    params.put("kyc-type", kycType.name());
    params.put("lastUpdate", lastUpdatedTime.toString());

    String endPoint = String.format("%s/crm/user/%d/kyc", this.webUrl, userId);
    // Same path as getUserKycDetail, sent as a PUT with the DTO body plus the kyc-type and
    // lastUpdate parameters.
    CrmKycDetailsResponseDtoV2 response = this.transportService.executePutGeneric(endPoint, kycDetailsRequestDto,
        params, headers,
        new ParameterizedTypeReference<CrmKycDetailsResponseDtoV2>() {
        }, INITIALS);
    return response;
  }

  @Override
  public KycUsers getUserWithSameDocument(KycType kycType, String docNumber) throws TransportException {
    if (kycType == null) {
      throw new NullPointerException("kycType can not be null");
    }
    if (docNumber == null) {
      throw new NullPointerException("docNumber can not be null.");
    }
    Map<String, String> headers = getAdminHeader();
    // Both values go into the path with no encoding in this code; a type named X and document
    // AB123 give webUrl + "/crm/kyc/X/AB123".
    String endPoint = String.format("%s/crm/kyc/%s/%s", this.webUrl, kycType.name(), docNumber);
    KycUsers response = this.transportService.executeGetGeneric(
        new ParameterizedTypeReference<KycUsers>() {
        }, endPoint, null, headers, INITIALS);

    return response;
  }

  @Override
  public BaseResponseDTO rejectKycStatus(Integer userId, KycType kycType) throws TransportException {
    if (userId == null) {
      throw new NullPointerException("userId can not be null");
    }
    if (kycType == null) {
      throw new NullPointerException("KycType can not be null");
    }
    Map<String, String> headers = getAdminHeader();
    Map<String, String> params = new HashMap<>();
    params.put("kyc-type", kycType.name());
    String endPoint = String.format("%s/crm/user/%d/kyc/reject", this.webUrl, userId);
    // No body is sent; the /reject path suffix and the kyc-type parameter carry the whole request.
    BaseResponseDTO response =  this.transportService.executePutGeneric(endPoint, null, params, headers,
        new ParameterizedTypeReference<BaseResponseDTO>() {
        }, INITIALS);
    return  response;
  }

}
