/*
 * Serializable bean pairing a list of frequent start places with the user's language, with Lombok
 * accessors, both constructors and toString.
 */
package com.telrenor.common.dto;

import java.beans.ConstructorProperties;
import java.io.Serializable;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@SuppressWarnings("serial")
@Getter
@Setter
@AllArgsConstructor(onConstructor = @__(@ConstructorProperties({"startPointList", "userLanguage"})))
@NoArgsConstructor
@ToString
public class FrequentSearchDto implements Serializable {

  private List<FrequentPlaceSearchDto> startPointList;
  private String userLanguage;
}
