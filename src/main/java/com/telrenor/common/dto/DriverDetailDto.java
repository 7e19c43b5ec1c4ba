/*
 * Holds a driver's profile, contact, truck, document and KYC details, and is left out of JSON
 * wherever a field is null. Bean validation requires supplyUserId and checks the formats of the
 * phone number and the truck number.
 */
package com.telrenor.common.dto;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.telrenor.common.dto.response.DriverKycDetailsResponseDto;

import java.util.List;

import javax.validation.constraints.NotNull;
import javax.validation.constraints.Pattern;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

@JsonInclude(JsonInclude.Include.NON_NULL)
@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
@EqualsAndHashCode(callSuper = true)
@Builder
public class DriverDetailDto extends BaseDto {

  private static final long serialVersionUID = -5467612196302379617L;

  private String id;

  @NotNull private Integer supplyUserId;

  private String name;

  /**
   * Needs exactly ten digits with a first digit of 6 to 9: "9876543210" passes and "5876543210"
   * fails. A null value is not checked by this pattern.
   */
  @Pattern(regexp = "^[6-9]\\d{9}$" , message = "PHONE_NUMBER_INVALID")
  private String phoneNumber;

  private String homeCity;

  private Boolean hasInternetAccess;

  private List<String> knownLanguages;

  private Mobile mobile;

  /**
   * Needs two capital letters, then one or two digits, up to three capitals, and four digits:
   * "MH12AB1234" passes, and the lowercase "mh12ab1234" fails.
   */
  @Pattern(regexp = "^[A-Z]{2}[0-9]{1,2}[A-Z]{0,3}[0-9]{4}$", message = "Truck number invalid")
  private String truckNumber;

  private PersonalDetails personalDetails;

  private List<DocumentDto> driverDocumentList;

  private Integer progress;

  private DriverKycDetailsResponseDto driverKycDetailsResponseDto;
}
