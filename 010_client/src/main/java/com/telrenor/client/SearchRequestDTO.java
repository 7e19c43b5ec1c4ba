/*
 * Lombok-built pub/sub payload carrying place identifiers, locality, district and state names,
 * coordinates, zone filters and a vehicle type.
 */
package com.telrenor.client;

import com.telrenor.athena.queue.dto.BasePubSubDto;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.ToString;

import java.util.List;

@Builder
@Data
@AllArgsConstructor
@NoArgsConstructor
@ToString
public class SearchRequestDTO  extends BasePubSubDto {
    /**
     * Every field is a reference type, so any field not set through the builder or setters stays
     * null.
     */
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
