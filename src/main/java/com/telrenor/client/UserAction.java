package com.telrenor.client;

/**
 * What a user did with a load (AcceptLoadDTO). No code names a constant.
 */
public enum UserAction {
}
