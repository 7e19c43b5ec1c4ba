/*
 * Pub-sub message holding one private status field, with no accessors or builder declared.
 */
package com.telrenor.client;

import com.telrenor.athena.queue.dto.BasePubSubDto;

public class QueueResponseDTO extends BasePubSubDto {

    private QueueStatusType type;

}
