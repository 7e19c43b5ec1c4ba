package com.telrenor.common.dto;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * The properties read from a KYC document: the holder's name and the date it is valid until.
 */
@ToString
@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
public class DocumentPropertiesDto implements Serializable {

    private static final long serialVersionUID = 1L;
    private String name;
    private Long validUpto;
}
