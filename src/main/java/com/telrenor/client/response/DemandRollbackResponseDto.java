package com.telrenor.client.response;

import com.telrenor.athena.base.dto.BaseResponseDTO;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

/**
 * The outcome of a bulk rollback: the demands rolled back and those that could not be.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
@EqualsAndHashCode(callSuper = true)
public class DemandRollbackResponseDto extends BaseResponseDTO {

    private static final long serialVersionUID = 1L;

    private List<Long> rolledBackDemandIds;
    private List<Long> failedDemandIds;
}
