/*
 * Envelope posted to the publish endpoint: recipient phone, content, an encrypted flag, a MIME
 * type, and the lifeTime and instanceId copied from the Service. Service serialises it with Gson,
 * so the field names are the JSON keys.
 */
package com.melrinia.push.api.bean;

public class Notification {

    private String recipient;

    /**
     * When built by Service this is always Base64 text, either the encoded UTF-8 bytes or the
     * encrypted packet from encrypt().
     */
    private String content;

    /**
     * Tells the receiver which of the two content forms was sent.
     */
    private boolean encrypted;

    /**
     * The default text/plain is always overwritten by Service.send with its mime argument, even
     * when that argument is null, in which case the field is left out of the JSON.
     */
    private String mime = "text/plain";

    /**
     * Boxed, so a null value is omitted by the default Gson rather than sent as 0.
     */
    private Long lifeTime;

    private Long instanceId;

    public Notification(String recipient, String content, boolean encrypted) {
        this.recipient = recipient;
        this.content = content;
        this.encrypted = encrypted;
    }

    public String getContent() {
        return content;
    }

    public Long getInstanceId() {
        return instanceId;
    }

    public Long getLifeTime() {
        return lifeTime;
    }

    public String getMime() {
        return mime;
    }

    public String getRecipient() {
        return recipient;
    }

    public boolean isEncrypted() {
        return encrypted;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setEncrypted(boolean encrypted) {
        this.encrypted = encrypted;
    }

    public void setInstanceId(Long instanceId) {
        this.instanceId = instanceId;
    }

    public void setLifeTime(Long lifeTime) {
        this.lifeTime = lifeTime;
    }

    public void setMime(String mime) {
        this.mime = mime;
    }

    public void setRecipient(String recipient) {
        this.recipient = recipient;
    }

    @Override
    public String toString() {
        return "Notification{" +
                "recipient='" + recipient + '\'' +
                ", content='" + content + '\'' +
                ", encrypted=" + encrypted +
                ", mime='" + mime + '\'' +
                ", lifeTime='" + lifeTime + '\'' +
                ", instanceId='" + instanceId + '\'' +
                '}';
    }
}
