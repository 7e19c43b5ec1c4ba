package com.telrenor.client.response;

import com.telrenor.athena.base.dto.BaseResponseDTO;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

/**
 * Several supply users' details, in the order asked for.
 */
@Data
@NoArgsConstructor
@EqualsAndHashCode(callSuper = true)
public class UsersDetailDto extends BaseResponseDTO {

    private static final long serialVersionUID = 1L;

    private List<SupplyUserDetailsDTO> usersDetails;
}
