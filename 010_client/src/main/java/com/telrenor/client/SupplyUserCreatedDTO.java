/*
 * Lombok-built pub/sub payload with a user id, coordinates and a phone number.
 */
package com.telrenor.client;

import com.telrenor.athena.queue.dto.BasePubSubDto;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.ToString;

@Builder
@Data
@AllArgsConstructor
@NoArgsConstructor
@ToString
public class SupplyUserCreatedDTO extends BasePubSubDto {
    /**
     * Primitive, so it reads 0 when unset, while the boxed fields read null.
     */
    private long userId;
    private Double longt;
    private Double lat;
    private String phoneNumber;
}
