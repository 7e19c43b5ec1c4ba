/*
 * Carries one user's id, name and phone number; Lombok generates accessors, equals, hashCode,
 * toString and both constructors, arguments in field order.
 */
package com.telrenor.client.response;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * One user's id, name and phone number.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class UserDetailDto implements Serializable {

    private static final long serialVersionUID = 1L;

    private Integer userId;
    private String name;
    private String phoneNumber;
}
