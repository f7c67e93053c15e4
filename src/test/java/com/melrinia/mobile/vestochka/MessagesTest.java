/*
 * Covers a sender's messages screen: reading, copying, deleting, selecting and complaining, plus
 * one direct test of NotificationAdapter's date headers. The screen tests share openMessages,
 * which binds, sends texts through the bank sender, pushes, and taps the senders-list row whose
 * last message is the last text sent. The view helpers read whatever is on screen at that moment
 * by id, so an assertion made after a tap sees that tap's result. oneDateHeaderPerDay builds the
 * adapter with no screen and tracks its change notifications in a two-slot array, to check that
 * what a list would lay out equals the adapter's count.
 */
package com.melrinia.mobile.vestochka;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Notification;
import android.content.ClipboardManager;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import app.common.DateUtils;
import app.common.MessageFormatter;
import app.notification3.NotificationAdapter;
import com.melrinia.mobile.vestochka.view.notification.activity.NotificationActivity;
import com.melrinia.mobile.vestochka.view.notificationprovider.activity.NotificationProviderActivity;
import com.melrinia.push.api.Service;
import device.Phone;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Jobs 18-20: a sender's messages, message actions, complain. */
public class MessagesTest extends AppTest {

    /** Job 18: the sender's messages oldest first under today's header, a link with its preview; one pushed while open shows up. */
    @Test
    public void readsMessagesAndSeesANewOneArrive() throws Exception {
        // The link points at an image on the test server, so the message gets a URL span and a
        // preview.
        String link = "Квитанция " + server.baseUrl() + "images/image.png";
        openMessages("9001180001", "Первое", link);
        assertScreen(NotificationActivity.class);
        assertTrue(phone.describe().contains("toolbar_content LinearLayout\n") && phone.describe().contains("\"Банк\""));
        assertEquals(Arrays.asList("Первое", link), texts("footer"));
        // Both messages sit in one card, so there is a single date header; header() reads it as
        // the card's first child.
        assertEquals(1, count("card_view"));
        // The header must show today's date in the app's medium format.
        assertEquals(MessageFormatter.INSTANCE.formatMediumDate(screen(), new Date()), header(0));
        Spanned linked = (Spanned) ((TextView) phone.find("footer", 1)).getText();
        assertEquals(1, linked.getSpans(0, linked.length(), URLSpan.class).length);
        assertEquals(1, count("image_view_preview"));
        // No notification titled with the opened sender may remain.
        for (Notification n : phone.notifications())
            assertNotEquals("opening clears the sender's notification", "Банк", String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TITLE)));

        // The third message is pushed while the messages screen is open.
        send("9001180001", "Третье");
        RecyclerView list = (RecyclerView) phone.find("recycler_view_provider_list", 0);
        // The list is scrolled to its end so that the newest row is laid out before the footers
        // are read.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        phone.settle();
        List<String> footers = texts("footer");
        assertEquals("Третье", footers.get(footers.size() - 1));
        // Four items: one date header and three messages.
        assertEquals(4, list.getAdapter().getItemCount());

        phone.back();
        assertScreen(NotificationProviderActivity.class);
        // The row is found by its last message and then walked up to the RecyclerView's direct
        // child, so the counter search stays inside that one row.
        View row = phone.find("text_view_last_message", texts("text_view_last_message").indexOf("Третье"));
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        List<View> counters = new ArrayList<>();
        Phone.collect(row, "counter_container", counters);
        assertTrue("opening marks the messages read", counters.isEmpty());
    }

    /** Job 19: tapping a message opens its menu: copy, and delete after the dialog. */
    @Test
    public void copiesAndDeletesAMessage() throws Exception {
        openMessages("9001190001", "Первое", "Второе", "Третье");
        // A tap on the first message opens its menu.
        phone.tap("footer", 0);
        phone.tap("text_view_copy", 0);
        ClipboardManager clipboard = (ClipboardManager) screen().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("Первое", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // Footer 2 is the third message.
        phone.tap("footer", 2);
        phone.tap("text_view_delete", 0);
        phone.tap("button1", 0);
        assertEquals(Arrays.asList("Первое", "Второе"), texts("footer"));
        phone.back();
        // The senders row now shows the newest remaining message.
        assertTrue(texts("text_view_last_message").contains("Второе"));
        assertFalse(texts("text_view_last_message").contains("Третье"));
    }

    /** Job 19: a long tap starts selection; two selected are deleted together; one can be opened as selectable text. */
    @Test
    public void selectsSeveralMessages() throws Exception {
        openMessages("9001190002", "Первое", "Второе", "Третье");
        // The long tap selects the first message and the plain tap adds the third; with two
        // selected, the edit item is absent.
        phone.longTap("footer", 0);
        phone.tap("footer", 2);
        assertEquals(0, count("menu_edit"));
        // Under the bank's dark header the selection bar's items are drawn like its count, readable on the bar.
        assertEquals(textColor("action_bar_title"), textColor("menu_delete"));
        phone.tap("menu_delete", 0);
        phone.tap("button1", 0);
        // Only the unselected middle message remains.
        assertEquals(Arrays.asList("Второе"), texts("footer"));

        // With a single message selected, edit opens it as selectable text.
        phone.longTap("footer", 0);
        phone.tap("menu_edit", 0);
        EditText text = (EditText) phone.find("edit_text_place_holder", 0);
        assertEquals("Второе", text.getText().toString());
        assertTrue(text.isTextSelectable());
    }

    /** Job 20: a complaint about a message is sent signed; the app says so and returns to the messages. */
    @Test
    public void complainsAboutAMessage() throws Exception {
        openMessages("9001200001", "Купите слона");
        phone.tap("footer", 0);
        phone.tap("text_view_title", 0);
        phone.type("edit_text_reason", "Реклама");
        phone.tap("button_complain", 0);
        assertEquals(screen().getString(R.string.send_complain_text_success), ShadowToast.getTextOfLatestToast());
        // After sending, the complaint form is gone and the message is still in the list.
        assertEquals(0, count("edit_text_reason"));
        assertEquals(Arrays.asList("Купите слона"), texts("footer"));
    }

    /**
     * Date headers: one before the first message of each day, kept for a new same-day message, dropped with its day's
     * messages; the list is told of each change, so the rows it counts are the adapter's.
     */
    @Test
    public void oneDateHeaderPerDay() {
        // today is 10:00 of the current day, so today + hour stays in that day, while today - 48 h
        // and today - 47 h fall at 10:00 and 11:00 two days earlier.
        long hour = 3_600_000L, today = DateUtils.INSTANCE.getTodayStartMillis() + 10 * hour;
        NotificationAdapter adapter = new NotificationAdapter();
        // rows[0] is the running count of rows the list was told about; rows[1] is set when a full
        // onChanged refresh has arrived since the last check.
        int[] rows = {0, 0};
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override public void onChanged() { rows[1] = 1; }
            @Override public void onItemRangeInserted(int at, int n) { rows[0] += n; }
            @Override public void onItemRangeRemoved(int at, int n) { rows[0] -= n; }
        });
        // Messages 1 and 2 share a day and get one header, and message 3 gets another: five rows
        // in all.
        adapter.addNotifications(Arrays.asList(text(1, today - 48 * hour), text(2, today - 47 * hour), text(3, today)), false);
        assertEquals(Arrays.asList(DATE, TEXT, TEXT, DATE, TEXT), types(adapter));
        assertEquals(adapter.getItemCount(), laidOut(rows, adapter));
        // Message 4 falls on message 3's day, so only a TEXT row is added and that day's header is
        // kept.
        adapter.addNotifications(Arrays.asList(text(4, today + hour)), false);
        assertEquals(Arrays.asList(DATE, TEXT, TEXT, DATE, TEXT, TEXT), types(adapter));
        assertEquals(adapter.getItemCount(), laidOut(rows, adapter));
        // Removing both messages of the older day must also drop its header, which leaves three
        // rows.
        adapter.removeNotification(1);
        adapter.removeNotification(2);
        assertEquals(Arrays.asList(DATE, TEXT, TEXT), types(adapter));
        assertEquals(adapter.getItemCount(), laidOut(rows, adapter));
    }

    /** The rows a list holds after its next layout: the reported insertions less removals, or after a full refresh the adapter's count. */
    private static int laidOut(int[] rows, NotificationAdapter adapter) {
        // After a full refresh the earlier deltas no longer apply; the flag is then cleared so the
        // next check counts only new events.
        if (rows[1] == 1) rows[0] = adapter.getItemCount();
        rows[1] = 0;
        return rows[0];
    }

    /**
     * The view type values that getItemViewType is expected to return for date rows and for
     * message rows.
     */
    private static final int DATE = 111, TEXT = 222;

    private static messaging.Notification text(long id, long date) {
        // The same date goes into every time slot, so the adapter groups the row by that day
        // whichever of them it reads.
        return new messaging.Notification(id, "p" + id, 1, "", date, date, 0, date, 0, 0, "text/plain");
    }

    private static List<Integer> types(NotificationAdapter adapter) {
        List<Integer> types = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) types.add(adapter.getItemViewType(i));
        return types;
    }

    private void openMessages(String number, String... messages) throws Exception {
        bindToSenders(number);
        send(number, messages);
        // The row is chosen by the last text sent, since that text becomes the sender's last
        // message.
        phone.tap("text_view_last_message", texts("text_view_last_message").indexOf(messages[messages.length - 1]));
    }

    private void send(String number, String... messages) throws Exception {
        try (Service bank = bank()) {
            for (String m : messages) bank.send("7" + number, m, "text/plain", true);
        }
        // A single push after all the sends delivers them together.
        phone.push();
    }

    private String header(int n) {
        // The date header is the card's first child.
        return ((TextView) ((ViewGroup) phone.find("card_view", n)).getChildAt(0)).getText().toString();
    }

    private int textColor(String id) {
        return ((TextView) phone.find(id, 0)).getCurrentTextColor();
    }

    private int count(String id) {
        return texts(id).size();
    }

    /** The texts of the views with this id now on the screen (dialog first), without waiting. */
    private List<String> texts(String id) {
        List<String> texts = new ArrayList<>();
        // Views that are not TextViews count as empty strings, so count() still counts them.
        for (View v : phone.all(id)) texts.add(v instanceof TextView ? ((TextView) v).getText().toString() : "");
        return texts;
    }
}
