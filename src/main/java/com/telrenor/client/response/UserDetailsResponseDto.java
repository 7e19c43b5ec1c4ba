/*
 * Response object holding user details in a map keyed by integers; Lombok generates its builder,
 * constructors, accessors and equality.
 */
package com.telrenor.client.response;

import com.telrenor.athena.base.dto.BaseResponseDTO;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

import java.util.Map;

@Builder
@AllArgsConstructor
@NoArgsConstructor
@EqualsAndHashCode(callSuper = false)
@Data
public class UserDetailsResponseDto extends BaseResponseDTO {

    private static final long serialVersionUID = 6294362700529608313L;

    /**
     * Despite its name, a map: each Integer key holds one UserDetailDto.
     */
    private Map<Integer, UserDetailDto> userDetailDtoList;

}
