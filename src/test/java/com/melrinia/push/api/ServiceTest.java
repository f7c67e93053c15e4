/*
 * Runs the sender library against a PushGatewayServer, with the test acting as the device.
 * bindDevice registers a fresh RSA key and a push token for PHONE in two calls, a GET that returns
 * a session and a POST that returns the client id. The test sends a text and a form through
 * Service. It then plays the device: it reads the pushes, fetches each message with a signed push
 * id and posts a signed answer to the form. Finally it checks delivery status, deletion, the reply
 * queue and the error types. Each test gets a new server, which stopServer stops.
 */
package com.melrinia.push.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.melrinia.push.api.bean.Action;
import com.melrinia.push.api.bean.ActionReply;
import com.melrinia.push.api.bean.Actions;
import com.melrinia.push.api.bean.Content;
import com.melrinia.push.api.bean.FeedbackRequest;
import com.melrinia.push.api.bean.NotificationReply;
import com.melrinia.push.api.exception.NotFoundException;
import com.melrinia.push.api.exception.ServiceException;
import com.melrinia.push.api.exception.UnauthorizedException;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.util.Base64;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import pushgateway.PushGatewayServer;

/** The sender library against the push gateway stand-in, with a device bound to PHONE. */
public class ServiceTest {

    private static final String PHONE = "79001234567";
    private static final String TOKEN = "device-push-token";
    /**
     * decrypt uses this IV for the AES step; content encrypted under another IV would not decode
     * to the sent text.
     */
    private static final byte[] IV = { 0x00, 0x0f, 0x37, 0x2c, (byte) 0xc8, (byte) 0xFF, 0x0c,
            (byte) 0xc7, 0x64, 0x0f, 0x2c, 0x0e, 0x59, (byte) 0x80, 0x38, 0x01 };

    private final Gson gson = new Gson();
    private PushGatewayServer server;
    private KeyPair keys;
    private String publicKey;
    /**
     * The id that registration returns; the notification and reply paths are built on it.
     */
    private long clientId;

    @Before
    public void bindDevice() throws Exception {
        server = PushGatewayServer.start(0);
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        keys = generator.generateKeyPair();
        // getEncoded gives the X.509 form of the public key; requestInfo must later return exactly
        // this Base64 text.
        publicKey = Base64.getEncoder().encodeToString(keys.getPublic().getEncoded());
        String session = gson.fromJson(call("GET", "recipient/v1/registration/" + PHONE, null), String.class);
        // The confirmation code is read back from what the server recorded as sent to PHONE, and
        // the response body is parsed as the client id.
        clientId = Long.parseLong(call("POST", "recipient/v1/registration/" + PHONE, gson.toJson(Map.of(
                "session", session, "confirmationCode", server.codeSentTo(PHONE), "publicKey", publicKey,
                "osType", "Android", "pushTokens", List.of(Map.of("token", TOKEN, "type", "Firebase"))))));
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void sendsAndReadsStatusAndReplies() throws Exception {
        try (Service service = new Service.Builder().auth("bank", "bank-password").instanceId(7L)
                .lifeTime(120L).target(server.baseUrl()).build()) {
            assertEquals(publicKey, service.requestInfo(PHONE).getPublicKey());
            // An unregistered number gives null, not an exception.
            assertNull(service.requestInfo("79990000000"));

            long textId = service.send(PHONE, "Ваш заказ готов", "text/plain", true);
            long formId = service.send(PHONE, new FeedbackRequest().setExternalId(5)
                    .setContent(new Content().setHeader("Подтверждение входа").addLine("БИК", "044525219"))
                    .setActions(new Actions().addMainChoice("ПОДТВЕРДИТЬ", 1).addChoice("ОТМЕНИТЬ", 2)));
            // Nothing has been fetched yet, so the text is not delivered.
            assertFalse(service.requestStatus(textId, false).isDelivered());

            // the device takes its pushes, fetches both messages and answers the form
            JsonArray pushes = gson.fromJson(call("GET", "fcm/" + TOKEN, null), JsonArray.class);
            // One push per send, in send order: index 0 is the text and 1 is the form.
            assertEquals(2, pushes.size());
            // The text arrives hybrid-encrypted, whereas the form's content is plain Base64 JSON
            // and is only decoded.
            assertEquals("Ваш заказ готов", decrypt(fetch(pushes.get(0).getAsJsonObject(), textId)));
            FeedbackRequest form = gson.fromJson(new String(Base64.getDecoder().decode(
                    fetch(pushes.get(1).getAsJsonObject(), formId)), StandardCharsets.UTF_8), FeedbackRequest.class);
            Action action = new Action();
            action.setActionCode(form.getActions().getChoices().get(0).getActionCode());
            ActionReply answer = new ActionReply();
            answer.setExternalId(form.getExternalId());
            answer.setActions(List.of(action));
            String reply = Base64.getUrlEncoder().encodeToString(gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
            call("POST", "recipient/v1/reply/" + clientId,
                    gson.toJson(Map.of("id", formId, "reply", reply, "sign", sign(formId + reply))));

            assertTrue(service.requestStatus(formId, false).isDelivered());
            // Passing true reads the status and deletes the message, so the next plain query must
            // throw.
            assertTrue(service.requestStatus(textId, true).isDelivered());
            try {
                service.requestStatus(textId, false);
                fail("a deleted message has no status");
            } catch (ServiceException expected) {
            }
            List<NotificationReply> replies = service.requestReplies(false);
            assertEquals(1, replies.size());
            assertEquals(formId, replies.get(0).getId());
            assertEquals(5, replies.get(0).getActionReply().getExternalId());
            assertEquals(1, replies.get(0).getActionReply().getActions().get(0).getActionCode());
            // A false request hands a reply out only once; a true request returns it again.
            assertTrue(service.requestReplies(false).isEmpty());
            assertEquals(1, service.requestReplies(true).size());

            try {
                service.send("79990000000", "?", "text/plain", false);
                fail("unknown phone");
            } catch (NotFoundException expected) {
            }
        }
        // Without the right password the request fails with UnauthorizedException; the catch also
        // covers a failure in build().
        try (Service intruder = new Service.Builder().auth("bank", "wrong").target(server.baseUrl()).build()) {
            intruder.send(PHONE, "?", "text/plain", false);
            fail("bad login");
        } catch (UnauthorizedException expected) {
        }
    }

    /** S4 as the app does it: the push id signed; answers the content. */
    private String fetch(JsonObject push, long id) throws Exception {
        assertEquals(id, push.get("id").getAsLong());
        JsonObject n = gson.fromJson(call("GET", "recipient/v1/notification/" + clientId + "?id=" + id
                + "&sign=" + sign(push.get("push_id").getAsString()), null), JsonObject.class);
        return n.get("content").getAsString();
    }

    private String sign(String text) throws Exception {
        Signature s = Signature.getInstance("SHA256withRSA");
        s.initSign(keys.getPrivate());
        s.update(text.getBytes(StandardCharsets.UTF_8));
        return Base64.getUrlEncoder().encodeToString(s.sign());
    }

    /** As the app's HybridDecryptor does it. */
    private String decrypt(String content) throws Exception {
        byte[] c = Base64.getDecoder().decode(content);
        // The first two bytes give, little-endian, the length n of the RSA block holding the AES
        // key; with a 2048-bit key they are 0x00 and 0x01, so n is 256 and the AES data starts at
        // byte 258.
        int n = (c[0] & 0xFF) | (c[1] & 0xFF) << 8;
        Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        rsa.init(Cipher.DECRYPT_MODE, keys.getPrivate());
        Cipher aes = Cipher.getInstance("AES/CBC/PKCS5Padding");
        aes.init(Cipher.DECRYPT_MODE, new SecretKeySpec(rsa.doFinal(c, 2, n), "AES"), new IvParameterSpec(IV));
        // The AES plaintext is itself Base64, decoded to UTF-8 text.
        return new String(Base64.getDecoder().decode(aes.doFinal(c, 2 + n, c.length - 2 - n)), StandardCharsets.UTF_8);
    }

    /** The device's HTTP call to the stand-in. */
    private String call(String method, String path, String body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        c.setRequestMethod(method);
        // GET calls pass a null body and send no JSON.
        if (body != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            try (OutputStream os = c.getOutputStream()) {
                os.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        // Any status other than 200 fails the test before the body is read.
        assertEquals(200, c.getResponseCode());
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
