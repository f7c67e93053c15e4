package com.google.firebase.iid;

import java.util.UUID;

/**
 * Stand-in for Firebase's FirebaseInstanceId (not served): one random push token per process
 * (until deleteInstanceId), under which the push gateway stand-in queues the data messages for this device.
 */
public class FirebaseInstanceId {
    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();
    private String token = UUID.randomUUID().toString();

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    public String getToken() {
        return token;
    }

    public String getToken(String senderId, String scope) {
        return token;
    }

    /** Drops the instance id; the next token is a new one. */
    public void deleteInstanceId() {
        token = UUID.randomUUID().toString();
    }

}
