/*
 * Declares no fields, so Jackson reads any JSON object into an empty instance, ignoring every
 * property.
 */
package com.telrenor.client.request;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

import lombok.Data;

/**
 * One recommendation of a RecommendationListenerDto.
 */
@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class RecommendationDto implements Serializable {

	private static final long serialVersionUID = 1L;
}
