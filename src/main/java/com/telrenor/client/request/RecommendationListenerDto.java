/*
 * Holds a list of RecommendationDto entries and a demand metadata id on top of BasePubSubDto.
 * Jackson skips any unknown JSON fields when reading it.
 */
package com.telrenor.client.request;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.telrenor.athena.queue.dto.BasePubSubDto;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * Lombok generates the accessors and a no-arg constructor for Jackson. The all-args constructor
 * takes recommendations, then demandMetadataId, and toString also prints the inherited fields.
 */
@Getter
@Setter
@ToString(callSuper = true)
@EqualsAndHashCode
@AllArgsConstructor
@NoArgsConstructor
@JsonIgnoreProperties(ignoreUnknown = true)
public class RecommendationListenerDto extends BasePubSubDto {
	private List<RecommendationDto> recommendations;
	private Long demandMetadataId;
}
