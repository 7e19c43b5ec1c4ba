/*
 * Stand-in for the base library that the client services were written against (not served by any
 * registry): only the members that the built code uses.
 */
package com.telrenor.athena.base.exception;

public enum TransportErrorCodes {
    INPUT_MISSING,
    REQUEST_TYPE_ERROR_EXCEPTION
}
