/*
 * Carries one search request as a publish-subscribe message built on BasePubSubDto, with Lombok
 * generating accessors, equality, a builder and both constructors.
 */
package com.telrenor.client;

import com.telrenor.athena.queue.dto.BasePubSubDto;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * The builder and all-args constructor set only the fields declared here, not inherited ones.
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class SearchRequestDTO extends BasePubSubDto {
    private Integer userId;
    private String googlePlaceId;
    private Integer filterZoneId;
    private String locality;
    private String district;
    private String state;
    private Double latitude;
    private Double longitude;
    private String startGooglePlaceId;
    private List<Integer> endZoneFilterIdList;
    private Integer vehicleTypeId;
}
