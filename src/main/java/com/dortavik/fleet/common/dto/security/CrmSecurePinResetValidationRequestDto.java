package com.dortavik.fleet.common.dto.security;

import com.telrenor.common.supply.enums.KycType;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * A user's request to reset their PIN, with the id proof the CRM checks it against.
 */
@Getter
@Setter
@ToString
@AllArgsConstructor
@NoArgsConstructor
public class CrmSecurePinResetValidationRequestDto implements Serializable {

  private static final long serialVersionUID = 1L;

  private Integer userId;
  private KycType kycType;
  private String documentNumber;
}
