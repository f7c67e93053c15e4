/*
 * A reply keyed by notification id; the defaults let it be built empty and filled in later.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class NotificationReply(
        @SerializedName("id") var id: Long = 0,
        @SerializedName("reply") var reply: String? = null,
        @SerializedName("sign") var sign: String? = null
)
