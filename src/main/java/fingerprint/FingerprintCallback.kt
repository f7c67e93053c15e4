/*
 * Receiver for fingerprint outcomes, prompts and user-facing text from FingerprintAuthenticator.
 */
package fingerprint

interface FingerprintCallback {
    fun onSuccess()
    fun showPrompt()
    fun showMessage(text: String)
    fun onHelp(helpText: String)
    fun onError(reason: String)
}
