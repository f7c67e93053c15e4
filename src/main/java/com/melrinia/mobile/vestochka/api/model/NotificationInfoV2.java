/*
 * Models a notification as both notification endpoints return it, for Gson to fill from JSON. It
 * holds two ids, four timestamps converted by DateAdapter, content with an encrypted flag, a
 * connector type, a MIME string, an optional image id and quiz info. equals, hashCode and toString
 * all cover the same twelve fields, so two instances are equal only when every field matches.
 * ConnectorType is read through a companion lookup that turns unknown strings into null.
 */
package com.melrinia.mobile.vestochka.api.model;

import com.melrinia.mobile.vestochka.api.model.adapter.DateAdapter;

import java.io.IOException;
import java.util.Date;

import com.google.gson.TypeAdapter;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

import dto.QuizInfo;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

public final class NotificationInfoV2 {

    /**
     * Primitive longs, so a key missing from the JSON leaves 0 here and in senderId.
     */
    @SerializedName("id")
    private long id;

    @SerializedName("senderId")
    private long senderId;

    /**
     * The four Date fields share DateAdapter through field-level annotations; the other fields use
     * Gson's default mapping.
     */
    @JsonAdapter(DateAdapter.class)
    @SerializedName("acceptTime")
    private Date acceptTime;

    @JsonAdapter(DateAdapter.class)
    @SerializedName("deliveryTime")
    private Date deliveryTime;

    @SerializedName("content")
    private String content;

    /**
     * A primitive, so the flag stays false when the key is absent.
     */
    @SerializedName("encrypted")
    private boolean encrypted;

    @SerializedName("connectorType")
    private ConnectorType connectorType;

    @SerializedName("mime")
    private String mime;

    @JsonAdapter(DateAdapter.class)
    @SerializedName("validityTime")
    private Date validityTime;

    @JsonAdapter(DateAdapter.class)
    @SerializedName("serverTime")
    private Date serverTime;

    /**
     * A boxed Long, so an absent imageId stays null instead of becoming 0.
     */
    @SerializedName("imageId")
    private Long imageId;

    @SerializedName("quizInfo")
    private QuizInfo quizInfo;

    public final Date getAcceptTime() {
        return acceptTime;
    }

    public final String getContent() {
        return content;
    }

    public final boolean isEncrypted() {
        return encrypted;
    }

    public final long getId() {
        return id;
    }

    public final Long getImageId() {
        return imageId;
    }

    public final String getMime() {
        return mime;
    }

    public final QuizInfo getQuizInfo() {
        return quizInfo;
    }

    public final long getSenderId() {
        return senderId;
    }

    public final Date getServerTime() {
        return serverTime;
    }

    public final Date getValidityTime() {
        return validityTime;
    }

    /**
     * Compares the fields in declaration order and returns at the first difference. Nullable
     * fields go through Intrinsics.areEqual, which treats two nulls as equal, and connectorType is
     * compared by identity, which is enough for enum constants. deliveryTime and connectorType
     * have no getters but still count here.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof NotificationInfoV2)) return false;
        NotificationInfoV2 o = (NotificationInfoV2) other;
        if (id != o.id) return false;
        if (senderId != o.senderId) return false;
        if (!Intrinsics.areEqual(acceptTime, o.acceptTime)) return false;
        if (!Intrinsics.areEqual(deliveryTime, o.deliveryTime)) return false;
        if (!Intrinsics.areEqual(content, o.content)) return false;
        if (encrypted != o.encrypted) return false;
        if (connectorType != o.connectorType) return false;
        if (!Intrinsics.areEqual(mime, o.mime)) return false;
        if (!Intrinsics.areEqual(validityTime, o.validityTime)) return false;
        if (!Intrinsics.areEqual(serverTime, o.serverTime)) return false;
        if (!Intrinsics.areEqual(imageId, o.imageId)) return false;
        if (!Intrinsics.areEqual(quizInfo, o.quizInfo)) return false;
        return true;
    }

    /**
     * Folds in every field that equals compares, using multiplier 31, so equal objects get equal
     * hashes; a null field adds 0. With id 1 and senderId 2, the first two steps give 1 and then
     * 31*1+2 = 33.
     */
    @Override
    public int hashCode() {
        int result = Long.hashCode(id);
        result = 31 * result + Long.hashCode(senderId);
        result = 31 * result + (acceptTime == null ? 0 : acceptTime.hashCode());
        result = 31 * result + (deliveryTime == null ? 0 : deliveryTime.hashCode());
        result = 31 * result + (content == null ? 0 : content.hashCode());
        // Boolean.hashCode gives 1231 for true and 1237 for false.
        result = 31 * result + Boolean.hashCode(encrypted);
        result = 31 * result + (connectorType == null ? 0 : connectorType.hashCode());
        result = 31 * result + (mime == null ? 0 : mime.hashCode());
        result = 31 * result + (validityTime == null ? 0 : validityTime.hashCode());
        result = 31 * result + (serverTime == null ? 0 : serverTime.hashCode());
        result = 31 * result + (imageId == null ? 0 : imageId.hashCode());
        result = 31 * result + (quizInfo == null ? 0 : quizInfo.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "NotificationInfoV2(id=" + id + ", senderId=" + senderId + ", acceptTime=" + acceptTime + ", deliveryTime=" + deliveryTime + ", content=" + content + ", encrypted=" + encrypted + ", connectorType=" + connectorType + ", mime=" + mime + ", validityTime=" + validityTime + ", serverTime=" + serverTime + ", imageId=" + imageId + ", quizInfo=" + quizInfo + ")";
    }

    /**
     * Written and read by their value string through Adapter; here each value equals its constant
     * name.
     */
    @JsonAdapter(ConnectorType.Adapter.class)
    public enum ConnectorType {
        AD("AD"),
        INFO("INFO");

        private static final EnumEntries entries = EnumEntriesKt.enumEntries(ConnectorType.values());
        /**
         * Holds the findByValue lookup that Adapter.read calls. It is created once, when the enum
         * class initializes.
         */
        public static final ConnectorType.ConnectorTypeCompanion Companion = new ConnectorType.ConnectorTypeCompanion((DefaultConstructorMarker) null);
        private final String value;

        public final String getValue() {
            return this.value;
        }

        ConnectorType(String value) {
            this.value = value;
        }

        public static final class Adapter extends TypeAdapter<ConnectorType> {
            @Override
            public void write(JsonWriter jsonWriter, ConnectorType enumeration) throws IOException {
                Intrinsics.checkNotNullParameter(jsonWriter, "jsonWriter");
                Intrinsics.checkNotNullParameter(enumeration, "enumeration");
                jsonWriter.value(enumeration.getValue());
            }

            @Override
            public ConnectorType read(JsonReader jsonReader) throws IOException {
                Intrinsics.checkNotNullParameter(jsonReader, "jsonReader");
                String field = jsonReader.nextString();
                ConnectorType.ConnectorTypeCompanion companion = ConnectorType.Companion;
                Intrinsics.checkNotNull(field);
                return companion.findByValue(field);
            }
        }

        public static final class ConnectorTypeCompanion {
            /**
             * Takes only the marker argument and delegates to the private constructor.
             */
            public ConnectorTypeCompanion(DefaultConstructorMarker marker) {
                this();
            }

            private ConnectorTypeCompanion() {
            }

            /**
             * Walks values(), which is a fresh array on each call, and returns the first constant
             * whose value matches exactly. The match is case-sensitive, so "ad" returns null.
             */
            public final ConnectorType findByValue(String text) {
                Intrinsics.checkNotNullParameter(text, "text");
                ConnectorType[] types = ConnectorType.values();
                int length = types.length;

                ConnectorType type;
                for (int i = 0; i < length; ++i) {
                    type = types[i];
                    if (Intrinsics.areEqual(type.getValue(), text)) {
                        return type;
                    }
                }

                type = null;
                return type;
            }
        }
    }
}
