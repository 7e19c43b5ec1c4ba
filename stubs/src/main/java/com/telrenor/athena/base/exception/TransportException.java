/*
 * Stand-in for the base library that the client services were written against (not served by any
 * registry): only the members that the built code uses.
 */
package com.telrenor.athena.base.exception;

import lombok.Getter;

@Getter
public class TransportException extends Exception {

    private static final long serialVersionUID = 1L;

    private final TransportErrorCodes errorCode;

    public TransportException(String message, TransportErrorCodes errorCode) {
        super(message);
        this.errorCode = errorCode;
    }
}
