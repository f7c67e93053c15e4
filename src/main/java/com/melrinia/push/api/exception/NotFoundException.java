/*
 * A ServiceException with a fixed message; callers tell it apart by type.
 */
package com.melrinia.push.api.exception;

public class NotFoundException extends ServiceException {

    public NotFoundException() {
        super("recipient not found");
    }
}
