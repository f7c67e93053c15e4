/*
 * Function1 that takes one unreceived notification, splits it into its chat id and push id, and
 * passes both to the service's lazily built PushHandler with false as the last argument. It keeps
 * the service it was built with, so the handler used is the one that instance owns, and invoke
 * returns Unit.
 */
package com.melrinia.mobile.vestochka.rustore;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import usecase.UnreceivedNotification;

final class RuStorePushMessagingService$HandleNotification extends Lambda implements Function1 {
    final RuStorePushMessagingService service;

    public final void saveUnreceived(UnreceivedNotification unreceived) {
        Intrinsics.checkNotNullParameter(unreceived, "<name for destructuring parameter 0>");
        // component1 and component2 follow the notification's destructuring order, giving the long
        // first and the String second.
        long chatId = unreceived.component1();
        String pushId = unreceived.component2();
        // handlerOf may create the handler on first use, which needs the injected
        // processReceivedPushUseCase to be set already.
        RuStorePushMessagingService.handlerOf(service).handle(service, chatId, pushId, false);
    }

    RuStorePushMessagingService$HandleNotification(RuStorePushMessagingService service) {
        super(1);
        this.service = service;
    }

    @Override
    public Object invoke(Object o) {
        saveUnreceived((UnreceivedNotification)o);
        return Unit.INSTANCE;
    }
}
