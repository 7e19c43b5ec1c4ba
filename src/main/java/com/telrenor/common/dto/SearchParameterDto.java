/*
 * Serializable search filter combining a place search with end state ids, vehicle type ids and a
 * last-update value, buildable through Lombok's builder or constructors.
 */
package com.telrenor.common.dto;

import java.beans.ConstructorProperties;
import java.io.Serializable;
import java.util.List;
import java.util.Set;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@Builder
@Getter
@Setter
@AllArgsConstructor(
    onConstructor = @__(@ConstructorProperties({"placeSearchDto", "endStateIdList", "vehicleTypeIdSet", "lastUpdate"})))
@NoArgsConstructor
@ToString
public class SearchParameterDto implements Serializable {

  private PlaceSearchDto placeSearchDto;
  private List<Integer> endStateIdList;
  // Held as a Set, so repeated vehicle type ids collapse into one entry.
  private Set<Integer> vehicleTypeIdSet;
  private Long lastUpdate;

}
