/*
 * Adds driving licence data to the common document details: properties, licence number, driver
 * phone and a list of documents.
 */
package com.telrenor.common.dto.response;

import com.telrenor.common.dto.BaseDocumentDto;
import com.telrenor.common.dto.DocumentPropertiesDto;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

@EqualsAndHashCode(callSuper = true)
@Data
@NoArgsConstructor
@AllArgsConstructor
@ToString(callSuper = true)
public class DlDetailsResponseDto extends CommonDocumentDetailsDto {
  
  private DocumentPropertiesDto dlProperties;
  private String licenseNumber;
  private String driverPhoneNumber;
  /**
   * Being static, it is shared by all instances and skipped by Lombok's accessors, constructor,
   * equals and toString and by Jackson.
   */
  private static Boolean isMandatory = true;
  private List<BaseDocumentDto> documentDtoList;
}
