/*
 * Holds one truck accessory transaction, the result type of the client's initiateTransaction and
 * getTransactionForVoucher calls, filled either through the builder or through the no-argument
 * constructor and setters.
 */
package com.telrenor.common.dto;

import com.telrenor.common.dto.enums.TruckAccessoryCreationSourceEnum;
import com.telrenor.common.dto.enums.TruckAccessoryPaymentMode;
import com.telrenor.common.dto.enums.TruckAccessoryTransactionStatus;
import com.telrenor.common.dto.enums.TruckAccessoryTransactionTypeEnum;
import com.telrenor.common.dto.enums.TruckAccessoryType;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

/**
 * The builder goes through the all-arguments constructor, which covers only the fields declared
 * here, so it cannot set fields inherited from the superclass.
 */
@Builder
@AllArgsConstructor
@NoArgsConstructor
@Getter
@Setter
public class TruckAccessoryTransactionDto extends AbstractDtoWithExtraFieldsData {
  private TruckAccessoryTransactionStatus status;
  private Integer supplierUserId;
  private Long userId;
  private String userType;
  private TruckAccessoryTransactionTypeEnum transactionType;
  private Long vendorId;
  private Integer numDevices;
  private TruckAccessoryCreationSourceEnum creationSource;
  /**
   * Nothing here ties totalPrice to unitPrice and numDevices; each is set on its own.
   */
  private Double totalPrice;
  private Double unitPrice;
  private TruckAccessoryPaymentMode paymentMode;
  private List<String> truckNumbers;
  private TruckAccessoryType truckAccessoryType;
  private String voucherCode;
}
