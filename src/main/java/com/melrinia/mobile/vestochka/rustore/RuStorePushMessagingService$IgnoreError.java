/*
 * Function1 singleton used as the error callback of the unreceived-notification subscription; it
 * drops the Throwable, so a failure there is neither logged nor rethrown, and invoke returns Unit.
 */
package com.melrinia.mobile.vestochka.rustore;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class RuStorePushMessagingService$IgnoreError extends Lambda implements Function1 {
    public static final RuStorePushMessagingService$IgnoreError INSTANCE = new RuStorePushMessagingService$IgnoreError();

    public final void onError(Throwable e) {
    }

    RuStorePushMessagingService$IgnoreError() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        onError((Throwable)o);
        return Unit.INSTANCE;
    }
}
