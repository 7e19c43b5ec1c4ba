/*
 * Request body posted by blacklistUser, naming the supply user to blacklist with a reason, phone
 * number and name; Lombok generates accessors, toString and both constructors.
 */
package com.telrenor.client.request;

import com.telrenor.athena.base.dto.BaseRequestDTO;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@ToString
@Getter  @Setter  @NoArgsConstructor @AllArgsConstructor
public class UserBlacklistDto extends BaseRequestDTO {
	private Integer supplyUserId;
	private String blacklistReason;
	private String phoneNumber;
	private String name;

}
