// Stand-in for the push gateway's back end (not available here): recipients bound to a phone by a
// one-time code, the senders' messages, replies, complaints and block records, and FCM's delivery
// queue, all kept in memory. PushGatewayServer puts it on HTTP.
package pushgateway;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Properties;
import java.util.Set;
import java.util.UUID;

final class Gateway {

    /** Ends a request with this HTTP status. */
    static final class HttpError extends RuntimeException {
        final int code;

        HttpError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** A sender account; S9 shows the three fields that are not transient. */
    static final class Sender {
        transient long id;
        transient String login;
        transient String password;
        String shortName;
        String color;
        String helloMessage;
    }

    /** A bound device; the fields that are not transient are the sender's RecipientInfo. */
    static final class Client {
        transient long id;
        transient PublicKey key;
        transient List<String> tokens;
        final transient Map<Long, Set<String>> blocks = new HashMap<>();
        String publicKey;
        String phone;
        long registrationTime;
    }

    /** A published message; the fields that are not transient are what S4 serves. */
    static final class Message {
        long id;
        long senderId;
        long acceptTime;
        long validTime;
        long serverTime;
        long deliveryTime;
        String content;
        String mime;
        boolean encrypted;
        transient String pushId;
        transient long clientId;
        transient Long instanceId;
        transient boolean received;
        transient Reply reply;
        transient boolean replyTaken;
    }

    /** A recipient's answer to a form, as the sender reads it. */
    static final class Reply {
        long id;
        long replyTime;
        String reply;
        String replySign;
    }

    /** Request bodies: S2, S3, S7 and the sender's publish. */
    static final class RegConf {
        String session;
        String confirmationCode;
        String publicKey;
        List<PushToken> pushTokens;
    }

    static final class PushToken {
        String token;
        String sign;
    }

    static final class ReplyBody {
        long id;
        String reply;
        String sign;
    }

    static final class Publish {
        String recipient;
        String content;
        String mime;
        boolean encrypted;
        Long lifeTime;
        Long instanceId;
    }

    private static final int CODE_LENGTH = 6;
    /** Seconds a message stays valid when its sender gives no lifeTime. */
    private static final long DEFAULT_LIFE_TIME = 24 * 60 * 60;

    private final SecureRandom random = new SecureRandom();
    private final Map<Long, Sender> senders = new HashMap<>();
    private final Map<String, String[]> sessions = new LinkedHashMap<>(); // id -> {phone, code}
    private final Map<Long, Client> clients = new HashMap<>();
    private final Map<String, Long> phones = new HashMap<>();
    private final Map<Long, Message> messages = new LinkedHashMap<>();
    private final List<String> complaints = new ArrayList<>();
    private final Map<String, List<Map<String, String>>> pushes = new HashMap<>();
    private long nextClientId = 1001;
    private long nextMessageId = 1;

    /** Reads the sender accounts from the settings file. */
    Gateway(Path settings) throws IOException {
        Properties p = new Properties();
        try (Reader r = Files.newBufferedReader(settings, StandardCharsets.UTF_8)) {
            p.load(r);
        }
        for (String id : p.getProperty("senders").split(",")) {
            String k = "sender." + id.trim() + ".";
            Sender s = new Sender();
            s.id = Long.parseLong(id.trim());
            s.login = p.getProperty(k + "login");
            s.password = p.getProperty(k + "password");
            s.shortName = p.getProperty(k + "shortName");
            s.color = p.getProperty(k + "color");
            s.helloMessage = p.getProperty(k + "helloMessage");
            senders.put(s.id, s);
        }
    }

    // Recipient side

    /** S1: a session whose first char is the code length; the code goes out by "SMS". */
    synchronized String openSession(String phone) {
        String number = normalize(phone);
        StringBuilder code = new StringBuilder();
        while (code.length() < CODE_LENGTH)
            code.append(random.nextInt(10));
        String session = CODE_LENGTH + UUID.randomUUID().toString().replace("-", "");
        sessions.put(session, new String[] { number, code.toString() });
        System.out.println("SMS to +" + number + ": code " + code);
        return session;
    }

    /** The code of the latest session opened for a phone, as its SMS brought it. */
    synchronized String codeSentTo(String phone) {
        String code = null;
        for (String[] s : sessions.values())
            if (s[0].equals(normalize(phone)))
                code = s[1];
        return code;
    }

    /** S2: binds the phone to a new client; a client bound to it before is gone. */
    synchronized long confirm(String phone, RegConf c) {
        String[] s = sessions.get(c.session);
        if (s == null || !s[0].equals(normalize(phone)))
            throw new HttpError(400, "unknown session");
        if (!s[1].equals(c.confirmationCode))
            throw new HttpError(400, "wrong code");
        Client client = new Client();
        try {
            client.key = KeyFactory.getInstance("RSA").generatePublic(
                    new X509EncodedKeySpec(Base64.getDecoder().decode(c.publicKey)));
        } catch (Exception e) {
            throw new HttpError(400, "bad public key");
        }
        sessions.remove(c.session);
        client.id = nextClientId++;
        client.publicKey = c.publicKey;
        client.phone = s[0];
        client.registrationTime = System.currentTimeMillis();
        client.tokens = tokens(c.pushTokens);
        Long old = phones.put(client.phone, client.id);
        if (old != null)
            clients.remove(old);
        clients.put(client.id, client);
        return client.id;
    }

    /** S3: replaces the client's push tokens, each signed. */
    synchronized void updateTokens(long clientId, List<PushToken> tokens) {
        Client c = client(clientId);
        for (PushToken t : tokens)
            verify(c, t.token, t.sign);
        c.tokens = tokens(tokens);
    }

    /** S4: the message for a signed push id; fetching it delivers it. */
    synchronized Message notification(long clientId, long id, String sign) {
        Client c = client(clientId);
        Message m = message(c, id);
        verify(c, m.pushId, sign);
        m.serverTime = System.currentTimeMillis();
        if (m.deliveryTime == 0)
            m.deliveryTime = m.serverTime;
        return m;
    }

    /** S5: the client signs the content it got, and the message counts as received. */
    synchronized void confirmReceipt(long clientId, long id, String sign) {
        Client c = client(clientId);
        Message m = message(c, id);
        verify(c, m.content, sign);
        m.received = true;
    }

    /** S6: message id -> push id of the client's messages not yet received. */
    synchronized Map<String, String> unreceived(long clientId, long ts, String sign) {
        Client c = client(clientId);
        verify(c, "" + ts + clientId, sign);
        Map<String, String> list = new LinkedHashMap<>();
        for (Message m : messages.values())
            if (m.clientId == clientId && !m.received)
                list.put(String.valueOf(m.id), m.pushId);
        return list;
    }

    /** S7: keeps the answer to a form for its sender. */
    synchronized void reply(long clientId, ReplyBody r) {
        Client c = client(clientId);
        Message m = message(c, r.id);
        verify(c, "" + r.id + r.reply, r.sign);
        m.reply = new Reply();
        m.reply.id = m.id;
        m.reply.replyTime = System.currentTimeMillis();
        m.reply.reply = r.reply;
        m.reply.replySign = r.sign;
        m.replyTaken = false;
    }

    /** S8: the reason is URL-safe Base64 of the message text and the person's words. */
    synchronized void complain(long senderId, long clientId, long notificationId, String reason,
            String sign) {
        Client c = client(clientId);
        sender(senderId);
        String text;
        try {
            text = new String(Base64.getUrlDecoder().decode(reason), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            throw new HttpError(400, "bad reason");
        }
        verify(c, "" + senderId + notificationId + text + clientId, sign);
        String complaint = "client " + clientId + " complains about message " + notificationId
                + " of sender " + senderId + ": " + text;
        complaints.add(complaint);
        System.out.println(complaint);
    }

    /** S9 */
    synchronized Sender senderInfo(long id) {
        return sender(id);
    }

    /** S10: records BLOCK and BLOCK_AD per sender and client; a block stops publishing. */
    synchronized void senderAction(long senderId, long clientId, long ts, String action,
            String sign) {
        Client c = client(clientId);
        sender(senderId);
        verify(c, "" + senderId + ts + action + clientId, sign);
        Set<String> set = c.blocks.computeIfAbsent(senderId, k -> new HashSet<>());
        switch (action) {
        case "BLOCK":
        case "BLOCK_AD":
            set.add(action);
            break;
        case "UNBLOCK":
        case "UNBLOCK_AD":
            set.remove(action.substring(2));
            break;
        default:
            throw new HttpError(400, "unknown action");
        }
    }

    // Sender side

    /** HTTP Basic auth against the sender accounts. */
    synchronized Sender authenticate(String authorization) {
        if (authorization != null && authorization.startsWith("Basic ")) {
            String[] lp = new String(Base64.getDecoder().decode(authorization.substring(6).trim()),
                    StandardCharsets.UTF_8).split(":", 2);
            for (Sender s : senders.values())
                if (lp.length == 2 && lp[0].equals(s.login) && lp[1].equals(s.password))
                    return s;
        }
        throw new HttpError(401, "unauthorized");
    }

    synchronized Client recipientInfo(String phone) {
        Long id = phones.get(normalize(phone));
        if (id == null)
            throw new HttpError(404, "unknown recipient");
        return clients.get(id);
    }

    /** Stores the message and queues a data message for each of the recipient's tokens. */
    synchronized long publish(Sender sender, Publish p) {
        if (p.recipient == null || p.content == null)
            throw new HttpError(400, "recipient and content are needed");
        Client c = recipientInfo(p.recipient);
        if (c.blocks.getOrDefault(sender.id, Set.of()).contains("BLOCK"))
            throw new HttpError(403, "the recipient blocked this sender");
        Message m = new Message();
        m.id = nextMessageId++;
        m.pushId = UUID.randomUUID().toString();
        m.senderId = sender.id;
        m.clientId = c.id;
        m.instanceId = p.instanceId;
        m.content = p.content;
        m.mime = p.mime == null ? "text/plain" : p.mime;
        m.encrypted = p.encrypted;
        m.acceptTime = System.currentTimeMillis();
        m.validTime = m.acceptTime
                + 1000 * (p.lifeTime == null ? DEFAULT_LIFE_TIME : p.lifeTime);
        messages.put(m.id, m);
        for (String token : c.tokens)
            pushes.computeIfAbsent(token, k -> new ArrayList<>())
                    .add(Map.of("push_id", m.pushId, "id", String.valueOf(m.id)));
        return m.id;
    }

    /** Status 2 once the app fetched the message, 1 before. */
    synchronized Map<String, Long> status(Sender sender, long id, boolean delete) {
        Message m = messages.get(id);
        if (m == null || m.senderId != sender.id)
            throw new HttpError(404, "unknown message");
        if (delete)
            messages.remove(id);
        return Map.of("status", m.deliveryTime == 0 ? 1L : 2L, "deliveryTime", m.deliveryTime,
                "acceptTime", m.acceptTime);
    }

    /** Replies to the sender's messages of an instance: all, or those not read before. */
    synchronized List<Reply> replies(Sender sender, Long instanceId, boolean all) {
        List<Reply> list = new ArrayList<>();
        for (Message m : messages.values())
            if (m.senderId == sender.id && Objects.equals(m.instanceId, instanceId)
                    && m.reply != null && (all || !m.replyTaken)) {
                list.add(m.reply);
                m.replyTaken = true;
            }
        return list;
    }

    // FCM

    /** Takes the data messages queued for a push token. */
    synchronized List<Map<String, String>> takePushes(String token) {
        List<Map<String, String>> list = pushes.remove(token);
        return list == null ? List.of() : list;
    }

    private Client client(long id) {
        Client c = clients.get(id);
        if (c == null)
            throw new HttpError(404, "unknown client");
        return c;
    }

    private Sender sender(long id) {
        Sender s = senders.get(id);
        if (s == null)
            throw new HttpError(404, "unknown sender");
        return s;
    }

    private Message message(Client c, long id) {
        Message m = messages.get(id);
        if (m == null || m.clientId != c.id)
            throw new HttpError(404, "unknown message");
        return m;
    }

    /** SHA256withRSA by the client's key, URL-safe Base64 as the app makes it. */
    private static void verify(Client c, String text, String sign) {
        try {
            Signature s = Signature.getInstance("SHA256withRSA");
            s.initVerify(c.key);
            s.update(text.getBytes(StandardCharsets.UTF_8));
            if (s.verify(Base64.getUrlDecoder().decode(sign)))
                return;
        } catch (Exception e) {
            // a missing or malformed sign does not verify
        }
        throw new HttpError(403, "sign does not verify");
    }

    private static List<String> tokens(List<PushToken> tokens) {
        List<String> list = new ArrayList<>();
        if (tokens != null)
            for (PushToken t : tokens)
                if (t.token != null && !t.token.isEmpty())
                    list.add(t.token);
        return list;
    }

    private static String normalize(String phone) {
        String number = phone.replaceAll("[^0-9]", "");
        if (number.isEmpty())
            throw new HttpError(400, "bad phone number");
        return number;
    }
}
