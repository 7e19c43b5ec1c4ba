/*
 * Defines trip statuses, each with a numeric id and a display label, and lists the filters tied to
 * a status by scanning YourTripsAppFilterEnum and turning each match into a StatusDto.
 */
package com.telrenor.common.supply.enums;

import com.telrenor.common.dto.StatusDto;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import javax.validation.constraints.NotNull;

import lombok.AllArgsConstructor;
import lombok.Getter;

import org.apache.commons.lang3.StringUtils;

@AllArgsConstructor
@Getter
public enum YourTripsAppStatusEnum {
    ACTIVE(10, "Active"),
    IN_PROCESS(20, "In Process");

    @NotNull
    private Integer id;

    @NotNull
    private String displayName;

    /**
     * Keeps filters whose status has the same constant name, skipping those with none, and returns
     * their names and labels in declaration order; the list is empty when none match.
     */
    public static List<StatusDto> getFilters(YourTripsAppStatusEnum statusEnum) {
        return Arrays.stream(YourTripsAppFilterEnum.values())
                .filter(filterEnum -> (
                        filterEnum.getYourTripsAppStatusEnum() != null && StringUtils.equals(filterEnum.getYourTripsAppStatusEnum().name(), statusEnum.name())))
                .map(filterEnum -> new StatusDto(filterEnum.name(), filterEnum.getDisplayName()))
                .collect(Collectors.toList());
    }


}
