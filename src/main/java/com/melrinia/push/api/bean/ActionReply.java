/*
 * Parsed content of a NotificationReply, built by getActionReply(): a format version, an
 * externalId with the same name as the FeedbackRequest field, and the list of chosen actions.
 */
package com.melrinia.push.api.bean;

import java.util.List;

public class ActionReply {

    /**
     * The class has a no-argument constructor, so Gson runs this initializer and keeps 1 when the
     * JSON has no version.
     */
    private int version = 1;

    private long externalId;

    /**
     * Null when the JSON has no actions field.
     */
    private List<Action> actions;

    public List<Action> getActions() {
        return actions;
    }

    public long getExternalId() {
        return externalId;
    }

    public int getVersion() {
        return version;
    }

    public void setActions(List<Action> actions) {
        this.actions = actions;
    }

    public void setExternalId(long externalId) {
        this.externalId = externalId;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    @Override
    public String toString() {
        return "ActionReply{" +
                "version=" + version +
                ", externalId=" + externalId +
                ", actions=" + actions +
                '}';
    }
}
