package com.telrenor.common.dto.request;

import com.telrenor.athena.base.dto.BaseRequestDTO;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

/**
 * The supplier whose loads waiting on an action (advance, POD, balance) are counted.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
@EqualsAndHashCode(callSuper = true)
public class DemandPendingActionCountRequestDto extends BaseRequestDTO {

    private static final long serialVersionUID = 1L;

    private Integer supplyUserId;
}
