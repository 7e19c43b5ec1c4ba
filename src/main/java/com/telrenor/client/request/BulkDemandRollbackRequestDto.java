package com.telrenor.client.request;

import com.telrenor.athena.base.dto.BaseRequestDTO;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

/**
 * The assigned demands to roll back, all in one call.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
@EqualsAndHashCode(callSuper = true)
public class BulkDemandRollbackRequestDto extends BaseRequestDTO {

    private static final long serialVersionUID = 1L;

    private List<Long> demandIds;
}
