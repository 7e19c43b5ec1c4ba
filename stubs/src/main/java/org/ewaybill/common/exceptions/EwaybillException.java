/*
 * Stand-in for the e-way bill service's DTOs (not served by any registry): only the members that
 * the built code uses.
 */
package org.ewaybill.common.exceptions;

/**
 * The e-way bill service's checked exception; the client only declares it.
 */
public class EwaybillException extends Exception {

    private static final long serialVersionUID = 1L;
}
