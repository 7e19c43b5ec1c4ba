/*
 * Carries the price figures for one load as a serializable response object, with Lombok generating
 * accessors, both constructors, toString and equality. equals and hashCode compare only the fields
 * declared here and ignore inherited ones.
 */
package com.telrenor.common.dto.response;

import com.telrenor.athena.base.dto.SubResponseDTO;

import java.util.List;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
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
@ToString(callSuper = true)
@EqualsAndHashCode(callSuper=false)
@AllArgsConstructor
public class LoadPriceDto  extends SubResponseDTO {

	private static final long serialVersionUID = 7689412198146361782L;

	private List<PriceDto> priceBreakUpList;
	private Integer demandPrice;
	private Integer demandAdvancePrice;
	private Integer vyomRate;
	private Integer advance;
	private Integer balance;
	private Integer convenienceFee;
	private Double advancePercentage;
	private Integer totalAmount;
	private Integer bonus;
	private String pricingRefNo;
	private String advanceAmountInfo;
	private Boolean dropdownEnabled;
	/**
	 * Starts as false through the no-args constructor; the all-args constructor instead takes
	 * whatever value is passed, null included.
	 */
	private Boolean isBrokerageApplicable=false;
}
