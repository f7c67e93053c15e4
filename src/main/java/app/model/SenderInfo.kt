/*
 * Describes a sender read from JSON by Gson, with hand-written equals, hashCode and toString that
 * all cover shortName, color and helloMessage.
 */
package app.model

import com.google.gson.annotations.SerializedName

class SenderInfo(
        @SerializedName("shortName")
        val shortName: String,

        @SerializedName("color")
        val color: String,

        @SerializedName("helloMessage")
        val helloMessage: String?

) {
    override fun equals(other: Any?): Boolean {
        if (other === this)
            return true

        // Equal only when all three fields match; two null helloMessage values count as a match.
        if (other is SenderInfo && this.shortName == other.shortName && this.color == other.color && this.helloMessage == other.helloMessage)
            return true

        return false
    }

    // Gson may leave the non-null fields unset, so null is tolerated here
    override fun hashCode(): Int = 31 * (31 * (shortName?.hashCode() ?: 0) + (color?.hashCode() ?: 0)) + (helloMessage?.hashCode() ?: 0)

    /**
     * Prints the same form a data class would, so log output reads like other model types.
     */
    override fun toString(): String = "SenderInfo(shortName=$shortName, color=$color, helloMessage=$helloMessage)"
}
