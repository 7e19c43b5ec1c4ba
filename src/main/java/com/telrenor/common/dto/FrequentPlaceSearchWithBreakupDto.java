/*
 * Jackson DTO with no fields of its own; because of ignoreUnknown, any JSON object can be read
 * into it without error.
 */
package com.telrenor.common.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

import lombok.Data;

/**
 * One start point of a FrequentSearchResponseDto.
 */
@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class FrequentPlaceSearchWithBreakupDto implements Serializable {

  private static final long serialVersionUID = 1L;
}
