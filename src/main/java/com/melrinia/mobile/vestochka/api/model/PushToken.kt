/*
 * Holds one push token together with its type and an optional sign, and Gson serializes these
 * under the keys "token", "type" and "sign". The nested TypeEnum pairs each type with the string
 * used in JSON. Its Adapter writes that string and reads it back through decode, so text that
 * matches no type reads as null instead of throwing. Equality, hashing and toString all cover the
 * same three fields.
 */
package com.melrinia.mobile.vestochka.api.model

import com.google.gson.TypeAdapter
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

class PushToken {
    
    
    
    
    /**
     * This is the only constructor, and the fields are private with no accessors, so callers can
     * set values only here while Gson reads and writes the fields directly.
     */
    constructor (
        token: String,
        type: PushToken.TypeEnum,
        sign: String?
    ) {
        this.token = token
        this.type = type
        this.sign = sign
    }
    

                    
                /**
                * Token value
                */
                @SerializedName("token")
                private var token: String
    

                    
                /**
                * Token type
                */
                @SerializedName("type")
                private var type: TypeEnum
    

                    
                /**
                 * May be null, and equals compares it with ==, so two tokens that both have a null
                 * sign match, while hashCode counts a null sign as 0.
                 */
                @SerializedName("sign")
                private var sign: String?
    

    /**
    * Token type
    *
    * Values: FIREBASE,APNS,MQTT
    */
     

    @JsonAdapter(TypeEnum.Adapter::class)
    enum class TypeEnum(val value: String) {

                // JSON strings differ from the constant names (APNS is sent as "APNs"), which is
                // why the adapter uses value and not name.
                FIREBASE("Firebase"),
                APNS("APNs"),
                MQTT("MQTT");

        /**
         * Override [toString()] to use the value instead of the enum constant name.
         */
        override fun toString(): String = value

        // decode needs an exact, case-sensitive match, so "apns" returns null while "APNs" returns
        // APNS.
        companion object {
            /**
             * Returns the [TypeEnum] whose value is [text], null otherwise.
             */
            fun decode(text: String): TypeEnum? = TypeEnum.values().find { it.value == text }
        }

        class Adapter: TypeAdapter<TypeEnum>() {
            override fun write(jsonWriter: JsonWriter, enumeration: TypeEnum) {
                jsonWriter.value(enumeration.value)
            }

            /**
             * Unknown text comes back as null from decode instead of raising an exception.
             */
            override fun read(jsonReader: JsonReader): TypeEnum? {
                val value =  jsonReader.nextString()
                return TypeEnum.decode(value.toString())
            }
        }
    }
    
    
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is PushToken) {
            return false
        }

        return token == other.token &&
        type == other.type &&
        sign == other.sign
    }

    /**
     * Uses the same fields as equals, so equal tokens always hash alike. Each step multiplies by
     * 31 before adding the next field's hash, so the order of fields changes the result.
     */
    override fun hashCode(): Int {
        var result = token.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + (sign?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PushToken(" +
            "token=$token, " +
            "type=$type, " +
            "sign=$sign" +
        ")" 
    }
}
