/*
 * Checks receiving: a sender sends to a bound number, phone.push delivers, and the test reads the
 * system notifications and the senders-list row, whose fields are the name, the date, the last
 * message and the unread count. The tests vary whether a screen is open, whether a push arrives,
 * and how many senders there are. The last test starts a TLS server in-process with a freshly
 * generated self-signed key, and checks that a connection set up by CertificateVerifier refuses
 * it.
 */
package com.melrinia.mobile.vestochka;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Notification;
import api.vsk.ApiConfig;
import app.network.tls.CertificateVerifier;
import com.melrinia.push.api.Service;
import java.io.File;
import java.io.FileInputStream;
import java.net.InetAddress;
import java.net.Socket;
import java.net.URL;
import java.security.KeyStore;
import java.util.Arrays;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLServerSocket;
import javax.net.ssl.SSLSocket;
import org.junit.Test;
import org.robolectric.annotation.ConscryptMode;

/** Jobs 13-15: receiving messages. */
public class ReceiveTest extends AppTest {

    /** Job 13: an encrypted text pushed to the bound phone is fetched, decrypted, stored and notified. */
    @Test
    public void pushedMessageIsStoredAndNotified() throws Exception {
        bindToSenders("9001130001");
        try (Service bank = bank()) {
            bank.send("79001130001", "Ваш заказ готов", "text/plain", true);
        }
        // push returns 1: the one message sent.
        assertEquals(1, phone.push());
        assertEquals("Ваш заказ готов", text(notificationFrom("Банк")));
        // The row shows the sender, Today, the text and one unread message.
        assertEquals(Arrays.asList("Банк", "Today", "Ваш заказ готов", "1"), row("Банк"));
    }

    /** Job 13: a sender's second message stacks above its own first one, not above another sender's notification. */
    @Test
    public void secondMessageStacksOnItsOwnSender() throws Exception {
        bindToSenders("9001130004");
        // The shop sender is built here with its own credentials, beside the bank.
        try (Service bank = bank(); Service shop = new Service.Builder().auth("shop", "shop-password").target(server.baseUrl()).build()) {
            bank.send("79001130004", "Ваш заказ готов", "text/plain", false);
            shop.send("79001130004", "Скидка 10%", "text/plain", false);
            phone.push();
            // The shop's second message arrives after the bank's, so stacking on the latest
            // notification would join it to the bank's; the text must instead show both shop
            // messages, newest first.
            shop.send("79001130004", "Скидка 20%", "text/plain", false);
            phone.push();
        }
        assertEquals("Скидка 20%\nСкидка 10%", text(notificationFrom("Магазин")));
    }

    /** Job 13: while the sender's messages screen is open, its new message is stored but not notified. */
    @Test
    public void openSenderIsNotNotified() throws Exception {
        bindToSenders("9001130003");
        try (Service bank = bank()) {
            bank.send("79001130003", "Ваш заказ готов", "text/plain", false);
            phone.push();
            // The bank's messages screen is opened before the second push.
            phone.tap("content_layout", rowIndex("Банк"));
            long id = bank.send("79001130003", "Платёж зачислен", "text/plain", false);
            phone.push();
            // The server reports the second message as delivered, so it was fetched even though it
            // was not notified.
            assertTrue(bank.requestStatus(id, false).isDelivered());
        }
        // opening the screen took the sender's notification away; none came back
        for (Notification n : phone.notifications()) {
            // Only notifications titled Весточка may remain.
            assertEquals("Весточка", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        }
    }

    /** Job 14: a message whose push never came is fetched when the senders list opens, once. */
    @Test
    public void missedMessageIsCaughtUpOnce() throws Exception {
        bindToSenders("9001140001");
        try (Service bank = bank()) {
            bank.send("79001140001", "Платёж зачислен", "text/plain", false);
        }
        // No push is simulated here; launch opens the senders list, and that fetches the missed
        // message.
        phone.launch();
        assertEquals("Платёж зачислен", text(notificationFrom("Банк")));
        assertEquals(Arrays.asList("Банк", "Today", "Платёж зачислен", "1"), row("Банк"));
        // A second launch leaves the count at 1, so the message was not fetched twice.
        phone.launch();
        assertEquals(Arrays.asList("Банк", "Today", "Платёж зачислен", "1"), row("Банк"));
    }

    /** Job 15: the first start after binding stores and notifies the default sender's hello message, once. */
    @Test
    public void helloSenderOnFirstStartOnly() throws Exception {
        bindToSenders("9001150001");
        String hello = "Добро пожаловать! Здесь будут сообщения от ваших отправителей.";
        // No sender sends this text; it arrives at the first start after binding.
        assertEquals(hello, text(notificationFrom("Весточка")));
        assertEquals(Arrays.asList("Весточка", "Today", hello, "1"), row("Весточка"));
        phone.launch();
        assertEquals(Arrays.asList("Весточка", "Today", hello, "1"), row("Весточка"));
        // After the second launch, the hello notification is still the only one.
        assertEquals(1, phone.notifications().size());
    }

    private static String text(Notification n) {
        return n.extras.getCharSequence(Notification.EXTRA_TEXT).toString();
    }

    /** Job 13: a gateway at another address than the default gets no pins, but its certificate is still checked. */
    @Test
    @ConscryptMode(ConscryptMode.Mode.OFF)
    public void selfSignedGatewayIsRefused() throws Exception {
        File store = File.createTempFile("gateway", ".p12");
        // The temp file only reserves a path; it is deleted so that keytool creates the store
        // there itself.
        store.delete();
        char[] password = "password".toCharArray();
        Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair",
                "-keystore", store.getPath(), "-storepass", "password", "-keyalg", "RSA", "-alias", "gateway",
                "-dname", "CN=127.0.0.1", "-validity", "1").inheritIO().start();
        // Exit code 0 is required before the store is loaded.
        assertEquals(0, keytool.waitFor());
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream(store)) {
            keys.load(in, password);
        }
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keys, password);
        SSLContext tls = SSLContext.getInstance("TLS");
        // Only key managers are given: the server presents its own certificate and does not check
        // clients.
        tls.init(keyManagers.getKeyManagers(), null, null);
        try (SSLServerSocket gateway = (SSLServerSocket) tls.getServerSocketFactory()
                .createServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            // The server handshake runs on its own thread, because connect() below waits for the
            // server's answer.
            new Thread(() -> {
                try (Socket client = gateway.accept()) {
                    ((SSLSocket) client).startHandshake();
                } catch (Exception refused) {
                    // the app hangs up on the handshake
                }
            }).start();
            // The gateway's URL is both the address connected to and the one ApiConfig is built
            // with.
            String url = "https://127.0.0.1:" + gateway.getLocalPort() + "/";
            HttpsURLConnection connection = (HttpsURLConnection) new URL(url).openConnection();
            // The connection is configured before connect(), while its TLS settings can still be
            // applied.
            new CertificateVerifier(new ApiConfig("vestochka", url, ApiConfig.LoggingConfig.Companion.getDefault()))
                    .configureConnection(connection);
            try {
                connection.connect();
                // Reaching this line means the handshake succeeded, which fails the test.
                fail("a self-signed certificate was trusted");
            } catch (SSLException refused) {
                // as on any TLS connection
            }
        } finally {
            // The keystore file is removed whether or not the test passed.
            store.delete();
        }
    }
}
