/*
 * Receives Firebase Cloud Messaging callbacks and acts on them only while Manager.INSTANCE is
 * PushProcessingManager.FIREBASE. For a message, it takes push_id and id from the data payload and
 * logs them, then passes both to PushProcessingIntentService when notifications are enabled for
 * the app. For a new token, it starts a device-token request through ApiProvider, saves the
 * returned push key in TokenRepository and reloads PushApp. The subscription field ties onNewToken
 * to onDestroy: both call a() on the stored value, onNewToken before it starts a new request.
 */
package com.melrinia.mobile.vestochka.firebase;

import ad.o_2;

import android.content.Context;

import com.melrinia.mobile.vestochka.PushApp;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import dd.b_2;

import ext.TagExtensions;

import java.util.Map;

import kotlin.Unit;

import network.ApiProvider;

import push.Manager;
import push.PushProcessingManager;

import storage.TokenRepository;

import util.Logger;
import util.NotificationChecker;

import xd.a_2;

public final class FirebasePushMessagingService extends FirebaseMessagingService {
    private b_2 subscription;

    @Override
    public void onMessageReceived(RemoteMessage message) {
        // Either value is null when its key is missing; the nulls are still logged and passed on
        // to the intent service.
        String pushId = getValueAsString(message.getData(), "push_id");
        String notificationId = getValueAsString(message.getData(), "id");
        TagExtensions.getTag(this);
        String messageId = message.getMessageId();
        // Message is built but not output
        new StringBuilder()
                .append("\u041f\u043e\u043b\u0443\u0447\u0435\u043d\u043e \u0441\u043e\u043e\u0431\u0449\u0435\u043d\u0438\u0435 \u043e\u0442 Firebase: messageId=")
                .append(messageId).append(", pushId=").append(pushId).append(", id=").append(notificationId);
        Logger logger = Logger.INSTANCE;
        logger.info("\u041f\u043e\u043b\u0443\u0447\u0435\u043d\u043e \u0441\u043e\u043e\u0431\u0449\u0435\u043d\u0438\u0435 \u043e\u0442 Firebase: messageId="
                + message.getMessageId() + ", pushId=" + pushId + ", id=" + notificationId);

        // Проверка возможности обработать пуш-сообщение
        if (Manager.INSTANCE != PushProcessingManager.FIREBASE) {
            TagExtensions.getTag(this);
            return;
        }
        Context applicationContext = getApplicationContext();
        // This runs after the manager test, so the notification setting is not checked while
        // another push provider is active.
        if (!NotificationChecker.INSTANCE.isNotificationsEnabled(applicationContext)) {
            TagExtensions.getTag(this);
            logger.info("\u0423\u0432\u0435\u0434\u043e\u043c\u043b\u0435\u043d\u0438\u044f \u043d\u0430 \u0443\u0441\u0442\u0440\u043e\u0439\u0441\u0442\u0432\u0435 \u0437\u0430\u043f\u0440\u0435\u0449\u0435\u043d\u044b");
            return;
        }

        // Показ пуш-уведомления
        PushProcessingIntentService.Companion.start(this, pushId, notificationId);
    }

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        TagExtensions.getTag(this);
        // Message is built but not output
        new StringBuilder()
                .append("\u041f\u043e\u043b\u0443\u0447\u0435\u043d \u043d\u043e\u0432\u044b\u0439 \u0442\u043e\u043a\u0435\u043d \u043e\u0442 Firebase: token=")
                .append(token);
        Logger.INSTANCE.info("\u041f\u043e\u043b\u0443\u0447\u0435\u043d \u043d\u043e\u0432\u044b\u0439 \u0442\u043e\u043a\u0435\u043d \u043e\u0442 Firebase");

        // Проверка возможности регистрации токена
        if (Manager.INSTANCE != PushProcessingManager.FIREBASE) {
            TagExtensions.getTag(this);
            return;
        }

        // Запросить новый ключ для пуш-уведомлений и сохранить его
        b_2 current = subscription;
        // Calling a() on any earlier value before the field is replaced means the field holds only
        // the latest request's value.
        if (current != null) {
            current.a();
        }
        // registerDeviceToken takes no argument, so the key stored below is whatever the request
        // returns and not the token parameter; the Logger call above also leaves the token out.
        o_2 request = ApiProvider.INSTANCE.registerDeviceToken().y(a_2.a());
        subscription = request
                .s(pushKey -> {
                    // pushKey is cast to String, so a result of any other type fails the cast; the
                    // key is saved before PushApp reloads.
                    new TokenRepository(this).updateToken((String) pushKey);

                    // Обновить данные приложения
                    PushApp.load$default(PushApp.Companion.getInstance(), null, 1, null);
                    return Unit.INSTANCE;
                })
                .w(result -> NoOpFunction.INSTANCE.invoke(result), e -> {
                    TagExtensions.getTag(this);
                    Logger.INSTANCE.error("\u041e\u0448\u0438\u0431\u043a\u0430 \u043e\u0431\u043d\u043e\u0432\u043b\u0435\u043d\u0438\u044f \u0442\u043e\u043a\u0435\u043d\u0430 Firebase",
                            (Throwable) e);
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        b_2 current = subscription;
        if (current != null) {
            current.a();
        }
    }

    /**
     * Returns the value's toString for a key that is present, and null for a null map, a missing
     * key or a null value.
     */
    private <K> String getValueAsString(Map<? super K, ?> map, K key) {
        if (map != null) {
            Object value = map.get(key);
            if (value != null) {
                return value.toString();
            }
        }
        return null;
    }
}
