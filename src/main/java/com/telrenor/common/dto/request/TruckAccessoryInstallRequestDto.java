package com.telrenor.common.dto.request;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.telrenor.athena.base.dto.BaseRequestDTO;
import com.telrenor.common.dto.enums.TruckAccessoryType;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

/**
 * The accessory to install on a truck; the truck number goes as a query parameter, not here.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
@EqualsAndHashCode(callSuper = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class TruckAccessoryInstallRequestDto extends BaseRequestDTO {

    private static final long serialVersionUID = 1L;

    private Integer supplierUserId;
    private Long vendorId;
    private TruckAccessoryType truckAccessoryType;
}
