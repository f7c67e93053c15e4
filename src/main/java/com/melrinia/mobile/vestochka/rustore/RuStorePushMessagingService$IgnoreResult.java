/*
 * Function1 singleton used as the success callback of the unreceived-notification subscription;
 * the Unit it gets is dropped, since each item already reached the push handler inside the chain.
 */
package com.melrinia.mobile.vestochka.rustore;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class RuStorePushMessagingService$IgnoreResult extends Lambda implements Function1 {
    public static final RuStorePushMessagingService$IgnoreResult INSTANCE = new RuStorePushMessagingService$IgnoreResult();

    @Override
    public Object invoke(Object o) {
        invoke((Unit)o);
        return Unit.INSTANCE;
    }

    public final void invoke(Unit unit) {
    }

    RuStorePushMessagingService$IgnoreResult() {
        super(1);
    }
}
