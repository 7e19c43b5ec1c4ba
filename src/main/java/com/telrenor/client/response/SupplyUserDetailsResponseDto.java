package com.telrenor.client.response;

import com.telrenor.athena.base.dto.BaseResponseDTO;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

/**
 * The supply users of a tenant found for a list of phone numbers.
 */
@Data
@NoArgsConstructor
@EqualsAndHashCode(callSuper = true)
public class SupplyUserDetailsResponseDto extends BaseResponseDTO {

    private static final long serialVersionUID = 1L;

    private List<SupplyUserDetailsDTO> supplyUserDetails;
}
