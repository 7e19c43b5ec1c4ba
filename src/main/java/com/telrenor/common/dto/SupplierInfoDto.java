/*
 * Jackson DTO with no fields of its own; ignoreUnknown lets any JSON object be read into it
 * without failing.
 */
package com.telrenor.common.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

import lombok.Data;

/**
 * The base of DriverInfoDto.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Data
public class SupplierInfoDto implements Serializable {

    private static final long serialVersionUID = 1L;
}
