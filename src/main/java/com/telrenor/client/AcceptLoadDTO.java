/*
 * Carries a load acceptance: demand meta id, truck count, price reference, user, quote ids, user
 * action and phone number. Lombok generates its builder, accessors, equals, hashCode and
 * constructors.
 */
package com.telrenor.client;

import com.telrenor.athena.queue.dto.BasePubSubDto;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.ToString;

@Builder
@Data
@NoArgsConstructor
@AllArgsConstructor
@ToString
public class AcceptLoadDTO extends BasePubSubDto {

    private Long demandMetaId;
    private Integer noOfTrucks;
    private String priceRefNum;
    private Integer userId;
    private List<Integer> quoteIds;
    private UserAction userAction;
    private String phoneNumber;
}
