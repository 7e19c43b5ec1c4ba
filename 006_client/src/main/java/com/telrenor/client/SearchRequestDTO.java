/*
 * Pub-sub message of location and filter fields with a Lombok builder and accessors; all fields
 * are reference types.
 */
package com.telrenor.client;

import com.telrenor.athena.queue.dto.BasePubSubDto;

import java.util.List;

import lombok.Builder;
import lombok.Data;

@Data
@Builder
public class SearchRequestDTO extends BasePubSubDto {
    private String googlePlaceId;
    private Integer filterZoneId;

    private String locality;
    private String district;
    private String state;
    /**
     * Boxed Double, so a coordinate left out of the builder stays null rather than 0.0.
     */
    private Double latitude;
    private Double longitude;

    private String startGooglePlaceId;
    private List<Integer> endZoneFilterIdList;
    private Integer vehicleTypeId;

}
