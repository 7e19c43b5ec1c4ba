/*
 * Request body carrying one phone number besides the BaseRequestDTO fields; unlike
 * DriverKycDetailsRequestDto, the number carries no format constraint here.
 */
package com.telrenor.common.dto.request;

import com.telrenor.athena.base.dto.BaseRequestDTO;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
@EqualsAndHashCode(callSuper = true)
public class PhoneNumberDto extends BaseRequestDTO {

    private static final long serialVersionUID = 1L;

    private String phoneNumber;
}
