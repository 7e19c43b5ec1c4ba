/*
 * Collects loads in two lists, regular and top, which start empty and grow through the add
 * methods; hasPopulated reports whether either holds anything.
 */
package com.telrenor.common.dto.response;

import com.telrenor.athena.base.dto.BaseResponseDTO;

import java.util.ArrayList;
import java.util.List;

import org.springframework.util.CollectionUtils;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

/**
 * Recommended loads, with the top ones apart.
 */
@Data
@NoArgsConstructor
@EqualsAndHashCode(callSuper = true)
public class RecommendedResponseNoViewDto extends BaseResponseDTO {

    private static final long serialVersionUID = 1L;

    /**
     * Starts empty so the add methods can append at once; the Lombok setter replaces the list
     * itself.
     */
    private List<LoadAndPriceDto> demands = new ArrayList<>();
    private List<LoadAndPriceDto> topDemands = new ArrayList<>();

    public void addDemands(List<LoadAndPriceDto> demands) {
        // Appends in the given order and keeps duplicates; a null argument makes addAll throw
        // NullPointerException.
        this.demands.addAll(demands);
    }

    public void addTopDemands(List<LoadAndPriceDto> demands) {
        this.topDemands.addAll(demands);
    }

    /**
     * True when there is any load, recommended or top.
     */
    public boolean hasPopulated() {
        // isEmpty treats null as empty, so with demands empty and one top load the result is true.
        return !CollectionUtils.isEmpty(demands) || !CollectionUtils.isEmpty(topDemands);
    }
}
