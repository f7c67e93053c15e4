/*
 * Opens the image viewer from a sender's messages and checks its menu actions. openImage binds a
 * number, sends a text and then an image from the bank, pushes, opens the bank's messages and taps
 * the image, so both tests start in the viewer. The first test saves the image and closes the
 * viewer. The second deletes the message through the confirmation dialog, then checks the store,
 * the message list and the sender's row.
 */
package com.melrinia.mobile.vestochka;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import app.notification.store.NotificationStore;
import com.melrinia.mobile.vestochka.view.notification.activity.DetailsImageActivity;
import com.melrinia.mobile.vestochka.view.notification.activity.NotificationActivity;
import com.melrinia.push.api.Service;
import device.Phone;
import io.reactivex.schedulers.Schedulers;
import org.junit.Test;

/** Job 22: the image viewer. */
public class ImageTest extends AppTest {

    /** Tapping an image message shows the image fetched from the server; save puts it in the pictures and has them scanned; the close icon closes. */
    @Test
    public void imageMessageOpensAndIsSaved() throws Exception {
        openImage("9002200001");
        BitmapDrawable image = (BitmapDrawable) ((ImageView) phone.find("image", 0)).getDrawable();
        // A positive width shows that a bitmap was actually decoded, not merely that an ImageView
        // exists.
        assertTrue(image.getBitmap().getWidth() > 0);

        phone.menu("menu_save");
        assertEquals(1, phone.pictures().size());
        assertTrue(phone.pictures().get(0).length() > 0);
        // The scanner request is picked by its action from every broadcast the app sent; get()
        // fails the test if none was sent.
        Intent scan = shadowOf(Phone.app()).getBroadcastIntents().stream()
                .filter(i -> Intent.ACTION_MEDIA_SCANNER_SCAN_FILE.equals(i.getAction())).findFirst().get();
        assertEquals("the scanner gets the picture's own URI", "content://media/external/images/media/1", scan.getDataString());

        phone.tap("image_view_back", 0);
        assertScreen(NotificationActivity.class);
    }

    /** Delete asks first (Cancel keeps the message), then removes the message from the store and the list and closes the viewer; the sender's row shows the newest remaining text. */
    @Test
    public void deleteRemovesTheMessageAndClosesTheViewer() throws Exception {
        openImage("9002200002");
        phone.menu("menu_delete");
        // button2 is the dialog's negative button; button1 below is the positive one.
        phone.tap("button2", 0);
        assertScreen(DetailsImageActivity.class);

        phone.menu("menu_delete");
        phone.tap("button1", 0);
        assertScreen(NotificationActivity.class);
        assertTrue(phone.describe(), !phone.describe().contains("image_view_notification_message"));
        // The store is queried on the io scheduler and waited on; no image/png row may remain.
        assertTrue(NotificationStore.Companion.getInstance(phone.app()).getNotificationDao().getAllNotifications()
                .subscribeOn(Schedulers.io()).blockingGet().stream().noneMatch(n -> n.getMimeType().equals("image/png")));
        phone.back();
        // Row column 2 holds the last message; with the image gone, it is the earlier text.
        assertEquals("Текст", row("Банк").get(2));
    }

    /** From the start: an image message arrives, the person opens its sender and taps the image. */
    private void openImage(String number) throws Exception {
        bindToSenders(number);
        try (Service bank = bank()) {
            // The text goes first so that it is the newest remaining message once the image is
            // deleted.
            bank.send("7" + number, "Текст", "text/plain", false);
            bank.send("7" + number, "image.png", "image/png", true);
        }
        phone.push();
        // The row is chosen by the bank's position, because the list also holds other senders.
        phone.tap("content_layout", rowIndex("Банк"));
        phone.tap("image_view_notification_message", 0);
        assertScreen(DetailsImageActivity.class);
    }
}
