package com.telrenor.common.dto.response;

import com.telrenor.athena.base.dto.BaseResponseDTO;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

/**
 * The base of a reply that comes in pages: the lastUpdate to ask the next page from, and how many
 * items this page holds.
 */
@Data
@NoArgsConstructor
@EqualsAndHashCode(callSuper = true)
public class PaginatedResponseDto extends BaseResponseDTO {

    private static final long serialVersionUID = 1L;

    private Long lastUpdate;
    private Integer count;

    public void setLastUpdate(Long lastUpdate, int count) {
        this.lastUpdate = lastUpdate;
        this.count = count;
    }
}
