/*
 * Serializable search input giving a start place id, a language and a free-text location string,
 * with a builder, both constructors and toString.
 */
package com.telrenor.common.dto;

import java.beans.ConstructorProperties;
import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@SuppressWarnings("serial")
@Builder
@Getter
@Setter
@AllArgsConstructor(onConstructor = @__(@ConstructorProperties({"startGooglePlaceId", "language", "locationString"})))
@NoArgsConstructor
@ToString
public class PlaceSearchDto implements Serializable {

  private String startGooglePlaceId;
  private String language;
  private String locationString;

}
