/*
 * Request body for one truck accessory transaction: the supplier, the vendor, the accessory kind,
 * how and where it was made, and which trucks it covers. NON_NULL leaves every unset field out of
 * the JSON, so a partly filled request sends only what was set. Lombok gives accessors, both
 * constructors and equality that also includes the BaseRequestDTO fields.
 */
package com.telrenor.common.dto.request;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.telrenor.athena.base.dto.BaseRequestDTO;
import com.telrenor.common.dto.enums.TruckAccessoryCreationSourceEnum;
import com.telrenor.common.dto.enums.TruckAccessoryPaymentMode;
import com.telrenor.common.dto.enums.TruckAccessoryTransactionTypeEnum;
import com.telrenor.common.dto.enums.TruckAccessoryType;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

/**
 * A supplier's request to start a truck accessory transaction with a vendor.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
@EqualsAndHashCode(callSuper = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class TruckAccessoryTransactionRequestDto extends BaseRequestDTO {

    private static final long serialVersionUID = 1L;

    private Integer supplierUserId;
    private Long vendorId;
    private TruckAccessoryType truckAccessoryType;
    private TruckAccessoryTransactionTypeEnum transactionType;
    /**
     * One of ADMIN, ANDROID or WEB.
     */
    private TruckAccessoryCreationSourceEnum creationSource;
    /**
     * ONLINE or VOUCHER; left null, it is omitted from the JSON rather than sent as null.
     */
    private TruckAccessoryPaymentMode paymentMode;
    /**
     * Boxed, so it may be null; nothing here checks it against the size of truckNumbers.
     */
    private Integer numDevices;
    private List<String> truckNumbers;
}
