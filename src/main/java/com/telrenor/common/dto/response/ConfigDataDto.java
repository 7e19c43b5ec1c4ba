/*
 * Response carrying configuration values by key; each value is an Object, so Jackson reads it as a
 * map, list, string, number or boolean.
 */
package com.telrenor.common.dto.response;

import com.telrenor.athena.base.dto.BaseResponseDTO;

import java.util.Map;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

/**
 * The app configuration, by key.
 */
@Data
@NoArgsConstructor
@EqualsAndHashCode(callSuper = true)
public class ConfigDataDto extends BaseResponseDTO {

    private static final long serialVersionUID = 1L;

    private Map<String, Object> config;
}
