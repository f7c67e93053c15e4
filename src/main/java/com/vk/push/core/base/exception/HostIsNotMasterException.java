/*
 * An IllegalStateException carrying a message and optionally a cause, both handed to the
 * superclass before being checked.
 */
package com.vk.push.core.base.exception;

import ne.p_2;

public final class HostIsNotMasterException extends IllegalStateException {
    public HostIsNotMasterException(String message) {
        super(message);
        p_2.f(message, "message");
    }

    public HostIsNotMasterException(String message, Throwable cause) {
        super(message, cause);
        p_2.f(message, "message");
        p_2.f(cause, "cause");
    }
}
