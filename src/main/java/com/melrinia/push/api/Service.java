/*
 * Client for a push-notification HTTP API. The Builder fills in credentials, target address,
 * proxy, timeout, instanceId and lifeTime on one private Service, and build() calls init() to
 * create a pooled HTTP client, resolve the target host and fix the Authorization header. Each
 * request method sends a relative path to that host with the header and reads the whole body. It
 * then maps the status code to a result or to NotFoundException, UnauthorizedException or
 * ServiceException, and closes the response in a finally block. send() wraps content as Base64, or
 * as an AES payload whose key is RSA-wrapped with the recipient's public key from requestInfo, and
 * posts it as a JSON Notification.
 */
package com.melrinia.push.api;

import com.melrinia.push.api.bean.Actions;
import com.melrinia.push.api.bean.Content;
import com.melrinia.push.api.bean.FeedbackRequest;
import com.melrinia.push.api.bean.Notification;
import com.melrinia.push.api.bean.NotificationReply;
import com.melrinia.push.api.bean.NotificationStatus;
import com.melrinia.push.api.bean.RecipientInfo;
import com.melrinia.push.api.exception.NotFoundException;
import com.melrinia.push.api.exception.ServiceException;
import com.melrinia.push.api.exception.UnauthorizedException;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;
import java.util.List;
import java.util.Random;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;

import org.apache.http.HttpHost;
import org.apache.http.auth.AuthScope;
import org.apache.http.auth.UsernamePasswordCredentials;
import org.apache.http.client.CredentialsProvider;
import org.apache.http.client.config.RequestConfig;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.BasicCredentialsProvider;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClientBuilder;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.impl.conn.DefaultProxyRoutePlanner;
import org.apache.http.impl.conn.PoolingHttpClientConnectionManager;
import org.apache.http.util.EntityUtils;

public class Service implements AutoCloseable {

    /**
     * Writes straight into one Service instance, so every setter belongs before build(). After
     * build(), only instanceId and lifeTime still take effect, because send() reads them per call
     * while init() has already captured address, credentials, proxy and timeout.
     */
    public static class Builder {
        private Service s = new Service();

        /**
         * A null login or password is concatenated by init() as the text null inside the Basic
         * header.
         */
        public Builder auth(String login, String password) {
            s.login = login;
            s.password = password;
            return this;
        }

        /**
         * Runs init() on every call, so a second build() creates a new HTTP client and replaces
         * the first one without closing it. Throws MalformedURLException when the address cannot
         * be parsed.
         */
        public Service build() throws MalformedURLException {
            s.init();
            return s;
        }

        /**
         * Sent with every notification and used as the instanceId query value of requestReplies.
         * If it is never set it stays null and the query carries the text null.
         */
        public Builder instanceId(Long iId) {
            s.instanceId = iId;
            return this;
        }

        public Builder lifeTime(Long lifeTime) {
            s.lifeTime = lifeTime;
            return this;
        }

        /**
         * Only a non-null host turns on proxy routing in initClient().
         */
        public Builder proxy(String host, int port) {
            s.proxyHost = host;
            s.proxyPort = port;
            return this;
        }

        /**
         * Takes effect only when proxy() also set a host; the credentials are scoped to that exact
         * host and port.
         */
        public Builder proxyAuth(String login, String password) {
            s.proxyLogin = login;
            s.proxyPassword = password;
            return this;
        }

        /**
         * Parsed with URL in init(), so it needs a scheme. Only host, port and protocol are kept,
         * and any path in the address is not used.
         */
        public Builder target(String address) {
            s.address = address;
            return this;
        }

        /**
         * Seconds. initClient multiplies by 1000 and uses the result for the connect, pool-lease
         * and socket timeouts, so the default 5 gives 5000 ms each; 0 means no timeout in
         * HttpClient.
         */
        public Builder timeout(int timeoutSeconds) {
            s.requestTimeout = timeoutSeconds;
            return this;
        }
    }

    /**
     * Sixteen bytes, the AES block size that IvParameterSpec needs for CBC mode; the same IV is
     * used for every encryption.
     */
    private static final byte[] IV = new byte[] { 0x00, 0x0f, 0x37, 0x2c,
            (byte) 0xc8, (byte) 0xFF, 0x0c, (byte) 0xc7, 0x64, 0x0f, 0x2c,
            0x0e, 0x59, (byte) 0x80, 0x38, 0x01 };

    private static final String ADDRESS = "https://api.push.example";

    /**
     * Shows the call order: configure, build(), send a JSON FeedbackRequest with one main and one
     * ordinary choice, then close(). The instanceId is random on each run.
     */
    public static void main(String[] args) throws Exception {
        Service s = new Service.Builder().auth("<login>", "<password>")
                .instanceId(new Random().nextLong()).lifeTime(120L)
                .proxy("proxy.corp.example", 3128)
                .build();
        s.send("79000000000",
                new FeedbackRequest().setExternalId(5)
                        .setContent(
                                new Content().setHeader("Подтверждение входа в систему")
                                        .addLine("<b>ИНН/<b>", "123")
                                        .addLine("<b>БИК</b>", "044525219"))
                        .setActions(new Actions().addMainChoice("ПОДТВЕРДИТЬ",
                                1).addChoice("ОТМЕНИТЬ", 2)));

        s.close();
    }

    private String address = ADDRESS;
    private Long instanceId;
    /**
     * Boxed so these can stay null. The default Gson omits null fields, so an unset value is left
     * out of the Notification JSON instead of being sent as 0.
     */
    private Long lifeTime;
    /**
     * Used by both send overloads; the request methods create their own Gson instances instead.
     */
    private Gson gson = new GsonBuilder().create();

    /**
     * Set by init(). Callers only get a Service through build(), so it is non-null on any returned
     * instance.
     */
    private CloseableHttpClient httpClient;

    private String login;
    private String password;

    /**
     * Full Authorization header value added to every request; for login a and password b it is
     * Basic YTpi.
     */
    private String credens;

    // proxy
    private String proxyLogin;
    private String proxyPassword;
    private String proxyHost;
    private int proxyPort;

    /**
     * Scheme, host and port taken from address; every execute() call goes to this host with a
     * path-only request.
     */
    private HttpHost target;

    private int requestTimeout = 5;

    /**
     * Private, so instances come only from Builder.build(), which runs init() before handing one
     * out.
     */
    private Service() {
    }

    /**
     * Closing the client shuts down its pooled connections, so no request works on this Service
     * afterwards.
     */
    @Override
    public void close() throws Exception {
        if (httpClient != null) {
            httpClient.close();
        }
    }

    /**
     * Looks up the recipient's public key first and throws NotFoundException when requestInfo
     * returns null on a 404. It then encrypts the content with a fresh 128-bit AES key in CBC mode
     * with PKCS5 padding and wraps that key with RSA PKCS#1.
     */
    private String encrypt(String phone, String content) throws Exception {
        RecipientInfo info = requestInfo(phone);
        if (info == null)
            throw new NotFoundException();
        byte[] publicKey = Base64.getDecoder().decode(info.getPublicKey());
        KeyGenerator keyGen = KeyGenerator.getInstance("AES");
        keyGen.init(128);
        SecretKey key = keyGen.generateKey();
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, key, new IvParameterSpec(IV));
        // The plaintext is the Base64 text of the UTF-8 content, not its raw bytes. PKCS5 pads it
        // to the next 16-byte boundary, so 100 Base64 characters become 112 ciphertext bytes.
        byte[] encrypted = cipher
                .doFinal(Base64.getEncoder().encode(content.getBytes("UTF-8")));
        cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, KeyFactory.getInstance("RSA")
                .generatePublic(new X509EncodedKeySpec(publicKey)));
        // The output length equals the RSA modulus size, for example 256 bytes for a 2048-bit key.
        byte[] encryptedKey = cipher.doFinal(key.getEncoded());
        // Layout: a 2-byte little-endian length of the wrapped key, then the wrapped key, then the
        // AES ciphertext. A 256-byte wrapped key gives result[0]=0x00 and result[1]=0x01, and the
        // ciphertext starts at offset 258.
        byte[] result = new byte[2 + encryptedKey.length + encrypted.length];
        result[0] = (byte) (encryptedKey.length & 0xFF);
        result[1] = (byte) ((encryptedKey.length >> 8) & 0xFF);
        System.arraycopy(encryptedKey, 0, result, 2, encryptedKey.length);
        System.arraycopy(encrypted, 0, result, encryptedKey.length + 2,
                encrypted.length);
        return Base64.getEncoder().encodeToString(result);
    }

    private void init() throws MalformedURLException {
        httpClient = initClient();
        URL url = new URL(address);
        // URL reports -1 when the address has no explicit port, so the scheme's default applies;
        // an https address with no port becomes port 443.
        int port = url.getPort() == -1 ? url.getDefaultPort() : url.getPort();
        target = new HttpHost(url.getHost(), port, url.getProtocol());
        credens = "Basic "
                + new String(Base64.getEncoder()
                        .encode((login + ":" + password)
                                .getBytes(StandardCharsets.UTF_8)),
                        StandardCharsets.UTF_8);
    }

    /**
     * One pooling connection manager serves every request. The proxy route is added only when a
     * proxy host is set, and proxy credentials only when a proxy login is also set.
     */
    private CloseableHttpClient initClient() {
        PoolingHttpClientConnectionManager cm = new PoolingHttpClientConnectionManager();
        HttpClientBuilder b = HttpClients.custom();
        b.setConnectionManager(cm);

        int timeout = requestTimeout * 1000;
        RequestConfig config = RequestConfig.custom()
                .setConnectTimeout(timeout)
                .setConnectionRequestTimeout(timeout)
                .setSocketTimeout(timeout).build();

        b.setDefaultRequestConfig(config);

        if (proxyHost != null) {
            b.setRoutePlanner(new DefaultProxyRoutePlanner(
                    new HttpHost(proxyHost, proxyPort)));
            if (proxyLogin != null) {
                CredentialsProvider credentialsProvider = new BasicCredentialsProvider();
                credentialsProvider.setCredentials(
                        new AuthScope(proxyHost, proxyPort),
                        new UsernamePasswordCredentials(proxyLogin,
                                proxyPassword));
                b.setDefaultCredentialsProvider(credentialsProvider);
            }
        }
        return b.build();
    }

    /**
     * A 200 response is parsed into RecipientInfo, and a 404 returns null instead of throwing. A
     * 401 throws UnauthorizedException, and any other status throws ServiceException with the
     * code. The body is read before the status check, so the entity is consumed in every case and
     * the response is closed in finally.
     */
    public RecipientInfo requestInfo(String phone)
            throws ServiceException, IOException {
        // The phone is appended without URL encoding, so it must already be valid as a path
        // segment.
        HttpGet get = new HttpGet("/sender/v1/info/" + phone);
        get.addHeader("Authorization", credens);
        CloseableHttpResponse resp = null;
        try {
            resp = httpClient.execute(target, get);
            String body = EntityUtils.toString(resp.getEntity());
            switch (resp.getStatusLine().getStatusCode()) {
            case 200:
                return new GsonBuilder().create().fromJson(body,
                        new TypeToken<RecipientInfo>() {
                        }.getType());
            case 404:
                return null;
            case 401:
                throw new UnauthorizedException();
            default:
                throw new ServiceException("response status: "
                        + resp.getStatusLine().getStatusCode());
            }
        } finally {
            if (resp != null)
                resp.close();
        }
    }

    /**
     * Returns replies for this Service's instanceId, passing all through as true or false. A 404
     * has no case here and ends in ServiceException.
     */
    public List<NotificationReply> requestReplies(boolean all)
            throws Exception {
        HttpGet get = new HttpGet("/sender/v1/replies?instanceId="
                + instanceId + "&all=" + all);
        get.addHeader("Authorization", credens);
        CloseableHttpResponse resp = null;
        try {
            resp = httpClient.execute(target, get);
            String body = EntityUtils.toString(resp.getEntity());
            switch (resp.getStatusLine().getStatusCode()) {
            case 200:
                // The anonymous TypeToken subclass keeps the List element type, so Gson builds
                // NotificationReply objects rather than maps.
                return new GsonBuilder().create().fromJson(body,
                        new TypeToken<List<NotificationReply>>() {
                        }.getType());
            case 401:
                throw new UnauthorizedException();
            default:
                throw new ServiceException("response status: "
                        + resp.getStatusLine().getStatusCode());
            }
        } finally {
            if (resp != null)
                resp.close();
        }
    }

    /**
     * Takes the id that send() returned and passes delete through unchanged as a query flag. A 404
     * falls into the default case and throws ServiceException.
     */
    public NotificationStatus requestStatus(long id, boolean delete)
            throws Exception {
        HttpGet get = new HttpGet(
                "/sender/v1/status/" + id + "?delete=" + delete);
        get.addHeader("Authorization", credens);
        CloseableHttpResponse resp = null;
        try {
            resp = httpClient.execute(target, get);
            String body = EntityUtils.toString(resp.getEntity());
            switch (resp.getStatusLine().getStatusCode()) {
            case 200:
                return new GsonBuilder().create().fromJson(body,
                        new TypeToken<NotificationStatus>() {
                        }.getType());
            case 401:
                throw new UnauthorizedException();
            default:
                throw new ServiceException("response status: "
                        + resp.getStatusLine().getStatusCode());
            }
        } finally {
            if (resp != null)
                resp.close();
        }
    }

    /**
     * Serialises the request with the shared Gson and always sends it unencrypted as
     * application/json.
     */
    public long send(String phone, FeedbackRequest fr) throws Exception {
        String feedbackRequest = gson.toJson(fr);
        return send(phone, feedbackRequest, "application/json", false);
    }

    /**
     * Returns the id parsed from a 200 body, which must be a bare decimal number or Long.valueOf
     * throws NumberFormatException. With encrypted true, encrypt() makes a GET before the POST,
     * and an unknown recipient stops the call before anything is published.
     */
    public long send(String phone, String content, String mime,
            boolean encrypted) throws Exception {
        // Plain content is the Base64 of its UTF-8 bytes, so "hi" becomes "aGk=".
        String encContent = encrypted ? encrypt(phone, content)
                : Base64.getEncoder().encodeToString(content.getBytes("UTF-8"));
        Notification msg = new Notification(phone, encContent, encrypted);
        msg.setMime(mime);
        msg.setInstanceId(instanceId);
        msg.setLifeTime(lifeTime);
        HttpPost post = new HttpPost("/sender/v1/publish");
        post.addHeader("Authorization", credens);
        post.addHeader("Content-Type", "application/json");
        post.setEntity(new StringEntity(gson.toJson(msg), "UTF-8"));
        CloseableHttpResponse resp = null;
        try {
            resp = httpClient.execute(target, post);
            String body = EntityUtils.toString(resp.getEntity());
            switch (resp.getStatusLine().getStatusCode()) {
            case 200:
                return Long.valueOf(body);
            // A 404 here raises the same NotFoundException that encrypt() raises for an unknown
            // recipient.
            case 404:
                throw new NotFoundException();
            case 401:
                throw new UnauthorizedException();
            default:
                throw new ServiceException("response status: "
                        + resp.getStatusLine().getStatusCode());
            }
        } finally {
            if (resp != null)
                resp.close();
        }
    }
}
