package com.telrenor.common.dto.request;

import com.telrenor.athena.base.dto.BaseRequestDTO;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

/**
 * A demand accepted on a user's behalf, with the truck that takes it and the agreed price.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
@EqualsAndHashCode(callSuper = true)
public class CrmDemandAcceptDto extends BaseRequestDTO {

    private static final long serialVersionUID = 1L;

    private Long demandId;
    private String truckNumber;
    private Integer price;
}
