package com.telrenor.client.request;

import com.telrenor.athena.base.dto.BaseRequestDTO;
import com.telrenor.common.dto.request.CrmDemandAcceptDto;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

/**
 * Demands assigned to one supplier in one call, each with its assured truck and price.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
@EqualsAndHashCode(callSuper = true)
public class BulkDemandAssignmentRequestDto extends BaseRequestDTO {

    private static final long serialVersionUID = 1L;

    private Integer userId;
    private List<CrmDemandAcceptDto> demands;
}
