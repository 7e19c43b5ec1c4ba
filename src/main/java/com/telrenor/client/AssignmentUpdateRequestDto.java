/*
 * Request body for the assignment PUT. It must carry a demand metadata id and may add prices,
 * advance percentages, vehicle attributes, timing and a destination.
 */
package com.telrenor.client;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.telrenor.athena.base.dto.BaseRequestDTO;

import javax.validation.constraints.NotNull;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

/**
 * Unknown JSON properties are skipped on read, so extra fields from the sender do not fail
 * deserialization.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@AllArgsConstructor
@NoArgsConstructor
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class AssignmentUpdateRequestDto extends BaseRequestDTO {

  private static final long serialVersionUID = -7443714277486182037L;

  /**
   * This is the only constrained field; every other field may be null.
   */
  @NotNull
  private Long demandMetadataId;
  private Integer demandPrice;
  private Integer supplyPrice;
  private Integer demandAdvancePercentage;
  private Integer supplyAdvancePercentage;
  private Integer vehicleTypeId;
  private Integer vehicleLengthId;
  private Integer vehicleWeightId;
  private Long expiryDate;
  private Long loadingTime;
  private SupplyAddressDto destinationDetail;
}
