package com.telrenor.common.dto.request;

import com.telrenor.athena.base.dto.BaseRequestDTO;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

/**
 * A truck, with its driver, to add to a supplier and share for a demand.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
@EqualsAndHashCode(callSuper = true)
public class AddAndShareTruckRequestDto extends BaseRequestDTO {

    private static final long serialVersionUID = 1L;

    private String truckNumber;
    private String driverName;
    private String driverPhoneNumber;
}
