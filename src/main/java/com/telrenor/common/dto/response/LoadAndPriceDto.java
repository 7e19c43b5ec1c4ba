/*
 * Pairs a demand id with its LoadPriceDto; Lombok gives accessors, both constructors and
 * field-wise equality.
 */
package com.telrenor.common.dto.response;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * One load with its price.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class LoadAndPriceDto implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long demandId;
    private LoadPriceDto loadPrice;
}
