/*
 * Stand-in for the e-way bill service's DTOs (not served by any registry): only the two pin codes
 * that a caller asks the distance between.
 */
package org.ewaybill.common.dto.request;

import java.io.Serializable;

import lombok.Data;

/**
 * The request for the distance between two pin codes.
 */
@Data
public class DistanceDetailDto implements Serializable {

    private static final long serialVersionUID = 1L;

    private String fromPinCode;
    private String toPinCode;
}
