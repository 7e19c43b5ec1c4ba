/*
 * Holds registration-certificate details (properties, numbers and a document list) on top of the
 * shared document-details fields, with Lombok-generated accessors and constructors.
 */
package com.telrenor.common.dto.response;

import com.telrenor.common.dto.BaseDocumentDto;
import com.telrenor.common.dto.DocumentPropertiesDto;

import java.util.List;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;
import lombok.experimental.FieldDefaults;

@FieldDefaults(level = AccessLevel.PRIVATE)
@Getter
@Setter
@AllArgsConstructor
@NoArgsConstructor
@ToString(callSuper = true)
public class RcDetailsResponseDto extends CommonDocumentDetailsDto {
	private DocumentPropertiesDto rcProperties;
	private String rcNumber;
	private String truckNumber;
	/**
	 * Because this field is static, one value is shared by every instance, and Lombok leaves it
	 * out of the generated getters, setters, constructor and toString.
	 */
	private static Boolean isMandatory = true;
	private List<BaseDocumentDto> documentDtoList;

}
