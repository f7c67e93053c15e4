package features

/**
 * Feature flags of this build.
 */
object FF {
    /**
     * Checks that notifications are enabled and asks for autostart and the doze exemption on the
     * senders list, which observes its senders from onResume.
     */
    const val checkEnabled = true

    /**
     * Single-sender build: the senders list is never shown, only the one hello sender is opened.
     */
    const val singleSender = false
}
