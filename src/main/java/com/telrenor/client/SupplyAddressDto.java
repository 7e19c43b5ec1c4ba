/*
 * Holds one address with its place id, city, state, latitude and longitude; Lombok supplies
 * accessors, equals, hashCode, toString and constructors.
 */
package com.telrenor.client;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * A place on an assignment, such as its destination.
 */
@AllArgsConstructor
@NoArgsConstructor
@Data
public class SupplyAddressDto implements Serializable {

  private static final long serialVersionUID = 1L;

  private String placeId;
  private String address;
  private String city;
  private String state;
  private Double latitude;
  private Double longitude;
}
