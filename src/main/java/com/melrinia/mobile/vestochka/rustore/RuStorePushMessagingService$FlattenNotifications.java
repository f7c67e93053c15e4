/*
 * Function1 singleton that takes the list of unreceived notifications and returns the result of
 * k_2.g over it, passed as an Iterable and typed l_2. SaveUnreceivedTask hands it to o() on the
 * loaded result, so the next stage, HandleNotification, is cast to single UnreceivedNotification
 * items, not the list.
 */
package com.melrinia.mobile.vestochka.rustore;

import ad.k_2;
import ad.l_2;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import usecase.UnreceivedNotification;

// Emits the loaded notifications one by one
final class RuStorePushMessagingService$FlattenNotifications extends Lambda implements Function1 {
    public static final RuStorePushMessagingService$FlattenNotifications INSTANCE = new RuStorePushMessagingService$FlattenNotifications();

    public final l_2<? extends UnreceivedNotification> invoke(List<UnreceivedNotification> it) {
        // A null list throws Kotlin's null-parameter exception here, before k_2.g is reached.
        Intrinsics.checkNotNullParameter(it, "it");
        return k_2.g((Iterable)it);
    }

    RuStorePushMessagingService$FlattenNotifications() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        // Untyped Function1 entry point; it casts to List, so an argument of any other type fails
        // with ClassCastException.
        return invoke((List)o);
    }
}
