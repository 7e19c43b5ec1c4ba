/*
 * Response for a language change that bundles the config wrapper, the feature map list, the
 * enabled internal feature names and the frequent search results on top of the base response
 * fields.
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

@NoArgsConstructor
@AllArgsConstructor
@ToString
@Getter
@Setter
public class LanguageChangeDto extends BaseResponseDTO{

	private static final long serialVersionUID = 7878416449472734955L;
	private LanguageChangeConfigDto languageChangeConfigDto;
	private List<FeatureMapDto> featureList;
	private List<String> enabledInternalFeatures;
	private FrequentSearchResponseDto frequentSearchResponseDto;
}
