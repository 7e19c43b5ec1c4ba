/*
 * Lombok-built pub/sub payload naming a demand, a truck count, a price reference and a user.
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
public class AcceptLoadDTO extends BasePubSubDto {
    /**
     * All fields are boxed, so any field left unset stays null.
     */
    private Long demandMetaId;
    private Integer noOfTrucks;
    private String priceRefNum;
    private Integer userId;
}
