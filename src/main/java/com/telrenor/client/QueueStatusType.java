package com.telrenor.client;

/**
 * The status type of a queue response (QueueResponseDTO). No code names a constant.
 */
public enum QueueStatusType {
}
