/*
 * Holds the server's reply to a one-time-code request: a session string, the channel the code was
 * sent by, the code length, and two long timing values. Channel maps to and from JSON by its key
 * string through its own adapter. The fields are final and are set only by the constructor or by
 * Gson.
 */
package com.melrinia.mobile.vestochka.api.model;

import java.io.IOException;
import java.util.Iterator;

import com.google.gson.TypeAdapter;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

public final class OtpResponseV3 {

    @SerializedName("confirmationCodeValidityTime")
    private final long confirmationCodeValidityTime;

    @SerializedName("smsWaitTimeout")
    private final long smsWaitTimeout;

    /**
     * The JSON key is "session" while the field and getter say sessionId. SerializedName fixes the
     * key, so renaming the field leaves the mapping intact.
     */
    @SerializedName("session")
    private final String sessionId;

    @SerializedName("codeIsSentBy")
    private final Channel codeIsSentBy;

    @SerializedName("codeLength")
    private final int codeLength;

    public final Channel getCodeIsSentBy() {
        return this.codeIsSentBy;
    }

    public final int getCodeLength() {
        return this.codeLength;
    }

    public final long getConfirmationCodeValidityTime() {
        return this.confirmationCodeValidityTime;
    }

    public final String getSessionId() {
        return this.sessionId;
    }

    public final long getSmsWaitTimeout() {
        return this.smsWaitTimeout;
    }

    /**
     * Rejects a null session or channel. Gson finds no no-argument constructor here and builds
     * instances without calling this one, so these checks apply only when code constructs the
     * object directly.
     */
    public OtpResponseV3(String sessionId,
                         Channel codeIsSentBy,
                         int codeLength,
                         long confirmationCodeValidityTime,
                         long smsWaitTimeout) {
        Intrinsics.checkNotNullParameter(sessionId, "sessionId");
        Intrinsics.checkNotNullParameter(codeIsSentBy, "codeIsSentBy");
        this.sessionId = sessionId;
        this.codeIsSentBy = codeIsSentBy;
        this.codeLength = codeLength;
        this.confirmationCodeValidityTime = confirmationCodeValidityTime;
        this.smsWaitTimeout = smsWaitTimeout;
    }

    /**
     * Here the keys equal the constant names PUSH and SMS.
     */
    @JsonAdapter(Channel.Adapter.class)
    public enum Channel {
        PUSH("PUSH"),
        SMS("SMS");

        private static final EnumEntries entries = EnumEntriesKt.enumEntries(Channel.values());
        private final String key;

        public static EnumEntries<Channel> getEntries() {
            return entries;
        }

        public final String getKey() {
            return this.key;
        }

        Channel(String key) {
            this.key = key;
        }

        public static final class Adapter extends TypeAdapter<Channel> {
            /**
             * Searches the entries in order for an exact key match and returns null for an unknown
             * channel string; "SMS" stops on the second entry. The loop variable is typed Object,
             * so each step casts it back to Channel.
             */
            @Override
            public Channel read(JsonReader jsonReader) throws IOException {
                Intrinsics.checkNotNullParameter(jsonReader, "jsonReader");
                String field = jsonReader.nextString();
                Iterator<Channel> iterator = Channel.getEntries().iterator();

                Object entry;
                do {
                    if (!iterator.hasNext()) {
                        entry = null;
                        break;
                    }
                    entry = iterator.next();
                } while (!Intrinsics.areEqual(((Channel) entry).getKey(), field));

                return (Channel) entry;
            }

            @Override
            public void write(JsonWriter jsonWriter, Channel enumeration) throws IOException {
                Intrinsics.checkNotNullParameter(jsonWriter, "jsonWriter");
                Intrinsics.checkNotNullParameter(enumeration, "enumeration");
                jsonWriter.value(enumeration.getKey());
            }
        }
    }
}
