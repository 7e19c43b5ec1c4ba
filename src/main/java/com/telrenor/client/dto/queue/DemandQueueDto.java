/*
 * Carries the route, vehicle and loading details of one demand as a mutable object in which every
 * field may be null.
 */
package com.telrenor.client.dto.queue;

import java.beans.ConstructorProperties;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@Getter
@Builder
@AllArgsConstructor(onConstructor = @__(@ConstructorProperties({"startPlaceId", "endPlaceId", "startPlaceAddress", "endPlaceAddress", "vehicleTypeId", "vehicleLengthId", "vehicleWeightId", "loadingTime", "specialInstructions"})))
@NoArgsConstructor
@ToString
public class DemandQueueDto {

  @Setter
  private String startPlaceId;
  @Setter
  private String endPlaceId;
  @Setter
  private String startPlaceAddress;
  @Setter
  private String endPlaceAddress;
  @Setter
  private Integer vehicleTypeId;
  @Setter
  private Integer vehicleLengthId;
  @Setter
  private Integer vehicleWeightId;
  @Setter
  private Long loadingTime;
  @Setter
  private String specialInstructions;
}
