/*
 * Fixed-message ServiceException; catch it by type, not by message text.
 */
package com.melrinia.push.api.exception;

public class UnauthorizedException extends ServiceException {

    public UnauthorizedException() {
        super("unauthorized");
    }
}
