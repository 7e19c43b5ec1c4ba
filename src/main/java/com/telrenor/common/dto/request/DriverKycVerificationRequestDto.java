package com.telrenor.common.dto.request;

import javax.validation.constraints.NotNull;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

/**
 * The driver's details to verify: the name and the driving licence number.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
@AllArgsConstructor
@NoArgsConstructor
public class DriverKycVerificationRequestDto extends DriverKycDetailsRequestDto {

    private static final long serialVersionUID = 1L;

    private String name;
    @NotNull
    private String dlNumber;
}
