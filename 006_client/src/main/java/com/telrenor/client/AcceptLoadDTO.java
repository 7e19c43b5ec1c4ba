/*
 * Lombok generates a builder, accessors and equality for four nullable fields on a pub-sub message
 * type.
 */
package com.telrenor.client;

import com.telrenor.athena.queue.dto.BasePubSubDto;

import lombok.Builder;
import lombok.Data;

@Builder
@Data
public class AcceptLoadDTO extends BasePubSubDto {
    private Long demandMetaId;
    private Integer noOfTrucks;
    private String priceRefNum;
    private Integer userId;

}
