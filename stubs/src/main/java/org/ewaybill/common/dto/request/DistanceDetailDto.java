/*
 * Stand-in for the e-way bill service's DTOs (not served by any registry): only the members that
 * the built code uses.
 */
package org.ewaybill.common.dto.request;

import java.io.Serializable;

import lombok.Data;

/**
 * The request for the distance between two pin codes; the client only passes it on.
 */
@Data
public class DistanceDetailDto implements Serializable {

    private static final long serialVersionUID = 1L;
}
