/*
 * Stand-in for the calling service's DTOs (not served by any registry): only the fields that its
 * name implies, so the reply's data reaches the caller.
 */
package org.calling.common.dto.response;

import com.telrenor.athena.base.dto.BaseResponseDTO;

import java.util.List;
import java.util.Map;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

/**
 * The calling service's campaigns, each as its fields by name.
 */
@Data
@NoArgsConstructor
@EqualsAndHashCode(callSuper = true)
public class CampaignListResponseDto extends BaseResponseDTO {

    private static final long serialVersionUID = 1L;

    private List<Map<String, Object>> campaigns;
}
