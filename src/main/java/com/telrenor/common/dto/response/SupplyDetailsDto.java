package com.telrenor.common.dto.response;

import com.telrenor.athena.base.dto.BaseResponseDTO;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

/**
 * The supply user found, or created, for a phone number.
 */
@Data
@NoArgsConstructor
@EqualsAndHashCode(callSuper = true)
public class SupplyDetailsDto extends BaseResponseDTO {

    private static final long serialVersionUID = 1L;

    private Integer userId;
    private String name;
    private String phoneNumber;
}
