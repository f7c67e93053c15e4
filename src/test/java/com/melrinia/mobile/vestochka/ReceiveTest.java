package com.melrinia.mobile.vestochka;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Notification;
import android.widget.TextView;
import com.melrinia.push.api.Service;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

/** Jobs 13-15: receiving messages. */
public class ReceiveTest extends AppTest {

    /** Job 13: an encrypted text pushed to the bound phone is fetched, decrypted, stored and notified. */
    @Test
    public void pushedMessageIsStoredAndNotified() throws Exception {
        bindToSenders("9001130001");
        try (Service bank = bank()) {
            bank.send("79001130001", "Ваш заказ готов", "text/plain", true);
        }
        assertEquals(1, phone.push());
        Notification n = notificationFrom("Банк");
        assertEquals("Ваш заказ готов", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertTrue(texts("text_view_last_message").contains("Ваш заказ готов"));
    }

    private Notification notificationFrom(String sender) {
        for (Notification n : phone.notifications()) {
            if (sender.equals(String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TITLE)))) return n;
        }
        throw new AssertionError("no notification from " + sender + " in " + phone.notifications());
    }

    private List<String> texts(String id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; ; i++) {
            try {
                texts.add(((TextView) phone.find(id, i)).getText().toString());
            } catch (IllegalArgumentException end) {
                return texts;
            }
        }
    }
}
