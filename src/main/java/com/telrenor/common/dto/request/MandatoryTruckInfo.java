package com.telrenor.common.dto.request;

import com.telrenor.athena.base.dto.BaseRequestDTO;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

/**
 * The details a truck needs to be added for a user: its number and vehicle type.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
@EqualsAndHashCode(callSuper = true)
public class MandatoryTruckInfo extends BaseRequestDTO {

    private static final long serialVersionUID = 1L;

    private String truckNumber;
    private Integer vehicleTypeId;
}
