package com.telrenor.common.dto.request;

import com.telrenor.athena.base.dto.BaseRequestDTO;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

/**
 * A supplier and the trucks whose ownership is to be verified.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
@EqualsAndHashCode(callSuper = true)
public class TruckOwnerVerificationRequestDto extends BaseRequestDTO {

    private static final long serialVersionUID = 1L;

    private Integer supplyUserId;
    private List<String> truckNumbers;
}
