/*
 * Response wrapping a list of StatusDto; Lombok gives accessors and equality that also covers the
 * BaseResponseDTO fields.
 */
package com.telrenor.common.dto.response;

import com.telrenor.athena.base.dto.BaseResponseDTO;
import com.telrenor.common.dto.StatusDto;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

/**
 * The statuses of a user's loads after a change.
 */
@Data
@NoArgsConstructor
@EqualsAndHashCode(callSuper = true)
public class LoadsStatusListResponseDto extends BaseResponseDTO {

    private static final long serialVersionUID = 1L;

    /**
     * Null until set; no empty default list is given.
     */
    private List<StatusDto> statusList;
}
