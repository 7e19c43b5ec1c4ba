/*
 * Pub-sub message built with Lombok, holding an id, coordinates and a phone number.
 */
package com.telrenor.client;

import com.telrenor.athena.queue.dto.BasePubSubDto;

import lombok.Builder;
import lombok.Data;

@Data
@Builder
public class SupplyUserCreatedDTO extends BasePubSubDto {
    /**
     * Primitive long, so a builder that omits it yields 0, not null.
     */
    private long userId;
    private Double longt;
    private Double lat;
    private String phoneNumber;
}
