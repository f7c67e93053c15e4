/*
 * Each test binds a different number against the shared server on a fresh phone. Success shows as
 * SetPinActivity on screen, a client id in the app's IdStore and pushes reaching the phone;
 * failure as the error view shown and BindDeviceActivity kept. app() reaches the running PushApp
 * and text() reads a view's text by id.
 */
package com.melrinia.mobile.vestochka;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;
import com.melrinia.mobile.vestochka.firebase.GenerateKeyService;
import com.melrinia.mobile.vestochka.view.bind.BindDeviceActivity;
import com.melrinia.mobile.vestochka.view.developer.DeveloperActivity;
import com.melrinia.mobile.vestochka.view.pin.SetPinActivity;
import device.Phone;
import java.time.Duration;
import org.junit.Test;

/** Jobs 3-6: binding the device, its keys, its push token and the developer screen. */
public class BindDeviceTest extends AppTest {

    /**
     * Jobs 3 to 5: bound with the code and the push token sent in S2; a new push token then reaches
     * the server (S3) signed by the key that S2 sent.
     */
    @Test
    public void bindsThePhoneAndSignsTheTokenUpdate() throws Exception {
        bind("9003110001");
        assertScreen(SetPinActivity.class);
        assertNotNull(app().getClientIdStorage().get());
        bank().send("79003110001", "hello", "text/plain", false);
        // One message sent, so phone.push() must report exactly one.
        assertEquals(1, phone.push());

        // The next message arrives only if the server took the new token, which ties this check to
        // the signed update.
        phone.newPushToken();
        bank().send("79003110001", "hello", "text/plain", false);
        assertEquals(1, phone.push());
    }

    /** Job 4: a key that is not ready when the code is complete: the code waits for the key-ready broadcast. */
    @Test
    public void codeWaitsForTheKeyReadyBroadcast() {
        phone.launch();
        phone.type("edit_text_phone_number", "9003110002");
        phone.tap("button_action", 0);
        // Clearing both stored keys between sending the number and typing the code leaves no key
        // when the code completes; commit writes them out at once.
        PreferenceManager.getDefaultSharedPreferences(Phone.app()).edit()
                .remove("PUBLIC_KEY").remove("PRIVATE_KEY").commit();
        phone.type("edit_text_otp", server.codeSentTo("79003110002"));
        // A disabled code field is how the wait shows.
        assertFalse(phone.find("edit_text_otp", 0).isEnabled());
        assertScreen(BindDeviceActivity.class);

        // Starting GenerateKeyService is what ends the wait, taking the screen on to
        // SetPinActivity.
        Phone.app().startService(new Intent(Phone.app(), GenerateKeyService.class));
        phone.settle();
        assertScreen(SetPinActivity.class);
    }

    @Test
    public void invalidPhoneIsRefused() {
        phone.launch();
        phone.type("edit_text_phone_number", "0003110003");
        phone.tap("button_action", 0);
        assertEquals(View.VISIBLE, phone.find("text_view_error", 0).getVisibility());
        // No code was ever sent, so the number was refused before any request.
        assertNull(server.codeSentTo("70003110003"));
        assertScreen(BindDeviceActivity.class);
    }

    @Test
    public void wrongCodeShowsTheErrorAndStays() {
        phone.launch();
        phone.type("edit_text_phone_number", "9003110004");
        phone.tap("button_action", 0);
        String code = server.codeSentTo("79003110004");
        // Changes only the first digit, to 2 if it was 1 and to 1 otherwise, so the code keeps its
        // length but is surely wrong.
        phone.type("edit_text_otp", (code.charAt(0) == '1' ? "2" : "1") + code.substring(1));
        assertEquals(View.VISIBLE, phone.find("text_view_error", 0).getVisibility());
        // Unlike the key wait, a wrong code leaves the field enabled.
        assertTrue(phone.find("edit_text_otp", 0).isEnabled());
        assertScreen(BindDeviceActivity.class);
        assertNull(app().getClientIdStorage().get());
    }

    /** Resend is locked for its wait, then asks for a new session whose code binds. */
    @Test
    public void resendAfterItsWaitOpensANewSession() {
        phone.launch();
        phone.type("edit_text_phone_number", "9003110005");
        phone.tap("button_action", 0);
        assertFalse(phone.find("resend_otp", 0).isEnabled());
        // 61 seconds must be enough for the lock to lift.
        phone.waitFor(Duration.ofSeconds(61));
        assertTrue(phone.find("resend_otp", 0).isEnabled());
        String first = server.codeSentTo("79003110005");
        phone.tap("resend_otp", 0);
        // The resend must give a different code, and that newer one is the one typed.
        assertNotEquals(first, server.codeSentTo("79003110005"));
        phone.type("edit_text_otp", server.codeSentTo("79003110005"));
        assertScreen(SetPinActivity.class);
    }

    /** Job 5: the server no longer knows the client (the phone was bound elsewhere): S3's 404 ends the session. */
    @Test
    public void tokenUpdateForAForgottenClientEndsTheSession() throws Exception {
        bind("9003110006");
        // Takes the number with its leading 7, the form the server uses.
        bindElsewhere("79003110006");
        // The callback does nothing, so any move off this screen comes from the app's own handling
        // of the server's answer.
        app().registerAndThen(() -> kotlin.Unit.INSTANCE);
        phone.settle();
        assertScreen(BindDeviceActivity.class);
        assertNull(app().getClientIdStorage().get());
    }

    /** Job 6. */
    @Test
    public void developerButtonOpensTheDeveloperScreen() {
        phone.launch();
        phone.tap("btn_developer_menu", 0);
        assertScreen(DeveloperActivity.class);
        // Compared with a fixed literal; the other two come from the package name and the app's
        // resources.
        assertEquals("1125963626", text("tv_sender_id"));
        assertEquals(Phone.app().getPackageName(), text("tv_vsk_app"));
        assertEquals(Phone.app().getString(R.string.gcm_defaultSenderId), text("tv_firebase_project_id"));
    }

    /**
     * Reads the first view with this id.
     */
    private String text(String id) {
        return ((TextView) phone.find(id, 0)).getText().toString();
    }

    private static PushApp app() {
        return PushApp.Companion.getInstance();
    }
}
