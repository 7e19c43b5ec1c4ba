package com.telrenor.common.dto.response;

import com.telrenor.athena.base.common.KYCStatus;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * What every uploaded KYC document's details carry: its status and the server's message.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class CommonDocumentDetailsDto implements Serializable {

    private static final long serialVersionUID = 1L;

    private KYCStatus status;
    private String message;
}
