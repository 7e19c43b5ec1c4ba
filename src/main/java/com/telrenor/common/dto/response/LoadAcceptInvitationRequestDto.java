/*
 * Request body for accepting a load invitation, carrying only the phone number to validate.
 */
package com.telrenor.common.dto.response;

import com.telrenor.athena.base.dto.BaseRequestDTO;

import javax.validation.constraints.NotNull;
import javax.validation.constraints.Pattern;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
@NoArgsConstructor
@AllArgsConstructor
public class LoadAcceptInvitationRequestDto extends BaseRequestDTO {

    private static final long serialVersionUID = -3437391755432617873L;

    /**
     * Accepts exactly ten digits starting with 6 to 9, so 9000000000 passes and 5000000000 fails
     * with PHONE_NUMBER_INVALID.
     */
    @NotNull
    @Pattern(regexp ="^[6-9]\\d{9}$", message = "PHONE_NUMBER_INVALID")
    private String phoneNumber;
}
