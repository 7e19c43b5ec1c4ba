package com.telrenor.client.request;

/**
 * The kind of user information in a SupplyUserCreatedDTO. No code names a constant.
 */
public enum UserInfoEnum {
}
