/*
 * Response DTO wrapping a list of UserDetailDto on top of BaseResponseDTO; Lombok's builder and
 * all-args constructor set only that list, not inherited fields.
 */
package com.telrenor.client.response;

import com.telrenor.athena.base.dto.BaseResponseDTO;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder
public class UserDetailsListResponseDto extends BaseResponseDTO {
	private static final long serialVersionUID = 6294362700529608313L;
	private List<UserDetailDto> userDetailDtoList;
}
