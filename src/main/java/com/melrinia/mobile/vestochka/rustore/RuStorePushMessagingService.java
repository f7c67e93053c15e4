/*
 * RuStore push service that receives error lists, messages and token updates through the base
 * class callbacks r, s and t. A message is logged, then forwarded to PushProcessingIntentService
 * only if RuStore is the configured provider, notifications are enabled and both push_id and id
 * are non-empty. A new token, under the same provider check, queues SaveUnreceivedTask through
 * PushApp, which loads unreceived notifications and feeds each to a PushHandler. Dagger fills both
 * use-case fields in onCreate, and the handler is built lazily from one of them, so none of this
 * may run before injection.
 */
package com.melrinia.mobile.vestochka.rustore;

import ad.k_2;
import ad.l_2;
import ad.o_2;

import android.content.Context;

import com.melrinia.mobile.vestochka.PushApp;
import com.melrinia.mobile.vestochka.firebase.PushProcessingIntentService;

import config.AppConfig;
import config.PushProvider;

import dagger.Lazy;
import dagger.android.AndroidInjection;

import ext.LoggingKt;
import ext.RxKt;

import fd.d_2;

import java.util.List;

import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import push.PushHandler;

import usecase.GetUnreceivedNotificationsUseCase;
import usecase.ProcessReceivedPushUseCase;
import usecase.SingleUseCase;

import util.Logger;
import util.NotificationUtils;

public final class RuStorePushMessagingService extends fh.a_2 {
    /**
     * Set by AndroidInjection in onCreate and read only through its getter, which throws while it
     * is still null; the dagger.Lazy defers building the use case until get().
     */
    public Lazy<GetUnreceivedNotificationsUseCase> getUnreceivedNotificationsUseCase;
    public Lazy<ProcessReceivedPushUseCase> processReceivedPushUseCase;

    /**
     * Built by HandlerFactory on first getValue(); that reads processReceivedPushUseCase, so first
     * access must come after onCreate injection.
     */
    private final kotlin.Lazy pushHandler;

    public RuStorePushMessagingService() {
        this.pushHandler = LazyKt.lazy(new HandlerFactory());
    }

    private final PushHandler getHandler() {
        return (PushHandler)pushHandler.getValue();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Injection follows super.onCreate so the fields are set before any callback reaches the
        // getters, which throw on null.
        AndroidInjection.inject(this);
    }

    @Override
    public void r(List<? extends dh.a_2> errors) {
        Intrinsics.checkNotNullParameter(errors, "errors");
        // RuStoreErrorHandler gets the whole list in one call before the per-error loop runs.
        RuStoreErrorHandler.INSTANCE.handle(errors);
        for (dh.a_2 error : errors) {
            LoggingKt.getTag(this);
        }
    }

    @Override
    public void s(eh.b_2 message) {
        Intrinsics.checkNotNullParameter(message, "message");
        super.s(message);
        final String pushIdValue = (String)message.a().get("push_id");
        // A missing key becomes an empty string, so absent and empty count the same below; a
        // payload with push_id but no id gets id "" and is not forwarded.
        final String pushId = pushIdValue != null ? pushIdValue : "";
        final String idValue = (String)message.a().get("id");
        final String id = idValue != null ? idValue : "";

        LoggingKt.getTag(this);
        new StringBuilder()
                .append("Получено сообщение от RuStore [ messageId=")
                .append(message.b())
                .append(", pushId=")
                .append(pushId)
                .append(", id=")
                .append(id)
                .append(" ]");
        // The info log carries the RuStore message id from b() alongside both payload values.
        Logger.INSTANCE.info("Получено сообщение от RuStore [ messageId=" + message.b() + ", pushId=" + pushId + ", id=" + id + " ]");

        // drop incoming message if push notifications channel isn't selected
        if (AppConfig.pushProvider != PushProvider.RUSTORE) {
            LoggingKt.getTag(this);
            return;
        }

        // drop incoming message if notifications are disabled
        final NotificationUtils notificationChecker = NotificationUtils.INSTANCE;
        final Context applicationContext = getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
        // Checked against the application context after the provider check; when notifications are
        // disabled the reason is logged and the message is dropped.
        if (!notificationChecker.areNotificationsEnabled(applicationContext)) {
            LoggingKt.getTag(this);
            Logger.INSTANCE.info("Уведомления на устройстве запрещены");
            return;
        }

        // drop incoming message if push id or id is missing
        if (!pushId.isEmpty() && !id.isEmpty()) {
            // Processing continues in PushProcessingIntentService, started with this service as
            // context and both ids.
            PushProcessingIntentService.Companion.start(this, pushId, id);
        } else {
            LoggingKt.getTag(this);
        }
    }

    @Override
    public void t(String token) {
        Intrinsics.checkNotNullParameter(token, "token");
        super.t(token);
        LoggingKt.getTag(this);
        new StringBuilder()
                .append("Получен новый токен от RuStore: token=")
                .append(token);
        // Only the arrival of a token is logged at info level; the token value is not passed to
        // Logger.
        Logger.INSTANCE.info("Получен новый токен от RuStore");

        // drop notification token if push notifications channel isn't selected
        if (AppConfig.pushProvider != PushProvider.RUSTORE) {
            LoggingKt.getTag(this);
            return;
        }

        // The task is handed to PushApp.runWhenReady instead of running inline; the token itself
        // is not passed on.
        PushApp.Companion.getInstance().runWhenReady(new SaveUnreceivedTask());
    }

    /**
     * Static accessor that lets HandleNotification, a separate class, reach the private lazy
     * handler; calling it may create the handler.
     */
    public static final PushHandler handlerOf(RuStorePushMessagingService service) {
        return service.getHandler();
    }

    /**
     * Initializer for pushHandler: it takes the use case from its dagger.Lazy and wraps it in a
     * new PushHandler, throwing if injection has not happened yet.
     */
    private final class HandlerFactory extends Lambda<PushHandler> implements Function0<PushHandler> {
        @Override
        public final PushHandler invoke() {
            ProcessReceivedPushUseCase processUseCase = (ProcessReceivedPushUseCase)getProcessReceivedPushUseCase().get();
            Intrinsics.checkNotNullExpressionValue(processUseCase, "get(...)");
            return new PushHandler(processUseCase);
        }

        HandlerFactory() {
            super(0);
        }
    }

    // Loads notifications that were not received earlier and hands each one to the push handler
    private final class SaveUnreceivedTask extends Lambda implements Function0 {

        public final void execute() {
            GetUnreceivedNotificationsUseCase unreceivedUseCase = (GetUnreceivedNotificationsUseCase)getUnreceivedNotificationsUseCase().get();
            Intrinsics.checkNotNullExpressionValue(unreceivedUseCase, "get(...)");
            // Runs the use case with its first parameter left at its default; the returned o_2 is
            // the source of the chain below.
            o_2 unreceived = SingleUseCase.execute$default((SingleUseCase)unreceivedUseCase, null, 1, null);
            final Function1 toObservable = RuStorePushMessagingService$FlattenNotifications.INSTANCE;
            // Each loaded list goes through FlattenNotifications, so the next stage gets single
            // notifications.
            k_2 mapped = unreceived.o(value -> (l_2)toObservable.invoke(value));
            final Function1 handleNotification = new RuStorePushMessagingService$HandleNotification(RuStorePushMessagingService.this);
            // Every item reaches the push handler inside this mapping step; the Unit results carry
            // no data.
            k_2 prepared = mapped.i(value -> (Unit)handleNotification.invoke(value));
            Intrinsics.checkNotNullExpressionValue(prepared, "map(...)");
            k_2 purged = RxKt.applySchedulers(prepared);
            final Function1 onSuccess = RuStorePushMessagingService$IgnoreResult.INSTANCE;
            d_2 saveSuccess = value -> onSuccess.invoke(value);
            final Function1 onError = RuStorePushMessagingService$IgnoreError.INSTANCE;
            // Both callbacks given to n ignore their input, so a failure in loading or handling
            // leaves no trace here.
            purged.n(saveSuccess, value -> onError.invoke(value));
        }

        SaveUnreceivedTask() {
            super(0);
        }

        @Override
        public Object invoke() {
            execute();
            return Unit.INSTANCE;
        }
    }

    /**
     * Throws Kotlin's uninitialized-property exception while the field is null, that is, before
     * onCreate injection.
     */
    public final Lazy<GetUnreceivedNotificationsUseCase> getUnreceivedNotificationsUseCase() {
        Lazy<GetUnreceivedNotificationsUseCase> unreceived = this.getUnreceivedNotificationsUseCase;
        if (unreceived != null) {
            return unreceived;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("getUnreceivedNotificationsUseCase");
            return null;
        }
    }

    public final Lazy<ProcessReceivedPushUseCase> getProcessReceivedPushUseCase() {
        Lazy<ProcessReceivedPushUseCase> processReceived = this.processReceivedPushUseCase;
        if (processReceived != null) {
            return processReceived;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("processReceivedPushUseCase");
            return null;
        }
    }
}
