/*
 * One entry from requestReplies: a reply id, a reply time, the reply payload as URL-safe Base64 of
 * UTF-8 JSON, and a replySign string kept as received.
 */
package com.melrinia.push.api.bean;

import com.google.gson.GsonBuilder;

import java.nio.charset.Charset;
import java.util.Base64;

public class NotificationReply {

    private long id;

    private long replyTime;

    private String reply;

    private String replySign;

    /**
     * Decodes reply again on every call with the URL-safe alphabet, so '+' or '/' in it throws
     * IllegalArgumentException and a null reply throws NullPointerException. The decoded text is
     * parsed into a new ActionReply.
     */
    public ActionReply getActionReply() {
        return new GsonBuilder().create().fromJson(new String(Base64.getUrlDecoder().decode(reply), Charset.forName("UTF-8")), ActionReply.class);
    }

    public long getId() {
        return id;
    }

    public String getReply() {
        return reply;
    }

    public String getReplySign() {
        return replySign;
    }

    public long getReplyTime() {
        return replyTime;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setReply(String reply) {
        this.reply = reply;
    }

    public void setReplySign(String replySign) {
        this.replySign = replySign;
    }

    public void setReplyTime(long replyTime) {
        this.replyTime = replyTime;
    }

    @Override
    public String toString() {
        return "NotificationReply{" +
                "id=" + id +
                ", replyTime=" + replyTime +
                ", reply='" + reply + '\'' +
                ", replySign='" + replySign + '\'' +
                '}';
    }
}
