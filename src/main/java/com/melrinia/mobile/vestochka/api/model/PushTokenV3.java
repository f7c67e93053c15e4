/*
 * Carries a push token and its token type as the body of the token update request in
 * RegistrationApiV3. Both fields are final and must be non-null at construction. Type goes to JSON
 * as its key string through a dedicated adapter.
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

public final class PushTokenV3 {

    @SerializedName("type")
    private final Type type;

    @SerializedName("token")
    private final String token;

    /**
     * The arguments come as token then type, the reverse of the field declaration order. Both null
     * checks run before any field is assigned.
     */
    public PushTokenV3(String token, Type type) {
        Intrinsics.checkNotNullParameter(token, "token");
        Intrinsics.checkNotNullParameter(type, "type");
        this.token = token;
        this.type = type;
    }

    /**
     * The keys differ in case from the constant names, so this adapter sets the value sent over
     * the wire; FIREBASE is written as "Firebase".
     */
    @JsonAdapter(Type.Adapter.class)
    public enum Type {
        FIREBASE("Firebase"),
        RUSTORE("RuStore")
        ;
        private static final EnumEntries entries = EnumEntriesKt.enumEntries(Type.values());
        private final String key;

        public static EnumEntries<Type> getEntries() {
            return entries;
        }

        public final String getKey() {
            return this.key;
        }

        Type(String key) {
            this.key = key;
        }

        public static final class Adapter extends TypeAdapter<Type> {
            @Override
            public Type read(JsonReader jsonReader) throws IOException {
                Intrinsics.checkNotNullParameter(jsonReader, "jsonReader");
                String field = jsonReader.nextString();
                Iterator<Type> iterator = Type.getEntries().iterator();

                Type entry;
                do {
                    if (!iterator.hasNext()) {
                        entry = null;
                        break;
                    }

                    entry = iterator.next();
                } while (!Intrinsics.areEqual(entry.getKey(), field));

                return entry;
            }

            @Override
            public void write(JsonWriter jsonWriter, Type enumeration) throws IOException {
                Intrinsics.checkNotNullParameter(jsonWriter, "jsonWriter");
                Intrinsics.checkNotNullParameter(enumeration, "enumeration");
                jsonWriter.value(enumeration.getKey());
            }
        }
    }
}
