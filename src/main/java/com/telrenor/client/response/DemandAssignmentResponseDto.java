/*
 * Holds the status entries of a demand assignment response, which can be set as a whole through
 * the constructor or built up one entry at a time.
 */
package com.telrenor.client.response;

import com.telrenor.athena.base.dto.BaseResponseDTO;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

import java.beans.ConstructorProperties;
import java.util.ArrayList;
import java.util.List;

@Getter
@Setter
@NoArgsConstructor
public class DemandAssignmentResponseDto extends BaseResponseDTO {

    private static final long serialVersionUID = 6886557667626011285L;

    private List<DemandAssignmentStatusDto> demandAssignmentStatusDtoList;

    @ConstructorProperties("demandAssignmentStatusDtoList")
    public DemandAssignmentResponseDto(final List<DemandAssignmentStatusDto> demandAssignmentStatusDtoList) {
        // Keeps a reference to the given list, so later additions also change the caller's list.
        this.demandAssignmentStatusDtoList = demandAssignmentStatusDtoList;
    }

    public void addDemandAssignmentStatusDto(DemandAssignmentStatusDto demandAssignmentStatusDto) {
        // The list is null after the no-argument constructor, so the first add creates it.
        if (demandAssignmentStatusDtoList == null) {
            demandAssignmentStatusDtoList = new ArrayList<>();
        }
        demandAssignmentStatusDtoList.add(demandAssignmentStatusDto);
    }

}
