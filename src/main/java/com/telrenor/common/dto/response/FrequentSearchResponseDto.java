/*
 * Response listing frequent start-point searches with breakup details together with the user's
 * language, with Lombok supplying constructors and accessors.
 */
package com.telrenor.common.dto.response;

import com.telrenor.common.dto.FrequentPlaceSearchWithBreakupDto;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@AllArgsConstructor
@NoArgsConstructor
@ToString
@Getter
@Setter
public class FrequentSearchResponseDto {

	private List<FrequentPlaceSearchWithBreakupDto> startPointList;
	private String userLanguage;
}
