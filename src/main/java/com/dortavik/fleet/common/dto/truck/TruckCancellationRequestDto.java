package com.dortavik.fleet.common.dto.truck;

import com.telrenor.athena.base.dto.BaseRequestDTO;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * A truck cancellation on a user's behalf: the user, the demand (or, before assignment, its
 * metadata id) and an optional reason.
 */
@Getter
@Setter
@ToString
@AllArgsConstructor
@NoArgsConstructor
public class TruckCancellationRequestDto extends BaseRequestDTO {

  private static final long serialVersionUID = 1L;

  private Integer userId;
  private Long demandId;
  private String reason;
}
