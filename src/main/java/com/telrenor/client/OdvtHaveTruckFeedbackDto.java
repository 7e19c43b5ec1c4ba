/*
 * Pub-sub message extending BasePubSubDto with userId, odvtId, vyomPrice, createdDate and system
 * fields; Lombok generates accessors, equals/hashCode and both constructors.
 */
package com.telrenor.client;

import com.telrenor.athena.queue.dto.BasePubSubDto;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class OdvtHaveTruckFeedbackDto extends BasePubSubDto {
	private Integer userId;
	private Integer odvtId;
	private Integer vyomPrice;
	private Long createdDate;
	private String system;
}
