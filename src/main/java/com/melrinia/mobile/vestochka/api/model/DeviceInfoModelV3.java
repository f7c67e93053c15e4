/*
 * Holds device details that Gson maps to and from JSON: device type, model, provider, OS type and
 * OS version. Each of the two nested enums carries its own Gson adapter, so it travels as its key
 * string instead of its constant name. The class declares no constructor or setters, so its fields
 * are filled only through Gson's reflection.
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

public final class DeviceInfoModelV3 {

    @SerializedName("type")
    private DeviceType type;

    @SerializedName("model")
    private String model;

    @SerializedName("provider")
    private String provider;

    @SerializedName("osType")
    private OsType osType;

    @SerializedName("osVersion")
    private String osVersion;

    public final String getModel() {
        return model;
    }

    public final OsType getOsType() {
        return osType;
    }

    public final String getOsVersion() {
        return osVersion;
    }

    public final String getProvider() {
        return provider;
    }

    public final DeviceType getType() {
        return type;
    }

    /**
     * The annotation on the enum type makes Gson use Adapter wherever an OsType is mapped. The key
     * differs from the name in case, so IOS is written as "iOS".
     */
    @JsonAdapter(OsType.Adapter.class)
    public enum OsType {
        ANDROID("Android"),
        IOS("iOS")
        ;
        /**
         * Cached list of constants that the adapter scans on each read.
         */
        private static final EnumEntries entries = EnumEntriesKt.enumEntries(OsType.values());
        private final String key;

        public static EnumEntries<OsType> getEntries() {
            return entries;
        }

        public final String getKey() {
            return this.key;
        }
        OsType(String key) {
            this.key = key;
        }
        public static final class Adapter extends TypeAdapter<OsType> {
            /**
             * Scans the constants in declaration order and returns the first one whose key equals
             * the string exactly, or null if none does. For "iOS" the loop stops at IOS; for "ios"
             * it runs out and the field becomes null instead of failing.
             */
            @Override
            public OsType read(JsonReader jsonReader) throws IOException {
                Intrinsics.checkNotNullParameter(jsonReader, "jsonReader");
                String field = jsonReader.nextString();
                Iterator<OsType> iterator = OsType.getEntries().iterator();

                OsType entry;
                // The break leaves entry as null and skips the while test, so that test never
                // dereferences a null entry.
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
            public void write(JsonWriter jsonWriter, OsType enumeration) throws IOException {
                Intrinsics.checkNotNullParameter(jsonWriter, "jsonWriter");
                Intrinsics.checkNotNullParameter(enumeration, "enumeration");
                jsonWriter.value(enumeration.getKey());
            }
        }
    }

    /**
     * Uses the same scheme as OsType, but here each key equals its constant name.
     */
    @JsonAdapter(DeviceType.Adapter.class)
    public enum DeviceType {
        PHONE("PHONE"),
        TABLET("TABLET"),
        WATCH("WATCH")
        ;
        private static final EnumEntries entries = EnumEntriesKt.enumEntries(DeviceType.values());
        private final String key;

        public static EnumEntries<DeviceType> getEntries() {
            return entries;
        }

        public final String getKey() {
            return this.key;
        }

        DeviceType(String key) {
            this.key = key;
        }

        public static final class Adapter extends TypeAdapter<DeviceType> {
            /**
             * Same exact, case-sensitive lookup as the OsType reader: "WATCH" gives WATCH, and
             * "Watch" gives null.
             */
            @Override
            public DeviceType read(JsonReader jsonReader) throws IOException {
                Intrinsics.checkNotNullParameter(jsonReader, "jsonReader");
                String field = jsonReader.nextString();
                Iterator<DeviceType> iterator = DeviceType.getEntries().iterator();

                DeviceType entry;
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
            public void write(JsonWriter jsonWriter, DeviceType enumeration) throws IOException {
                Intrinsics.checkNotNullParameter(jsonWriter, "jsonWriter");
                Intrinsics.checkNotNullParameter(enumeration, "enumeration");
                jsonWriter.value(enumeration.getKey());
            }
        }

    }
}
