/*
 * Stand-in for the e-way bill service's DTOs (not served by any registry): only the fields that
 * its name implies, so the reply's data reaches the caller.
 */
package org.ewaybill.common.dto.response;

import com.telrenor.athena.base.dto.BaseResponseDTO;

import java.util.Map;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

/**
 * The e-way bill service's configuration, by key.
 */
@Data
@NoArgsConstructor
@EqualsAndHashCode(callSuper = true)
public class ConfigDataResponseDto extends BaseResponseDTO {

    private static final long serialVersionUID = 1L;

    private Map<String, Object> config;
}
