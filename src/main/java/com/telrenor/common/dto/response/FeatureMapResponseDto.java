/*
 * Response carrying the feature map list and the names of enabled internal features on top of the
 * base response fields, with Lombok supplying both constructors, accessors and toString.
 */
package com.telrenor.common.dto.response;

import com.telrenor.athena.base.dto.BaseResponseDTO;
import com.telrenor.common.dto.FeatureMapDto;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@AllArgsConstructor
@NoArgsConstructor
@Getter
@Setter
@ToString
public class FeatureMapResponseDto extends BaseResponseDTO {

	private static final long serialVersionUID = 1927065422204658209L;
	
	private List<FeatureMapDto> featureList;
	private List<String> enabledInternalFeatures;
}
