package com.telrenor.common.dto.request;

import com.telrenor.athena.base.dto.BaseRequestDTO;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

/**
 * A field officer's report that a user has a truck for an ODVT of the rate exchange.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
@EqualsAndHashCode(callSuper = true)
public class HaveTruckDto extends BaseRequestDTO {

    private static final long serialVersionUID = 1L;

    private Integer odvtId;
    private Integer userId;
    private String truckNumber;
}
