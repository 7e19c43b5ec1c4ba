/*
 * Stand-in for the base library that the client services were written against (not served by any
 * registry): only the members that the built code uses.
 */
package com.telrenor.athena.base.common;

import java.io.Serializable;

import lombok.Data;

/**
 * A place: its name, city, state and coordinates.
 */
@Data
public class AddressDto implements Serializable {

    private static final long serialVersionUID = 1L;

    private String address;
    private String city;
    private String state;
    private Double latitude;
    private Double longitude;
}
