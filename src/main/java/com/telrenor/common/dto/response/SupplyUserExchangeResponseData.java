/*
 * Extends the base rate-exchange response with supply-side flags, a user rate and display strings,
 * built through Lombok's builder or constructors. equals and hashCode compare only these six
 * fields and ignore the inherited ones.
 */
package com.telrenor.common.dto.response;

import com.telrenor.athena.base.dto.response.UserRateExchangeResponseBaseDto;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;
import lombok.experimental.FieldDefaults;

@FieldDefaults(level = AccessLevel.PRIVATE)
@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
@Builder
@ToString(callSuper = true)
@EqualsAndHashCode(callSuper = false)
public class SupplyUserExchangeResponseData extends UserRateExchangeResponseBaseDto {

	private static final long serialVersionUID = -8061805425850646134L;

	/**
	 * Although declared without a modifier, this field and the ones below become private through
	 * the class-level FieldDefaults annotation.
	 */
	Boolean isProfitable;
	
	Integer userRate;
	
	String displayVyomRate;
	
	String displayUserRate;
	
	Boolean isVehicleWeightVisible;
	
	Boolean truckAvailable;
	
}
