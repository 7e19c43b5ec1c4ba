/*
 * Pub-sub payload announcing that a trip ended, identified by booking id and demand id along with
 * the end time. Unknown JSON fields are ignored on read.
 */
package com.telrenor.client;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.telrenor.athena.queue.dto.BasePubSubDto;

import java.beans.ConstructorProperties;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

@Getter
@Setter
@NoArgsConstructor
@JsonIgnoreProperties(ignoreUnknown = true)
@AllArgsConstructor(onConstructor = @__(@ConstructorProperties({"demandBookingId","demandId","tripEndTime"})))
public class TripEndPublishDto extends BasePubSubDto {
    private String demandBookingId;
    private Long demandId;
    private Long tripEndTime;
}
