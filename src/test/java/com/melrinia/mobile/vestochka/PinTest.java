/*
 * Exercises the PIN screens through the UI: setting a PIN with its confirmation and fingerprint
 * offer, the validator's refusals, unlocking at start, confirming by PIN from settings, and the
 * inactivity lock. Tests start either from bind, which leaves the app on the set-PIN screen, or
 * from bindWithPin, after which 1357 is the accepted PIN. Results are read from the PIN fields,
 * the latest toast, the current screen and the stored settings.
 */
package com.melrinia.mobile.vestochka;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import app.security.SecuritySettings;
import com.melrinia.mobile.vestochka.view.custom.PinInput;
import com.melrinia.mobile.vestochka.view.notificationprovider.activity.NotificationProviderActivity;
import com.melrinia.mobile.vestochka.view.pin.ConfirmByPinActivity;
import com.melrinia.mobile.vestochka.view.pin.EnterPinActivity;
import com.melrinia.mobile.vestochka.view.pin.SetPinActivity;
import com.melrinia.mobile.vestochka.view.settings.SettingsActivity;
import device.Phone;
import java.time.Duration;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import pin.SharedPreferencesPinStorage;

/** Jobs 7-10: set a PIN, unlock with it or a finger, confirm by PIN, inactivity lock. */
public class PinTest extends AppTest {

    private String pinField(String id) {
        // The value is the digits typed into that field so far.
        return ((PinInput) phone.find(id, 0)).getValue();
    }

    /** Job 7: four digits, backspace, the same four again, the fingerprint offer, the senders list. */
    @Test
    public void setPinOffersFingerprintAndOpensSenders() {
        bind("9007000001");
        // 1356 fills the first field, and entry moves on to the confirmation field.
        typePin("1356");
        phone.tap("btn_backspace", 0); // the confirmation is empty: back to the first field, last digit gone
        assertEquals("135", pinField("first_pin_input"));
        // Typing 7 completes 1357 in the first field; the next 1357 confirms it.
        typePin("7");
        typePin("1357");
        // A matching pair brings up the fingerprint offer before the list opens.
        assertNotNull(phone.dialog());
        phone.tap("button1", 0); // yes, use the fingerprint
        assertScreen(NotificationProviderActivity.class);
        SecuritySettings settings = new SecuritySettings(Phone.app());
        assertEquals("1357", new SharedPreferencesPinStorage(Phone.app()).getPin());
        // Accepting the fingerprint turns on all four security settings.
        assertTrue(settings.isUseCode() && settings.isUseCodeForEnter() && settings.isUseCodeForConfirm() && settings.isUseFingerprint());
    }

    /** PinValidator's rules: each refused pair clears both fields and says why. */
    @Test
    public void weakOrMismatchedPinsAreRefused() {
        bind("9007000002");
        // Each case holds the first entry, the confirmation and the expected toast: three equal
        // pairs break a digit rule, and the last pair differs only in its final digit.
        String[][] cases = {
            {"4444", "4444", "The code must not consist of identical digits"},
            {"3456", "3456", "The code must not be an ascending sequence of digits"},
            {"8765", "8765", "The code must not be a descending sequence of digits"},
            {"1357", "1358", "The codes do not match"},
        };
        for (String[] c : cases) {
            typePin(c[0]);
            typePin(c[1]);
            assertEquals(c[2], ShadowToast.getTextOfLatestToast());
            assertScreen(SetPinActivity.class);
            // Both fields are empty after each refusal, so the next case starts again from the
            // first field.
            assertEquals("", pinField("first_pin_input"));
            assertEquals("", pinField("second_pin_input"));
        }
    }

    /** Job 8: at the next start the PIN is asked; a wrong one is refused and cleared, the right one lets in. */
    @Test
    public void nextStartAsksPin() {
        bindWithPin("9007000003");
        // launch starts the app again, as at a next start.
        phone.launch();
        assertScreen(EnterPinActivity.class);
        typePin("1358");
        assertEquals("Wrong code", ShadowToast.getTextOfLatestToast());
        // The wrong PIN is cleared so the next one is typed from scratch.
        assertEquals("", pinField("pin_input"));
        assertScreen(EnterPinActivity.class);
        typePin("1357");
        assertScreen(NotificationProviderActivity.class);
    }

    /** Job 8: with the fingerprint accepted at setup, the enrolled finger unlocks. */
    @Test
    public void fingerUnlocks() {
        bind("9007000004");
        typePin("1357");
        typePin("1357");
        // button1 accepts the fingerprint offer, which the finger unlock below needs.
        phone.tap("button1", 0);
        phone.launch();
        assertScreen(EnterPinActivity.class);
        phone.finger();
        assertScreen(NotificationProviderActivity.class);
    }

    /** Job 9: confirm by PIN as settings' "change code" uses it: cancel returns nothing, a wrong PIN is refused, the right one returns OK. */
    @Test
    public void confirmByPinReturnsItsResult() {
        bindWithPin("9007000005");
        phone.menu("action_settings");
        tapText("Change code");
        assertScreen(ConfirmByPinActivity.class);
        // Cancel returns to settings without going on to set a new code.
        phone.tap("btn_cancel", 0);
        assertScreen(SettingsActivity.class);
        tapText("Change code");
        typePin("1111");
        assertEquals("Wrong code", ShadowToast.getTextOfLatestToast());
        assertScreen(ConfirmByPinActivity.class);
        typePin("1357");
        // The right PIN lets settings go on to the set-PIN screen.
        assertScreen(SetPinActivity.class);
    }

    /** Job 10: after the idle time the app goes back to the start with the time-out message and asks the PIN. */
    @Test
    public void inactivityLocks() {
        bindWithPin("9007000006");
        // Two idle minutes do not yet lock the app; two more, four in all, do.
        phone.waitFor(Duration.ofMinutes(2));
        assertScreen(NotificationProviderActivity.class);
        phone.waitFor(Duration.ofMinutes(2));
        assertEquals("The session ended after a period of inactivity", ShadowToast.getTextOfLatestToast());
        assertScreen(EnterPinActivity.class);
    }
}
