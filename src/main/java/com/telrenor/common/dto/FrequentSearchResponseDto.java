/*
 * Response bean adding a list of start places with breakdowns and the user's language to the
 * fields inherited from BaseResponseDTO.
 */
package com.telrenor.common.dto;

import com.telrenor.athena.base.dto.BaseResponseDTO;

import java.util.List;

import lombok.Data;

@SuppressWarnings("serial")
@Data
public class FrequentSearchResponseDto extends BaseResponseDTO {

  private static final long serialVersionUID = -8584676657040945615L;

  public FrequentSearchResponseDto() {
  }

  private List<FrequentPlaceSearchWithBreakupDto> startPointList;
  private String userLanguage;
}
