/*
 * JSON document that send(phone, FeedbackRequest) serialises: a version defaulting to 1, an
 * externalId, an optional type, the Content to show and the Actions offered. The fluent setters
 * return this, so it can be built in one expression, as main() does.
 */
package com.melrinia.push.api.bean;

public class FeedbackRequest {

    private int version = 1;

    /**
     * A primitive, so it is always serialised, as 0 when never set.
     */
    private long externalId;

    /**
     * Stays null unless set, and the default Gson then leaves it out of the JSON.
     */
    private String type;

    private Content content;

    private Actions actions;

    public Actions getActions() {
        return actions;
    }

    public Content getContent() {
        return content;
    }

    public long getExternalId() {
        return externalId;
    }

    public String getType() {
        return type;
    }

    public int getVersion() {
        return version;
    }

    public FeedbackRequest setActions(Actions actions) {
        this.actions = actions;
        return this;
    }

    public FeedbackRequest setContent(Content content) {
        this.content = content;
        return this;
    }

    public FeedbackRequest setExternalId(long externalId) {
        this.externalId = externalId;
        return this;
    }

    public FeedbackRequest setType(String type) {
        this.type = type;
        return this;
    }

    public FeedbackRequest setVersion(int version) {
        this.version = version;
        return this;
    }

    @Override
    public String toString() {
        return "FeedbackRequest{" +
                "version=" + version +
                ", externalId=" + externalId +
                ", type='" + type + '\'' +
                ", content=" + content +
                ", actions=" + actions +
                '}';
    }
}
