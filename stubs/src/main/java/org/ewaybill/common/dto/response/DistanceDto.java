/*
 * Stand-in for the e-way bill service's DTOs (not served by any registry): only the fields that
 * its name implies, so the reply's data reaches the caller.
 */
package org.ewaybill.common.dto.response;

import java.io.Serializable;

import lombok.Data;

/**
 * The distance between two pin codes.
 */
@Data
public class DistanceDto implements Serializable {

    private static final long serialVersionUID = 1L;

    private Double distance;
}
