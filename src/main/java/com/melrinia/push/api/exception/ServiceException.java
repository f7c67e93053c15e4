/*
 * Checked base of the push API's error types, carrying only a message.
 */
package com.melrinia.push.api.exception;

public class ServiceException extends Exception {

    public ServiceException(String message) {
        super(message);
    }
}
