/*
 * Drives the settings screen through the phone helper. Each test binds a device with a PIN, opens
 * settings from the senders list's menu and taps items by their English labels. It then checks
 * both the screen that follows and the flags that SecuritySettings reads back. Turning the code
 * off, changing it and flipping the entry switch all pass through a PIN screen first, and a later
 * phone.launch() shows whether the start asks for the code. The language test changes the shared
 * LocaleManager, so backToEnglish must run after every test or later tests would not find their
 * English labels.
 */
package com.melrinia.mobile.vestochka;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.security.SecuritySettings;
import com.melrinia.mobile.vestochka.view.bind.BindDeviceActivity;
import com.melrinia.mobile.vestochka.view.notificationprovider.activity.NotificationProviderActivity;
import com.melrinia.mobile.vestochka.view.pin.ConfirmByPinActivity;
import com.melrinia.mobile.vestochka.view.pin.EnterPinActivity;
import com.melrinia.mobile.vestochka.view.pin.SetPinActivity;
import com.melrinia.mobile.vestochka.view.settings.SettingsActivity;
import device.Phone;
import locale.AppLocale;
import locale.LocaleManager;
import org.junit.After;
import org.junit.Test;
import pin.SharedPreferencesPinStorage;

/** Jobs 11 and 12: the settings screen from the senders list's menu, and the language. */
public class SettingsTest extends AppTest {

    /**
     * Built anew on each call, so every assertion asks for the current settings instead of keeping
     * one object across steps.
     */
    private SecuritySettings settings() {
        return new SecuritySettings(Phone.app());
    }

    private void openSettings(String number) {
        // The tests below confirm with 1357, which is the PIN they rely on bindWithPin leaving
        // set.
        bindWithPin(number);
        phone.menu("action_settings");
        assertScreen(SettingsActivity.class);
    }

    /** Code off after the PIN is confirmed (the start then asks nothing), and on again with a new PIN. */
    @Test
    public void codeOffAndOn() {
        openSettings("9011000001");
        tapText("Use an access code");
        assertScreen(ConfirmByPinActivity.class);
        typePin("1357");
        assertScreen(SettingsActivity.class);
        assertFalse(settings().isUseCode());
        assertEquals("1234", new SharedPreferencesPinStorage(Phone.app()).getPin()); // the reset value
        // With the code off, the start goes straight to the senders list and shows no PIN screen.
        phone.launch();
        assertScreen(NotificationProviderActivity.class);

        phone.menu("action_settings");
        tapText("Use an access code");
        // With no code stored there is nothing to confirm, so turning the code on opens the set
        // screen, where the new PIN is typed twice.
        assertScreen(SetPinActivity.class);
        typePin("2468");
        typePin("2468");
        assertScreen(SettingsActivity.class);
        assertTrue(settings().isUseCode());
        phone.launch();
        // The start asks for the code again and takes only the new PIN.
        assertScreen(EnterPinActivity.class);
        typePin("2468");
        assertScreen(NotificationProviderActivity.class);
    }

    /** Change code: the old PIN, then the new one twice; the next start takes the new one. */
    @Test
    public void changeCode() {
        openSettings("9011000002");
        tapText("Change code");
        // The old PIN is typed before SetPinActivity appears.
        typePin("1357");
        assertScreen(SetPinActivity.class);
        typePin("2468");
        typePin("2468");
        assertScreen(SettingsActivity.class);
        phone.launch();
        typePin("2468");
        assertScreen(NotificationProviderActivity.class);
    }

    /** The code-for-entry switch changes only after the PIN is confirmed, and the start then follows it. */
    @Test
    public void switchAsksPinFirst() {
        openSettings("9011000003");
        tapText("Ask for the code on sign-in");
        assertScreen(ConfirmByPinActivity.class);
        // The switch still reads true while the confirm screen is open and after a cancel; only a
        // correct PIN changes it.
        assertTrue(settings().isUseCodeForEnter());
        phone.tap("btn_cancel", 0);
        assertTrue(settings().isUseCodeForEnter());
        tapText("Ask for the code on sign-in");
        typePin("1357");
        assertScreen(SettingsActivity.class);
        assertFalse(settings().isUseCodeForEnter());
        phone.launch();
        assertScreen(NotificationProviderActivity.class);
    }

    /** The agreement opens its URL in the system; exit ends the session and opens the bind screen. */
    @Test
    public void agreementAndExit() {
        openSettings("9011000004");
        tapText("User agreement");
        // The whole said log is the failure message, so a miss shows what the system was asked to
        // open.
        assertTrue(said.toString(), said.stream().anyMatch(l -> l.startsWith("system opens:") && l.endsWith("https://notify.example/agreement")));
        tapText("Exit");
        assertScreen(BindDeviceActivity.class);
    }

    /** Job 12: the coded languages are offered; picking one restarts the senders list in it. */
    @Test
    public void languageSwitchChangesTexts() {
        openSettings("9011000005");
        tapText("Language");
        String list = phone.describe();
        assertTrue(list, list.contains("Русский") && list.contains("English") && list.contains("Español"));
        tapText("Español");
        assertScreen(NotificationProviderActivity.class);
        // The string is read from the restarted screen, so it follows the newly chosen locale.
        assertEquals("Todavía no hay remitentes", screen().getString(R.string.sender_list_empty));
    }

    @After
    public void backToEnglish() {
        // LocaleManager.INSTANCE is shared by all tests, and they find items by English text.
        LocaleManager.INSTANCE.setLocale(AppLocale.EN);
    }
}
