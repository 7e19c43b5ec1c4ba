/*
 * One titled amount; the amount is a boxed Integer, so it may be null, and it holds no fractional
 * part.
 */
package com.telrenor.common.dto.response;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * One line of a price break-up.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class PriceDto implements Serializable {

    private static final long serialVersionUID = 1L;

    private String title;
    private Integer amount;
}
