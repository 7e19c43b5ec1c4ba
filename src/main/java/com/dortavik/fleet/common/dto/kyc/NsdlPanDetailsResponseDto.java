package com.dortavik.fleet.common.dto.kyc;

import com.telrenor.athena.base.dto.BaseResponseDTO;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * A PAN's details as NSDL holds them: the number, the holder's name and the PAN's status.
 */
@Getter
@Setter
@ToString(callSuper = true)
@AllArgsConstructor
@NoArgsConstructor
public class NsdlPanDetailsResponseDto extends BaseResponseDTO {

  private static final long serialVersionUID = 1L;

  private String panNumber;
  private String name;
  private String panStatus;
}
