/*
 * Checks where phone.launch() lands for each stored state: nothing bound, bound without a PIN,
 * bound with a PIN, and Play Services missing. The last case ends in an error dialog that finishes
 * the screen. The notification test puts a sender row into the store and shows two message
 * notifications from different senders. It then opens one of them and checks that the screen it
 * opens is for that sender's id.
 */
package com.melrinia.mobile.vestochka;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import app.common.NotificationHelper;
import app.notification.store.NotificationStore;
import com.melrinia.mobile.vestochka.view.bind.BindDeviceActivity;
import com.melrinia.mobile.vestochka.view.notification.activity.NotificationActivity;
import com.melrinia.mobile.vestochka.view.pin.EnterPinActivity;
import com.melrinia.mobile.vestochka.view.pin.SetPinActivity;
import device.Phone;
import messaging.Sender;
import org.junit.Test;

/** Job 1: where the start sends the person; job 2: where a tap on a system notification does. */
public class StartRoutingTest extends AppTest {

    @Test
    public void freshInstallOpensBindScreen() {
        // Nothing is bound yet, so the start lands on the bind screen.
        phone.launch();
        assertScreen(BindDeviceActivity.class);
    }

    @Test
    public void boundDeviceWithoutPinOpensSetPin() {
        bind("9001110001");
        assertScreen(SetPinActivity.class);
    }

    /** A PIN stored as the PIN screens store it, code for entry on (its default): the start asks for it. */
    @Test
    public void pinWithCodeForEntryAsksForThePin() {
        bind("9001110003");
        PushApp.Companion.getInstance().getPinStorage().savePin("1357");
        phone.launch();
        assertScreen(EnterPinActivity.class);
    }

    @Test
    public void withoutPlayServicesTheErrorDialogsButtonEndsTheScreen() {
        // Removing the Play Services package makes the start show an error dialog; button1 is the
        // dialog's positive button, and a null activity means the screen has finished.
        shadowOf(Phone.app().getPackageManager()).deletePackage("com.google.android.gms");
        phone.launch();
        assertNotNull(phone.dialog());
        phone.tap("button1", 0);
        assertNull(phone.activity());
    }

    /** Job 2: with the app running and a PIN set, a sender's notification opens that sender's messages, also after another sender's came. */
    @Test
    public void notificationTapOpensTheSendersMessages() throws Exception {
        bind("9001110004");
        PushApp app = PushApp.Companion.getInstance();
        app.getPinStorage().savePin("1357");
        // The sender as a received message stores it; no unanswered forms (the database outlives a test).
        NotificationStore store = NotificationStore.Companion.getInstance(app);
        Thread t = new Thread(() -> {
            store.getNotificationDao().clearAll();
            store.getSenderDao().insertSender(
                    new Sender(1, "Bank", "hello", System.currentTimeMillis(), "1E88E5", "", -1, 1, "text/plain"));
        });
        // The thread is joined before the notifications are shown, so the cleared tables and the
        // sender row are already in place.
        t.start();
        t.join();
        NotificationHelper.INSTANCE.showMessageNotification(1, app, "hello", "Bank", "text/plain", 7, -100);
        // The second sender's notification comes later, so the tap finds Bank's notification by
        // its sender and not by its position.
        NotificationHelper.INSTANCE.showMessageNotification(2, app, "order", "Shop", "text/plain", 8, -100);
        phone.open(phone.notifications().indexOf(notificationFrom("Bank")));
        assertScreen(NotificationActivity.class);
        // The extra carries the id, 1, of the Sender row inserted above.
        assertEquals(1L, screen().getIntent().getLongExtra("senderId", -1));
    }
}
