/*
 * Data holder extending BasePubSubDto, with Lombok generating accessors, equals/hashCode,
 * toString, a builder, and both no-arg and all-field constructors.
 */
package com.telrenor.client;

import com.telrenor.athena.queue.dto.BasePubSubDto;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class AcceptLoadDTO extends BasePubSubDto {

    private Long demandMetaId;
    private Integer noOfTrucks;
    private String priceRefNum;
    private Integer userId;
    private List<Integer> quoteIds;
    private UserAction userAction;
}
