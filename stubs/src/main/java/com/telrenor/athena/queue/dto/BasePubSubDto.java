/*
 * Stand-in for the base library that the client services were written against (not served by any
 * registry): only the members that the built code uses.
 */
package com.telrenor.athena.queue.dto;

import java.io.Serializable;

import lombok.Data;

/**
 * The base of a message published on a queue; id is the message id.
 */
@Data
public class BasePubSubDto implements Serializable {

    private static final long serialVersionUID = 1L;

    private String id;
}
