/*
 * Carries one document page's number, URL and thumbnail URL. Builds these from DocumentDto objects
 * by copying those three values, either one at a time or across a list.
 */
package com.telrenor.common.dto;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

import org.apache.commons.collections.CollectionUtils;

@ToString
@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
@Builder
public class BaseDocumentDto implements Serializable {

    private static final long serialVersionUID = -7670850531111478015L;
    private Integer documentPageNum;
    private String url;
    private String thumbnailUrl;

    /**
     * The values go to the all-args constructor by position, in field declaration order, so
     * reordering the fields would swap the URL and the thumbnail URL.
     */
    public static BaseDocumentDto fromDocumentDto(DocumentDto documentDto) {
        return new BaseDocumentDto(documentDto.getDocumentPageNum(), documentDto.getUrl(), documentDto.getThumbnailUrl());
    }


    public static List<BaseDocumentDto> fromDocumentDtoList(List<DocumentDto> documentDtoList){
        // A null or empty input gives a new empty list, never null, so callers can iterate without
        // checks.
        if(CollectionUtils.isEmpty(documentDtoList)){
            return new ArrayList<>();
        }

        return documentDtoList.stream().map(documentDto -> {
            return fromDocumentDto(documentDto);
        }).collect(Collectors.toList());
    }


}
