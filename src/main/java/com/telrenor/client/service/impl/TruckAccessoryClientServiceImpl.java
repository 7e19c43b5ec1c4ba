/*
 * Implements the truck accessory client by turning each call into one HTTP request through the
 * inherited transportService. Each path is built by appending a fixed suffix to the inherited
 * webUrl. The lookup methods collect their arguments into a string map of parameters, while
 * initiateTransaction and installAccessory send a request DTO as the body instead. Every request
 * carries the headers from getAdminHeader and passes webUrl again as the last transport argument.
 * Each reply is read into the response type given with the call, and transport failures surface as
 * TransportException.
 */
package com.telrenor.client.service.impl;

import com.dortavik.fleet.common.dto.accessory.response.TruckAccessoryVendorsResponseDto;
import com.telrenor.athena.base.dto.BaseResponseDTO;
import com.telrenor.athena.base.exception.TransportException;
import com.telrenor.client.service.TruckAccessoryClientService;
import com.telrenor.common.dto.TruckAccessoryTransactionDto;
import com.telrenor.common.dto.enums.TruckAccessoryCreationSourceEnum;
import com.telrenor.common.dto.enums.TruckAccessoryTransactionTypeEnum;
import com.telrenor.common.dto.enums.TruckAccessoryType;
import com.telrenor.common.dto.request.TruckAccessoryInstallRequestDto;
import com.telrenor.common.dto.request.TruckAccessoryTransactionRequestDto;
import com.telrenor.common.dto.response.TruckAccessoryListResponseDto;
import com.telrenor.common.dto.response.TruckAccessoryTransactionListResponseDto;
import com.telrenor.common.dto.response.TruckAccessoryVendorSummaryResponseDto;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.core.ParameterizedTypeReference;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

@Service
public class TruckAccessoryClientServiceImpl extends SupplyClientBaseServiceImpl implements TruckAccessoryClientService {
  private static final Logger log = LoggerFactory.getLogger(TruckAccessoryClientServiceImpl.class);


  @Override
  public TruckAccessoryVendorsResponseDto getVendorList(List<TruckAccessoryType> truckAccessoryTypeList, Long lastUpdate)
      throws TransportException {
    Map<String, String> params = new HashMap<>();
    // For a Long argument, String.valueOf picks its Object overload, so a null lastUpdate is sent
    // as the text "null" rather than omitted.
    params.put("lastUpdate", String.valueOf(lastUpdate));
    // Spring's helper joins each element's toString with commas, so a list of two types X and Y
    // becomes "X,Y". A null or empty list gives an empty value rather than an error.
    params.put("truckAccessoryTypes", StringUtils.collectionToCommaDelimitedString(truckAccessoryTypeList));
    return this.transportService
        .executeGet(webUrl + "/truck/accessory/vendorList", params, this.getAdminHeader(),
                    TruckAccessoryVendorsResponseDto.class, webUrl);
  }

  @Override
  public TruckAccessoryListResponseDto getTruckAccessoryList(Integer supplierUserId, Long vendorId,
                                                             TruckAccessoryCreationSourceEnum creationSourceEnum,
                                                             List<TruckAccessoryType> truckAccessoryTypes, Long lastUpdate)
      throws TransportException {
    Map<String, String> params = new HashMap<>();
    params.put("lastUpdate", String.valueOf(lastUpdate));
    params.put("vendorId", String.valueOf(vendorId));
    params.put("supplierUserId", String.valueOf(supplierUserId));
    params.put("truckAccessoryTypes", StringUtils.collectionToCommaDelimitedString(truckAccessoryTypes));
    // name() gives the declared constant name. A null creationSourceEnum throws
    // NullPointerException here, before any request is sent.
    params.put("creationSourceEnum", creationSourceEnum.name());
    return this.transportService
        .executeGet(webUrl + "/truck/accessory/summary", params, this.getAdminHeader(),
                    TruckAccessoryListResponseDto.class, webUrl);
  }

  @Override
  public TruckAccessoryVendorSummaryResponseDto getTruckAccessorySummaryByVendor(Integer supplierUserId,
                                                                                 List<TruckAccessoryType> truckAccessoryTypes,
                                                                                 Long lastUpdate) throws TransportException {
    Map<String, String> params = new HashMap<>();
    params.put("lastUpdate", String.valueOf(lastUpdate));
    params.put("supplierUserId", String.valueOf(supplierUserId));
    params.put("truckAccessoryTypes", StringUtils.collectionToCommaDelimitedString(truckAccessoryTypes));
    return this.transportService
        .executeGet(webUrl + "/truck/accessory/summaryByVendor", params, this.getAdminHeader(),
                    TruckAccessoryVendorSummaryResponseDto.class, webUrl);
  }

  @Override
  public TruckAccessoryTransactionListResponseDto getTruckAccessoryTransactionsByVendor(Integer supplierUserId, Long vendorId,
                                                                                        TruckAccessoryCreationSourceEnum creationSource,
                                                                                        TruckAccessoryTransactionTypeEnum transactionType,
                                                                                        Long lastUpdate)
      throws TransportException {
    Map<String, String> params = new HashMap<>();
    params.put("lastUpdate", String.valueOf(lastUpdate));
    params.put("vendorId", String.valueOf(vendorId));
    params.put("supplierUserId", String.valueOf(supplierUserId));
    // Both creationSource and transactionType must be non-null, because name() is called on each
    // before the request is made.
    params.put("creationSource", creationSource.name());
    params.put("transactionType", transactionType.name());
    return this.transportService
        .executeGet(webUrl + "/truck/accessory/transactions", params, this.getAdminHeader(),
                    TruckAccessoryTransactionListResponseDto.class, webUrl);
  }

  @Override
  public TruckAccessoryTransactionDto initiateTransaction(TruckAccessoryTransactionRequestDto requestDto)
      throws TransportException {
    // Unlike the lookup methods, the whole request DTO goes as the POST body with no parameter
    // map, and the reply is read as a TruckAccessoryTransactionDto.
    return this.transportService
        .executePost(webUrl + "/truck/accessory/transaction", requestDto, this.getAdminHeader(),
                     TruckAccessoryTransactionDto.class, webUrl);
  }

  @Override
  public TruckAccessoryTransactionDto getTransactionForVoucher(String voucherCode) throws TransportException {
    Map<String, String> params = new HashMap<>();
    // String.valueOf leaves a non-null voucher code unchanged and turns null into the text "null".
    // This path sits under /transaction rather than /truck/accessory, unlike the other lookups.
    params.put("voucherCode", String.valueOf(voucherCode));
    return this.transportService
        .executeGet(webUrl + "/transaction/voucherCode", params, getAdminHeader(),
                    TruckAccessoryTransactionDto.class, webUrl);
  }

  @Override
  public List<String> getAvailableTrucks(Integer supplierUserId, TruckAccessoryType truckAccessoryType)
      throws TransportException {
    Map<String, String> params = new HashMap<>();
    params.put("supplierUserId", String.valueOf(supplierUserId));
    // name() rejects a null accessory type with NullPointerException before the request is made.
    params.put("truckAccessoryType", truckAccessoryType.name());
    return this.transportService
        .executeGetGeneric(new ParameterizedTypeReference<List<String>>() {},
                           webUrl + "/trucks/available", params, this.getAdminHeader(),
                           webUrl);
  }

  @Override
  public BaseResponseDTO installAccessory(String truckNumber, TruckAccessoryInstallRequestDto requestDto)
      throws TransportException {
    Map<String, String> params = new HashMap<>();
    // The truck number goes into the map as given, without String.valueOf, so a null stays a null
    // map value. The install details travel in the POST body alongside this parameter.
    params.put("truckNumber", truckNumber);
    return this.transportService
        .executePost(webUrl + "/install", requestDto, params, this.getAdminHeader(),
                     BaseResponseDTO.class, webUrl);
  }

}
