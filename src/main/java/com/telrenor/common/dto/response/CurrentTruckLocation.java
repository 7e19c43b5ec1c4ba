/*
 * Holds a truck's latitude and longitude; both are boxed Doubles, so either may be null when not
 * set.
 */
package com.telrenor.common.dto.response;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Where a truck is now.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class CurrentTruckLocation implements Serializable {

    private static final long serialVersionUID = 1L;

    private Double latitude;
    private Double longitude;
}
