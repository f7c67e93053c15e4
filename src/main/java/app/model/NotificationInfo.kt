/*
 * Holds one notification read from JSON by Gson, with each property bound to the key in its
 * SerializedName annotation.
 */
package app.model

import com.google.gson.annotations.SerializedName

/**
 * The keys mime and encrypted fill mimeType and encrypt; the three nullable times read as null
 * when absent.
 */
data class NotificationInfo(
        @SerializedName("id") val id: Long,
        @SerializedName("senderId") val senderId: Long,
        @SerializedName("acceptTime") val acceptTime: Long?,
        @SerializedName("validTime") val validTime: Long?,
        @SerializedName("serverTime") val serverTime: Long?,
        @SerializedName("deliveryTime") val deliveryTime: Long,
        @SerializedName("content") val content: String,
        @SerializedName("mime") val mimeType: String,
        @SerializedName("encrypted") val encrypt: Boolean
)
