/*
 * Extends the truck KYC details request with an RC detail object that must be present and valid.
 */
package com.telrenor.common.dto.request;

import javax.validation.Valid;
import javax.validation.constraints.NotNull;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

/**
 * equals and hashCode compare only rcDetailDto, ignoring the parent's fields.
 */
@Data
@EqualsAndHashCode(callSuper = false)
@ToString(callSuper = true)
@AllArgsConstructor
@NoArgsConstructor
public class TruckKycVerificationRequestDto extends TruckKycDetailsRequestDto
{
	private static final long serialVersionUID = -7949306876351643982L;

	@NotNull
	@Valid
	private RcDetailDto rcDetailDto;

}
