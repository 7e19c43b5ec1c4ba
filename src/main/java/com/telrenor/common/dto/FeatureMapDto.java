/*
 * Mutable bean describing one feature entry, built through the builder, the no-argument
 * constructor or the all-arguments constructor.
 */
package com.telrenor.common.dto;

import java.beans.ConstructorProperties;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@SuppressWarnings("serial")
@Builder
@Getter
@Setter
@AllArgsConstructor(onConstructor = @__(@ConstructorProperties({"id", "name", "iconUrl", "linkUrl", "system"})))
@NoArgsConstructor
@ToString
public class FeatureMapDto {

  private Integer id;
  private String name;
  private String iconUrl;
  private String linkUrl;
  private String system;

}
