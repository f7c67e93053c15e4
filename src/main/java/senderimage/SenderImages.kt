/*
 * Builds image URLs from the session's API base URL; both functions return an empty string while
 * SessionHolder.config is null.
 */
package senderimage

import app.network.SessionHolder

object SenderImages {
    const val UNBLOCK = "UNBLOCK"
    const val UNBLOCK_AD = "UNBLOCK_AD"
    const val BLOCK = "BLOCK"
    const val BLOCK_AD = "BLOCK_AD"
    const val DEFAULT_LOGO_TYPE = "DEFAULT"
    const val CUSTOM_LOGO_TYPE = "CUSTOM_ANDROID"


    /**
     * The name is appended as is, with no encoding.
     */
    fun getImageUrl(imageName: String): String {
        val config = SessionHolder.config
        return if (config == null) {
            ""
        } else {
            "${config.apiBaseUrl}images/$imageName"
        }
    }

    fun getSenderLogoUrl(senderId: Long, isStd: Boolean): String {
        val config = SessionHolder.config
        // For example, sender 42 with isStd false yields
        // recipient/v2/images/42?type=SENDER_LOGO&logoType=CUSTOM_ANDROID after the base URL.
        val type = if (isStd) DEFAULT_LOGO_TYPE else CUSTOM_LOGO_TYPE
        return if (config == null) {
            ""
        } else {
            "${config.apiBaseUrl}recipient/v2/images/$senderId?type=SENDER_LOGO&logoType=$type"
        }
    }
}
