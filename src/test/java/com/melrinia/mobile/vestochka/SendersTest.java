/*
 * Drives the senders list and its per-sender actions. The bank and shop senders send to the bound
 * number and the phone pushes; the test then reads rows, opens the long-tap action sheet through
 * action, and reads the status icons through icons. Blocking is checked against the server as
 * well: a blocked sender's send throws ServiceException. Statuses combine, so the order of actions
 * within a test matters.
 */
package com.melrinia.mobile.vestochka;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import android.view.View;
import com.melrinia.mobile.vestochka.view.notification.activity.NotificationActivity;
import com.melrinia.push.api.Service;
import com.melrinia.push.api.exception.ServiceException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.junit.Test;

/** Jobs 16-17: the senders list and sender actions. */
public class SendersTest extends AppTest {
    /**
     * The default sender's hello text, present after every binding.
     */
    private static final String HELLO = "Добро пожаловать! Здесь будут сообщения от ваших отправителей.";

    /** Job 16: every sender with its last message, date and unread count, oldest first; a tap opens its messages. */
    @Test
    public void listShowsSendersAndOpensOne() throws Exception {
        bindToSenders("9001160001");
        try (Service bank = bank(); Service shop = shop()) {
            bank.send("79001160001", "Ваш заказ готов", "text/plain", false);
            // Both bank messages count as unread, so the bank row shows the later text and 2.
            bank.send("79001160001", "Платёж зачислен", "text/plain", true);
            shop.send("79001160001", "Скидка 10%", "text/plain", false);
        }
        phone.push();
        assertEquals(Arrays.asList("Весточка", "Today", HELLO, "1"), row("Весточка"));
        assertEquals(Arrays.asList("Банк", "Today", "Платёж зачислен", "2"), row("Банк"));
        assertEquals(Arrays.asList("Магазин", "Today", "Скидка 10%", "1"), row("Магазин"));
        // Rows run oldest first: the hello, then the bank, then the shop, in sending order.
        assertEquals(Arrays.asList(0, 1, 2), Arrays.asList(rowIndex("Весточка"), rowIndex("Банк"), rowIndex("Магазин")));
        phone.tap("content_layout", rowIndex("Банк"));
        assertScreen(NotificationActivity.class);
        // The opened screen receives the bank's id, 1, as a Long extra.
        assertEquals(Long.valueOf(1), screen().getIntent().getExtras().get("senderId"));
    }

    /** Job 17: mute (no more system notifications), block on the server and back, clear history that stays cleared. */
    @Test
    public void muteBlockAndClearHistory() throws Exception {
        bindToSenders("9001170001");
        try (Service bank = bank(); Service shop = shop()) {
            bank.send("79001170001", "Ваш заказ готов", "text/plain", false);
            shop.send("79001170001", "Скидка 10%", "text/plain", false);
            phone.push();

            // The shop is muted before its second message: the row updates, but the notification
            // keeps the first text.
            action("Магазин", "linear_layout_volume_off");
            assertEquals(Collections.singletonList("image_view_volume_off"), icons("Магазин"));
            shop.send("79001170001", "Скидка 20%", "text/plain", false);
            phone.push();
            assertEquals("Скидка 10%", text(notificationFrom("Магазин")));
            assertEquals(Arrays.asList("Магазин", "Today", "Скидка 20%", "2"), row("Магазин"));
            assertEquals(Collections.singletonList("image_view_volume_off"), icons("Магазин"));

            // Blocking is recorded on the server, so a send from the blocked bank must throw.
            action("Банк", "linear_layout_block");
            assertEquals(Collections.singletonList("image_view_status_blocked"), icons("Банк"));
            try {
                bank.send("79001170001", "?", "text/plain", false);
                fail("the server did not record the block");
            } catch (ServiceException expected) {
            }
            // The same item unblocks, and the bank can send again.
            action("Банк", "linear_layout_block");
            assertEquals(Collections.emptyList(), icons("Банк"));
            bank.send("79001170001", "Снова на связи", "text/plain", false);
        }

        // The shop's history is cleared through the long-tap sheet and its confirmation dialog.
        phone.longTap("content_layout", rowIndex("Магазин"));
        phone.tap("linear_layout_clear_history", 0);
        phone.tap("button1", 0);
        // A cleared row holds only the name and an empty field.
        assertEquals(Arrays.asList("Магазин", ""), row("Магазин"));
        phone.launch();
        // The cleared state survives a relaunch, which fetches any missed messages.
        assertEquals(Arrays.asList("Магазин", ""), row("Магазин"));
        // The bank's unread count is 2: the first message and the one sent after unblocking, since
        // the send made while blocked threw.
        assertEquals(Arrays.asList("Банк", "Today", "Снова на связи", "2"), row("Банк"));
        phone.tap("content_layout", rowIndex("Магазин"));
        try {
            // find throws IllegalArgumentException when no footer is shown, which is the expected
            // path here.
            phone.find("footer", 0);
            fail("the cleared history came back");
        } catch (IllegalArgumentException cleared) {
        }
    }

    /** Job 17: mute and block combine, ads block and unblock; a block the server refuses leaves the status as it was. */
    @Test
    public void statusTransitionsAndFailedBlock() throws Exception {
        bindToSenders("9001170002");
        try (Service bank = bank()) {
            bank.send("79001170002", "Ваш заказ готов", "text/plain", false);
        }
        phone.push();
        action("Банк", "linear_layout_volume_off");
        // Blocking a muted sender shows only the blocked icon; unblocking brings the mute icon
        // back, so the mute was kept underneath.
        action("Банк", "linear_layout_block");
        assertEquals(Collections.singletonList("image_view_status_blocked"), icons("Банк"));
        action("Банк", "linear_layout_block");
        assertEquals(Collections.singletonList("image_view_volume_off"), icons("Банк"));
        action("Банк", "linear_layout_volume_off");
        assertEquals(Collections.emptyList(), icons("Банк"));
        action("Банк", "linear_layout_block_ad");
        assertEquals(Collections.singletonList("image_view_add_off"), icons("Банк"));
        action("Банк", "linear_layout_block_ad");
        assertEquals(Collections.emptyList(), icons("Банк"));

        // the number is bound again elsewhere: the server no longer knows this phone's client
        bindElsewhere("79001170002");
        // The server refuses this block, so the row's icons stay empty.
        action("Банк", "linear_layout_block");
        assertEquals(Collections.emptyList(), icons("Банк"));
    }

    /** Job 17 from a sender's messages screen: its overflow reads the status when it opens, so mute and ads block both stay. */
    @Test
    public void actionsFromTheMessagesMenuCombine() throws Exception {
        bindToSenders("9001170003");
        try (Service bank = bank()) {
            bank.send("79001170003", "Ваш заказ готов", "text/plain", false);
        }
        phone.push();
        phone.tap("content_layout", rowIndex("Банк"));
        phone.menu("action_mute");
        phone.menu("action_block_ad");
        phone.back();
        // Both icons show after returning, in the order icons checks them.
        assertEquals(Arrays.asList("image_view_volume_off", "image_view_add_off"), icons("Банк"));
    }

    private Service shop() throws Exception {
        return new Service.Builder().auth("shop", "shop-password").target(server.baseUrl()).build();
    }

    /** Long tap on the sender's row, then the item of the actions sheet. */
    private void action(String sender, String item) {
        phone.longTap("content_layout", rowIndex(sender));
        phone.tap(item, 0);
    }

    private List<String> icons(String sender) {
        // The row is content_layout's parent, which holds the three status icons.
        View row = (View) phone.find("content_layout", rowIndex(sender)).getParent();
        List<String> shown = new ArrayList<>();
        for (String id : new String[] {"image_view_volume_off", "image_view_add_off", "image_view_status_blocked"}) {
            // The ids are resolved by name at run time from the row's own package.
            int res = row.getResources().getIdentifier(id, "id", row.getContext().getPackageName());
            if (row.findViewById(res).getVisibility() == View.VISIBLE) shown.add(id);
        }
        return shown;
    }

    private static String text(android.app.Notification n) {
        return n.extras.getCharSequence(android.app.Notification.EXTRA_TEXT).toString();
    }
}
