/*
 * Carries a session id, an optional confirmation code and public key, the imsi, OS and device
 * details, and a list of PushToken objects, and Gson serializes these under the SerializedName
 * keys. Every constructor field is a private val that is set once in the constructor. The public
 * app field is the only one that can change after construction. OsTypeEnum works like
 * PushToken.TypeEnum, writing its value string through its Adapter and decoding it on read.
 * equals, hashCode and toString cover the nine constructor fields but leave out app.
 */
package com.melrinia.mobile.vestochka.api.model

import com.google.gson.TypeAdapter
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

class RegConf {
    
    /**
     * The JSON key "session" differs from the property name, so the property can be renamed
     * without changing the JSON.
     */
    @SerializedName("session")
    private val sessionId: String
    
    /**
     * This field and the ones below it, up to deviceProvider, accept null. The constructor makes
     * only sessionId and pushTokens non-null.
     */
    @SerializedName("confirmationCode")
    private val confirmationCode: String?
    
    @SerializedName("publicKey")
    private val publicKey: String?
    
    @SerializedName("imsi")
    private val imsi: String?
    
    @SerializedName("osType")
    private val osType: RegConf.OsTypeEnum?
    
    @SerializedName("osVersion")
    private val osVersion: String?
    
    @SerializedName("deviceModel")
    private val deviceModel: String?
    
    @SerializedName("deviceProvider")
    private val deviceProvider: String?
    
    @SerializedName("pushTokens")
    private val pushTokens: kotlin.collections.List<PushToken>
    
    
    /**
     * Every parameter must be passed explicitly, with no defaults. pushTokens is stored as the
     * given list reference.
     */
    constructor (
        sessionId: String,
        confirmationCode: String?,
        publicKey: String?,
        imsi: String?,
        osType: RegConf.OsTypeEnum?,
        osVersion: String?,
        deviceModel: String?,
        deviceProvider: String?,
        pushTokens: kotlin.collections.List<PushToken>
    ) {
        this.sessionId = sessionId
        this.confirmationCode = confirmationCode
        this.publicKey = publicKey
        this.imsi = imsi
        this.osType = osType
        this.osVersion = osVersion
        this.deviceModel = deviceModel
        this.deviceProvider = deviceProvider
        this.pushTokens = pushTokens
    }
    

                    
                /**
                 * Not a constructor parameter, so it is set after construction. It is still
                 * serialized under "app", but because equals, hashCode and toString ignore it, two
                 * objects that differ only in app compare equal.
                 */
                @SerializedName("app")
                var app: String = ""
    

    /**
    * OS type
    *
    * Values: ANDROID,IOS
    */
     

    @JsonAdapter(OsTypeEnum.Adapter::class)
    enum class OsTypeEnum(val value: String) {

                /**
                 * IOS is written to JSON as "iOS", not "IOS".
                 */
                ANDROID("Android"),
                IOS("iOS");

        /**
         * Override [toString()] to use the value instead of the enum constant name.
         */
        override fun toString(): String = value

        /**
         * The match is case-sensitive, so "ios" decodes to null.
         */
        companion object {
            /**
             * Returns the [OsTypeEnum] whose value is [text], null otherwise.
             */
            fun decode(text: String): OsTypeEnum? = OsTypeEnum.values().find { it.value == text }
        }

        class Adapter: TypeAdapter<OsTypeEnum>() {
            override fun write(jsonWriter: JsonWriter, enumeration: OsTypeEnum) {
                jsonWriter.value(enumeration.value)
            }

            /**
             * A string that matches no OS type yields null instead of an exception.
             */
            override fun read(jsonReader: JsonReader): OsTypeEnum? {
                val value =  jsonReader.nextString()
                return OsTypeEnum.decode(value.toString())
            }
        }
    }
    
    
    /**
     * Compares pushTokens with ==, which checks elements in order using PushToken.equals, so the
     * same tokens in a different order are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is RegConf) {
            return false
        }

        return sessionId == other.sessionId &&
        confirmationCode == other.confirmationCode &&
        publicKey == other.publicKey &&
        imsi == other.imsi &&
        osType == other.osType &&
        osVersion == other.osVersion &&
        deviceModel == other.deviceModel &&
        deviceProvider == other.deviceProvider &&
        pushTokens == other.pushTokens
    }

    /**
     * Built from the same fields as equals, without app, so objects that are equal always hash
     * alike.
     */
    override fun hashCode(): Int {
        var result = sessionId.hashCode()
        result = 31 * result + (confirmationCode?.hashCode() ?: 0)
        result = 31 * result + (publicKey?.hashCode() ?: 0)
        result = 31 * result + (imsi?.hashCode() ?: 0)
        result = 31 * result + (osType?.hashCode() ?: 0)
        result = 31 * result + (osVersion?.hashCode() ?: 0)
        result = 31 * result + (deviceModel?.hashCode() ?: 0)
        result = 31 * result + (deviceProvider?.hashCode() ?: 0)
        // A list's hashCode depends on its elements' hashes and their order, which keeps it
        // consistent with the ordered comparison in equals.
        result = 31 * result + pushTokens.hashCode()
        return result
    }

    override fun toString(): String {
        return "RegConf(" +
            "sessionId=$sessionId, " +
            "confirmationCode=$confirmationCode, " +
            "publicKey=$publicKey, " +
            "imsi=$imsi, " +
            "osType=$osType, " +
            "osVersion=$osVersion, " +
            "deviceModel=$deviceModel, " +
            "deviceProvider=$deviceProvider, " +
            "pushTokens=$pushTokens" +
        ")" 
    }
}
