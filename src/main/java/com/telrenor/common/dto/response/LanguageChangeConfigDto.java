/*
 * Wraps a string-keyed config map, taking the map that a ConfigDataDto returns when one is given.
 */
package com.telrenor.common.dto.response;

import java.util.HashMap;
import java.util.Map;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
@ToString
public class LanguageChangeConfigDto {

	/**
	 * Starts as an empty HashMap, so a null ConfigDataDto leaves an empty map instead of null.
	 */
	private Map<String, Object> config = new HashMap<>();

	public LanguageChangeConfigDto(ConfigDataDto config) {
		if (config != null) {
			this.config = config.getConfig();
		}
	}
}
