/*
 * Adds an RC number, and a flag for whether the PAN name matches the RC name, to the truck
 * information. Unknown JSON properties are ignored.
 */
package com.telrenor.common.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.beans.ConstructorProperties;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@JsonIgnoreProperties(ignoreUnknown = true)
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
@Data
public class DsTruckInfoDto extends TruckInfoDto {

    private String rcNumber;
    private Boolean panNameMatchesRcName;

    /**
     * Sets only these two fields, and the names map them for Jackson. Inherited truck fields are
     * not assigned.
     */
    @ConstructorProperties({"rcNumber", "panNameMatchesRcName"})
    public DsTruckInfoDto(String rcNumber, Boolean panNameMatchesRcName) {
        this.rcNumber = rcNumber;
        this.panNameMatchesRcName = panNameMatchesRcName;
    }

    public DsTruckInfoDto(){}
}
