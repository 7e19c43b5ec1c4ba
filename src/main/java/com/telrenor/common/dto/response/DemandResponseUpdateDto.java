/*
 * Update response that adds removed demand ids, a count and a polling timer to the recommended
 * response, and counts as populated when the parent has content or ids were removed.
 */
package com.telrenor.common.dto.response;

import java.util.List;

import org.springframework.util.CollectionUtils;

import lombok.Data;
import lombok.EqualsAndHashCode;

@EqualsAndHashCode(callSuper = false)
@Data
public class DemandResponseUpdateDto extends RecommendedResponseNoViewDto {

    private static final long serialVersionUID = 8674425523905533120L;

    private List<Long> removedDemandIds;
    private Integer count;
    private int pollingTimer;

    @Override
    public void addDemands(List<LoadAndPriceDto> demands) {
        super.addDemands(demands);
    }

    @Override
    public void addTopDemands(List<LoadAndPriceDto> demands) {
        super.addTopDemands(demands);
    }

    @Override
    public boolean hasPopulated() {
        // Returns false only when the parent has nothing populated and removedDemandIds is null or
        // empty, so no new demands but two removed ids still gives true.
        if (!super.hasPopulated() && CollectionUtils.isEmpty(removedDemandIds))
            return false;
        return true;
    }
}
