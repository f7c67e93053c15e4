/*
 * Drives answering forms end to end: a sender built per test sends FeedbackRequest forms to a
 * bound number, the phone takes the push, the test taps the confirm screen's buttons, and the
 * sender then fetches the replies and checks their external ids and action codes. The PIN checks
 * depend on the static lastPinEntryTime field of ConfirmNotificationActivity, which the @Before
 * method resets through reflection and one test moves back in time. The form helper always builds
 * one content line and two choices with codes 1 and 2, and the reply assertions read those codes
 * back.
 */
package com.melrinia.mobile.vestochka;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;
import com.melrinia.mobile.vestochka.view.confirm.ConfirmNotificationActivity;
import com.melrinia.mobile.vestochka.view.notificationprovider.activity.NotificationProviderActivity;
import com.melrinia.mobile.vestochka.view.pin.EnterPinActivity;
import com.melrinia.push.api.Service;
import com.melrinia.push.api.bean.Actions;
import com.melrinia.push.api.bean.Content;
import com.melrinia.push.api.bean.FeedbackRequest;
import com.melrinia.push.api.bean.NotificationReply;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import org.junit.Before;
import org.junit.Test;

/** Job 21: answering forms (FeedbackRequest) sent by the sender library. */
public class FormTest extends AppTest {

    /** A new process: no PIN entered yet (the test JVM keeps the screen's static time). */
    @Before
    public void noPinEnteredYet() throws Exception {
        // A static field keeps its value from one test to the next in the same JVM, so without
        // this reset a PIN typed in one test could spare the next test's action from the PIN
        // prompt.
        lastPinEntry().setLong(null, 0L);
    }

    /**
     * Looks the field up by name on every call; if the field is renamed in the activity, this
     * throws NoSuchFieldException and every test fails in setup.
     */
    private static Field lastPinEntry() throws Exception {
        Field last = ConfirmNotificationActivity.class.getDeclaredField("lastPinEntryTime");
        // Access has to be forced because the field is not public; callers then pass null as the
        // instance because the field is static.
        last.setAccessible(true);
        return last;
    }

    /** Two forms in a row: each answer goes back signed, and the sender reads and decodes both. */
    @Test
    public void twoFormsAnsweredInARowReachTheSender() throws Exception {
        bindToSenders("9002100001");
        try (Service bank = sender(2101L, null)) {
            bank.send("79002100001", form(11, "Вход"));
            bank.send("79002100001", form(12, "Платёж"));
            // One push delivers both queued forms; the confirm screen shows the first one and
            // counts the one waiting behind it.
            phone.push();

            assertScreen(ConfirmNotificationActivity.class);
            String screen = phone.describe();
            // The screen description must hold the sender's name and the content line's label and
            // value, so the form's Content is rendered and not only its header.
            assertTrue(screen, screen.contains("\"Банк\"") && screen.contains("\"БИК\"") && screen.contains("\"044525219\""));
            assertEquals("Вход", text("tv_header"));
            // With two forms pending and the first on screen, the counter names the one still
            // waiting.
            assertEquals("1 document awaits confirmation", text("tv_confirm_doc_counter"));
            // Back does not leave the confirm screen while a form is still unanswered.
            phone.back();
            assertScreen(ConfirmNotificationActivity.class);

            // The main choice answers form 11 with code 1 and moves the screen on to form 12.
            phone.tap("btn_first_action", 0); // ПОДТВЕРДИТЬ
            assertEquals("Платёж", text("tv_header"));
            // On the last pending form the counter is empty.
            assertEquals("", text("tv_confirm_doc_counter"));
            phone.tap("btn_second_action", 0); // ОТМЕНИТЬ
            // Once the last form is answered, the app returns to the senders list.
            assertScreen(NotificationProviderActivity.class);

            // Replies arrive in the order they were given: index 0 is form 11 with code 1 from the
            // first button, and index 1 is form 12 with code 2 from the second.
            List<NotificationReply> replies = bank.requestReplies(false);
            assertEquals(2, replies.size());
            assertEquals(11, replies.get(0).getActionReply().getExternalId());
            assertEquals(1, replies.get(0).getActionReply().getActions().get(0).getActionCode());
            assertEquals(12, replies.get(1).getActionReply().getExternalId());
            assertEquals(2, replies.get(1).getActionReply().getActions().get(0).getActionCode());
        }
    }

    /** With code-for-confirm on, an action asks the PIN, unless it was entered within the last minute. */
    @Test
    public void actionAsksThePinUnlessEnteredWithinAMinute() throws Exception {
        // From here on, 1357 is the PIN that the confirm screen accepts.
        bindWithPin("9002100002");
        try (Service bank = sender(2102L, null)) {
            bank.send("79002100002", form(21, "Первый"));
            bank.send("79002100002", form(22, "Второй"));
            phone.push();
            // The first action on form 21 goes to the PIN screen; once the PIN is accepted, the
            // screen moves on to form 22.
            phone.tap("btn_first_action", 0);
            assertScreen(EnterPinActivity.class);
            typePin("1357");
            assertEquals("Второй", text("tv_header"));
            phone.tap("btn_first_action", 0); // within the minute: no PIN
            // Both answers reached the sender, although the PIN was typed only once.
            assertEquals(2, bank.requestReplies(false).size());

            // A minute on (the screen reads the host clock, which the device stand-in cannot move).
            lastPinEntry().setLong(null, ConfirmNotificationActivity.Companion.getLastPinEntryTime() - 61_000);
            // The stored entry time has just been moved 61 000 ms back, one second past the
            // minute, so the third form's action must ask for the PIN again.
            bank.send("79002100002", form(23, "Третий"));
            phone.push();
            phone.tap("btn_first_action", 0);
            assertScreen(EnterPinActivity.class);
            typePin("1357");
            // The earlier call already took the first two replies, and the test expects only the
            // new one, form 23, at index 0.
            assertEquals(23, bank.requestReplies(false).get(0).getActionReply().getExternalId());
        }
    }

    /** A form counts off the unread messages once, though its screen resumes again after the PIN: the two texts stay unread. */
    @Test
    public void formAnsweredBehindThePinCountsOffOnce() throws Exception {
        bindWithPin("9002100004");
        try (Service bank = sender(2104L, null)) {
            // Two plain texts go out before the form, so the sender's row has three unread
            // messages when the form is answered.
            bank.send("79002100004", "Текст А", "text/plain", false);
            bank.send("79002100004", "Текст Б", "text/plain", false);
            bank.send("79002100004", form(41, "Вход"));
            phone.push();
            // Cancel also asks for the PIN here; after the PIN screen closes, the confirm screen
            // resumes, and that resume must not count the form off a second time.
            phone.tap("btn_second_action", 0); // ОТМЕНИТЬ
            assertScreen(EnterPinActivity.class);
            typePin("1357");
            assertScreen(NotificationProviderActivity.class);
            // Row column 3 is the unread count: three messages less the answered form gives 2, and
            // a double count would show 1.
            assertEquals("2", row("Банк").get(3));
        }
    }

    /** A form whose valid time runs out shows the expiry state instead of its actions; Close dismisses it locally. */
    @Test
    public void expiredFormShowsExpiryAndClosesLocally() throws Exception {
        bindToSenders("9002100003");
        // The sender gets a life time of 60; the 61-second wait below goes one second past it.
        try (Service bank = sender(2103L, 60L)) {
            bank.send("79002100003", form(31, "Срочно"));
            phone.push();
            // Before expiry, the actions are shown.
            assertTrue(phone.find("btn_first_action", 0).isShown());

            phone.waitFor(Duration.ofSeconds(61));
            assertTrue(phone.find("tv_confirm_time_left", 0).isShown());
            // After expiry, the button row inside ll_actions is hidden, and the time-left view is
            // shown in its place.
            assertTrue(!phone.find("ll_actions", 0).findViewById(R.id.ll_button).isShown());
            phone.tap("btn_close", 0);
            assertScreen(NotificationProviderActivity.class);
            // Close answers nothing, so the sender receives no reply.
            assertTrue(bank.requestReplies(false).isEmpty());
        }
    }

    /**
     * Each test passes its own instance id; lifeTime is a Long so that the tests without expiry
     * can pass null.
     */
    private Service sender(long instanceId, Long lifeTime) throws Exception {
        return new Service.Builder().auth("bank", "bank-password").instanceId(instanceId).lifeTime(lifeTime)
                .target(server.baseUrl()).build();
    }

    /**
     * Every form carries the given header, one content line, a main choice with code 1 and a
     * second choice with code 2.
     */
    private static FeedbackRequest form(long externalId, String header) {
        return new FeedbackRequest().setExternalId(externalId)
                .setContent(new Content().setHeader(header).addLine("БИК", "044525219"))
                .setActions(new Actions().addMainChoice("ПОДТВЕРДИТЬ", 1).addChoice("ОТМЕНИТЬ", 2));
    }

    /**
     * Reads only the first view with this id.
     */
    private String text(String id) {
        return ((TextView) phone.find(id, 0)).getText().toString();
    }
}
