/*
 * Declares the client operations for truck accessory data held by a remote service: vendor lists,
 * accessory lists, per-vendor summaries and transaction lists, starting a transaction, finding a
 * transaction by voucher code, listing trucks available for an accessory type, and installing an
 * accessory on a truck. Every method declares TransportException, so callers must handle a failed
 * remote call.
 */
package com.telrenor.client.service;

import com.dortavik.fleet.common.dto.accessory.response.TruckAccessoryVendorsResponseDto;
import com.telrenor.athena.base.dto.BaseResponseDTO;
import com.telrenor.athena.base.exception.TransportException;
import com.telrenor.common.dto.TruckAccessoryTransactionDto;
import com.telrenor.common.dto.enums.TruckAccessoryCreationSourceEnum;
import com.telrenor.common.dto.enums.TruckAccessoryTransactionTypeEnum;
import com.telrenor.common.dto.enums.TruckAccessoryType;
import com.telrenor.common.dto.request.TruckAccessoryInstallRequestDto;
import com.telrenor.common.dto.request.TruckAccessoryTransactionRequestDto;
import com.telrenor.common.dto.response.TruckAccessoryListResponseDto;
import com.telrenor.common.dto.response.TruckAccessoryTransactionListResponseDto;
import com.telrenor.common.dto.response.TruckAccessoryVendorSummaryResponseDto;

import java.util.List;

public interface TruckAccessoryClientService extends SupplyClientBaseService {
  /**
   * In the shown implementation, lastUpdate is sent as a request parameter, and a null value
   * reaches the server as the text "null" rather than being left out.
   */
  TruckAccessoryVendorsResponseDto getVendorList(List<TruckAccessoryType> truckAccessoryTypeList, Long lastUpdate)
      throws TransportException;

  TruckAccessoryListResponseDto getTruckAccessoryList(Integer supplierUserId, Long vendorId,
                                                      TruckAccessoryCreationSourceEnum creationSourceEnum,
                                                      List<TruckAccessoryType> truckAccessoryTypes, Long lastUpdate)
      throws TransportException;

  TruckAccessoryVendorSummaryResponseDto getTruckAccessorySummaryByVendor(Integer supplierUserId,
                                                                          List<TruckAccessoryType> truckAccessoryTypes,
                                                                          Long lastUpdate) throws TransportException;

  TruckAccessoryTransactionListResponseDto getTruckAccessoryTransactionsByVendor(Integer supplierUserId, Long vendorId,
                                                                                 TruckAccessoryCreationSourceEnum creationSource,
                                                                                 TruckAccessoryTransactionTypeEnum transactionType,
                                                                                 Long lastUpdate)
      throws TransportException;

  TruckAccessoryTransactionDto initiateTransaction(TruckAccessoryTransactionRequestDto requestDto)
      throws TransportException;

  /**
   * Looks up one transaction by its voucher code rather than by vendor or supplier, and returns a
   * single DTO, not a list.
   */
  TruckAccessoryTransactionDto getTransactionForVoucher(String voucherCode) throws TransportException;

  /**
   * Returns plain truck identifiers as strings for one accessory type rather than DTOs.
   */
  List<String> getAvailableTrucks(Integer supplierUserId, TruckAccessoryType truckAccessoryType) throws TransportException;

  /**
   * The truck is passed apart from the request body; the implementation sends it as a parameter
   * and returns only the generic base response.
   */
  BaseResponseDTO installAccessory(String truckNumber, TruckAccessoryInstallRequestDto requestDto)
      throws TransportException;
}
