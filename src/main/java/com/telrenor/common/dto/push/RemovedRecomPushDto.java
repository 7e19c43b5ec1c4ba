/*
 * Pub-sub payload holding a list of RemovedRecomMetaId entries, with Lombok @Data supplying
 * accessors, equality and toString.
 */
package com.telrenor.common.dto.push;

import com.telrenor.athena.queue.dto.BasePubSubDto;

import java.util.List;

import lombok.Data;

@Data
public class RemovedRecomPushDto extends BasePubSubDto {
	
	private List<RemovedRecomMetaId> removedMetaIds;
	
}
