/*
 * Carries one CRM document's KYC review data, with its value, status, error code, name and images;
 * null fields are left out of JSON and unknown incoming properties are ignored.
 */
package com.telrenor.common.dto.request;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.telrenor.athena.base.common.KYCStatus;
import com.telrenor.athena.base.dto.BaseRequestDTO;
import com.telrenor.common.dto.BaseDocumentDto;
import com.telrenor.common.supply.enums.KycErrorCode;

import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@AllArgsConstructor
@NoArgsConstructor
@ToString(callSuper = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
public class CrmDocumentDetailRequestDto extends BaseRequestDTO {

    private static final long serialVersionUID = 6986409546194055399L;
    /**
     * Raw document value; its meaning depends on the document named by name.
     */
    private String value;
    @ApiModelProperty(example = "PIC_NOT_CLEAR")
    private KycErrorCode errorCode;
    @ApiModelProperty(example = "ERRORS")
    private KYCStatus status;
    private String name;
    private String imageUrl;
    /**
     *  @deprecated -> This list is deprecated. Please use baseDocumentDtoList to store additional documents data
     */
    @Deprecated
    private List<String> imageUrls;
    /**
     * Holds the extra documents that replace imageUrls.
     */
    private List<BaseDocumentDto> baseDocumentDtoList;
}
