package com.telrenor.client.response;

import com.telrenor.athena.base.dto.BaseResponseDTO;
import com.telrenor.common.dto.DocumentDto;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

/**
 * The reply to a document upload: the document as stored.
 */
@Data
@NoArgsConstructor
@EqualsAndHashCode(callSuper = true)
public class DocumentResponseDto extends BaseResponseDTO {

    private static final long serialVersionUID = 1L;

    private DocumentDto data;
}
