/*
 * Stand-in for the e-way bill service's DTOs (not served by any registry): only the fields that
 * its name implies, so the reply's data reaches the caller.
 */
package org.ewaybill.common.dto.response;

import java.io.Serializable;

import lombok.Data;

/**
 * A pin code and the state it lies in.
 */
@Data
public class PlaceDto implements Serializable {

    private static final long serialVersionUID = 1L;

    private String pinCode;
    private String state;
}
