/*
 * Stand-in for the calling service's DTOs (not served by any registry): only the members that the
 * built code uses.
 */
package org.calling.common.dto.request;

import java.io.Serializable;

import lombok.Data;

/**
 * The request to place a call; the client only passes it on.
 */
@Data
public class CallingRequestDto implements Serializable {

    private static final long serialVersionUID = 1L;
}
