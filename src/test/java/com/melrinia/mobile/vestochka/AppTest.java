/*
 * Base for the app's Robolectric tests, which drive the app through a Phone and check screens,
 * shown texts and notifications. The gateway server starts once per JVM and its base URL goes into
 * a system property before any test; before each test the database statics and the start flag are
 * cleared and a new Phone is built that copies what it reports into said. bind is the shared first
 * step that bindToSenders and bindWithPin continue from, while tapText, row and rowIndex search
 * the current screen's view tree.
 */
package com.melrinia.mobile.vestochka;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Notification;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import app.notification.store.NotificationStore;
import com.melrinia.mobile.vestochka.db.internal.NotificationDb;
import com.melrinia.mobile.vestochka.view.StartActivity;
import com.melrinia.push.api.Service;
import device.Phone;
import java.util.Map;
import java.util.Base64;
import java.security.KeyPairGenerator;
import java.nio.charset.StandardCharsets;
import java.net.URL;
import java.net.HttpURLConnection;
import java.io.OutputStream;
import java.io.InputStream;
import com.google.gson.Gson;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;
import pushgateway.PushGatewayServer;

/**
 * The real PushApp under Robolectric, on a device stand-in, against the push gateway stand-in on
 * loopback (one server for all test classes; the app reads its address from vestochka.api.url).
 */
@RunWith(AppTest.Runner.class)
public abstract class AppTest {
    /** Takes Apache httpclient (used by Service) from the class path, not android-all's old copy. */
    public static class Runner extends RobolectricTestRunner {
        public Runner(Class<?> testClass) throws InitializationError {
            super(testClass);
        }

        @Override
        protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
            // Starts from the parent's configuration for this test method, so every other setting
            // stays; only the org.apache.http exclusion is added.
            return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                    .doNotAcquirePackage("org.apache.http").build();
        }
    }

    protected static PushGatewayServer server;
    protected Phone phone;
    /** What the phone said (toasts, what the system opens). */
    protected final List<String> said = new ArrayList<>();

    @BeforeClass
    public static void startGateway() throws Exception {
        // A later test class finds the server set and reuses it, since nothing here stops or
        // clears it.
        if (server == null) {
            server = PushGatewayServer.start(0);
            // Set before the first test's @Before runs, so every app launch in the JVM sees the
            // same address.
            System.setProperty("vestochka.api.url", server.baseUrl());
        }
    }

    @Before
    public void newPhone() throws Exception {
        // A fresh install: the app keeps its Room database in statics that outlive one test.
        for (Class<?> holder : new Class<?>[] {NotificationDb.class, NotificationStore.class}) {
            Field db = holder.getDeclaredField("instance");
            db.setAccessible(true);
            // A null target works because the field is static; getDeclaredField throws if a holder
            // has no field named instance, which fails every test.
            db.set(null, null);
        }
        // Each line is echoed to stdout and kept in said; JUnit makes a new test object per test,
        // so said starts empty each time.
        phone = new Phone(server.baseUrl(), line -> {
            System.out.println(line);
            said.add(line);
        });
        // A new process: the start flag that routing reads is unset (the test JVM keeps statics).
        StartActivity.Companion.setStarted(false);
    }

    @After
    public void endProcess() {
        // Runs even after a failed test, so no phone outlives its test.
        phone.shutDown();
    }

    protected Activity screen() {
        return phone.activity();
    }

    protected void assertScreen(Class<? extends Activity> expected) {
        assertEquals(expected, screen().getClass());
    }

    /** A sender account of stubs/push-gateway.properties (id 1). */
    protected Service bank() throws Exception {
        return new Service.Builder().auth("bank", "bank-password").target(server.baseUrl()).build();
    }

    /** From a fresh install: binds the number (10 digits after +7) with the code the server sent. */
    protected void bind(String number) {
        phone.launch();
        phone.type("edit_text_phone_number", number);
        phone.tap("button_action", 0);
        // Codes are looked up by the number with a leading 7, the same 11-digit form bank().send
        // targets; typing the code is the last step, with no tap after it.
        phone.type("edit_text_otp", server.codeSentTo("7" + number));
    }

    /**
     * Binds the number and opens the senders list with the PIN that the app itself stores on reset
     * (PushApp's PinStorage.resetPin), without the PIN screens.
     */
    protected void bindToSenders(String number) {
        bind(number);
        PushApp.Companion.getInstance().pinStorage.resetPin();
        phone.launch();
    }

    /** The shown texts of the senders list row of this sender: name, date, last message, unread count. */
    protected List<String> row(String sender) {
        List<String> texts = new ArrayList<>();
        // Collects from the parent of the row's content_layout, then drops the first visible text
        // found there.
        collectTexts((View) phone.find("content_layout", rowIndex(sender)).getParent(), texts);
        return texts.subList(1, texts.size());
    }

    /** The position of this sender's row in the senders list. */
    protected int rowIndex(String sender) {
        // No upper bound: it returns only when a row's first visible text equals the sender, and a
        // row showing no visible text makes texts.get(0) throw.
        for (int i = 0; ; i++) {
            List<String> texts = new ArrayList<>();
            collectTexts(phone.find("content_layout", i), texts);
            if (texts.get(0).equals(sender)) return i;
        }
    }

    private static void collectTexts(View v, List<String> texts) {
        // Hidden views add nothing and neither do their children, so texts come in depth-first
        // order of what is visible.
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) texts.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collectTexts(((ViewGroup) v).getChildAt(i), texts);
        }
    }

    /** The system notification whose title is this sender's name. */
    protected Notification notificationFrom(String sender) {
        for (Notification n : phone.notifications()) {
            // The first notification in the phone's order with this title wins; a missing title
            // becomes the text "null" through String.valueOf.
            if (sender.equals(String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TITLE)))) return n;
        }
        throw new AssertionError("no notification from " + sender + " in " + phone.notifications());
    }

    /** Types a PIN on the numpad. */
    protected void typePin(String pin) {
        // Each character picks a button id, e.g. "13" taps button_1 then button_3.
        for (char c : pin.toCharArray()) phone.tap("button_" + c, 0);
    }

    /** Binds the number and sets the PIN 1357, declining the fingerprint offer. */
    protected void bindWithPin(String number) {
        bind(number);
        typePin("1357");
        typePin("1357");
        // With no dialog nothing is tapped; otherwise button2, the platform dialog's negative
        // button, declines the fingerprint offer.
        if (phone.dialog() != null) phone.tap("button2", 0);
    }

    /** Taps the entry showing this text, scrolling the screen's list down to it if needed. */
    protected void tapText(String text) {
        // At most 20 rounds: each searches for a visible view with exactly this text and, failing
        // that, scrolls the first RecyclerView found by half its height.
        for (int i = 0; i < 20; i++) {
            View v = withText(screen().getWindow().getDecorView(), text);
            // Once found, climbs to the nearest clickable ancestor; if none is clickable it stops
            // at the topmost View and clicks that.
            if (v != null) {
                while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
                v.performClick();
                phone.settle();
                return;
            }
            RecyclerView list = withType(screen().getWindow().getDecorView(), RecyclerView.class);
            if (list != null) list.scrollBy(0, list.getHeight() / 2);
        }
        throw new AssertionError("no '" + text + "' on " + phone.describe());
    }

    private static View withText(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        // contentEquals compares characters, so styled text matches a plain String with the same
        // letters.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View hit = withText(((ViewGroup) v).getChildAt(i), text);
            if (hit != null) return hit;
        }
        return null;
    }

    private static <T> T withType(View v, Class<T> type) {
        // Unlike withText this does not skip hidden views, and the root itself can match.
        if (type.isInstance(v)) return type.cast(v);
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            T hit = withType(((ViewGroup) v).getChildAt(i), type);
            if (hit != null) return hit;
        }
        return null;
    }

    /** Another device binds the number through S1 and S2 with its own key: the server forgets this phone's client. */
    protected static void bindElsewhere(String number) throws Exception {
        // S1 answers the session as a JSON string, which S2 must send back.
        String session = new Gson().fromJson(call("GET", "recipient/v1/registration/" + number, null), String.class);
        KeyPairGenerator g = KeyPairGenerator.getInstance("RSA");
        g.initialize(2048);
        // Only the public half of a fresh 2048-bit RSA pair is sent, as its X.509 encoding in
        // Base64 text.
        String key = Base64.getEncoder().encodeToString(g.generateKeyPair().getPublic().getEncoded());
        // Map.of rejects nulls, so a number that was sent no code throws here before any request.
        call("POST", "recipient/v1/registration/" + number, new Gson().toJson(Map.of("session", session,
                "confirmationCode", server.codeSentTo(number), "publicKey", key, "osType", "Android")));
    }

    /** A plain HTTP call to the gateway stand-in; answers the body. */
    private static String call(String method, String path, String body) throws Exception {
        // The path is appended to baseUrl as is, so the slash between them must come from baseUrl.
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        c.setRequestMethod(method);
        if (body != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            try (OutputStream os = c.getOutputStream()) {
                os.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        assertEquals(200, c.getResponseCode());
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
