/*
 * Request naming a driver by phone number; the number is checked only when bean validation runs on
 * the object.
 */
package com.telrenor.common.dto.request;

import com.telrenor.athena.base.dto.BaseRequestDTO;

import javax.validation.constraints.Pattern;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

/**
 * Names the driver whose KYC details are asked for.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
@EqualsAndHashCode(callSuper = true)
public class DriverKycDetailsRequestDto extends BaseRequestDTO {

    private static final long serialVersionUID = 1L;

    @Pattern(regexp = "^[6-9]\\d{9}$", message = "PHONE_NUMBER_INVALID")
    private String phoneNumber;
}
