package com.telrenor.common.dto.request;

import com.telrenor.athena.base.dto.BaseRequestDTO;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

/**
 * A truck's details as sent in an update: the truck and its driver.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
@EqualsAndHashCode(callSuper = true)
public class TruckRequestDto extends BaseRequestDTO {

    private static final long serialVersionUID = 1L;

    private String truckNumber;
    private String driverName;
    private String driverPhoneNumber;
}
