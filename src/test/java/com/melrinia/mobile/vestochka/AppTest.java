package com.melrinia.mobile.vestochka;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import com.melrinia.push.api.Service;
import device.Phone;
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
            return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                    .doNotAcquirePackage("org.apache.http").build();
        }
    }

    protected static PushGatewayServer server;
    protected Phone phone;

    @BeforeClass
    public static void startGateway() throws Exception {
        if (server == null) {
            server = PushGatewayServer.start(0);
            System.setProperty("vestochka.api.url", server.baseUrl());
        }
    }

    @Before
    public void newPhone() {
        phone = new Phone(server.baseUrl(), System.out::println);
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

    /** Types a PIN on the numpad. */
    protected void typePin(String pin) {
        for (char c : pin.toCharArray()) phone.tap("button_" + c, 0);
    }

    /** Binds the number and sets the PIN 1357, declining the fingerprint offer. */
    protected void bindWithPin(String number) {
        bind(number);
        typePin("1357");
        typePin("1357");
        if (phone.dialog() != null) phone.tap("button2", 0);
    }
}
