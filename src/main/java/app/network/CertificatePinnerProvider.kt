package app.network

import app.network.tls.PinRegistry
import okhttp3.CertificatePinner
import java.util.regex.Pattern

object CertificatePinnerProvider {

    private val patternLazy = lazy { Pattern.compile("(https://)(.*)(/)") }
    private val pattern: Pattern
        get() = patternLazy.value

    // Host part of the server URL; the whole URL if it does not match
    private fun extractHost(): String {
        val server = "https://api.service.example/"
        val matcher = pattern.matcher(server)
        return if (matcher.find()) matcher.group(2) else server
    }

    /**
     * Every pin from PinRegistry is bound to the single host taken from the server URL.
     */
    fun createPinner(): CertificatePinner {
        return CertificatePinner.Builder()
            .add(extractHost(), *PinRegistry.pins.toTypedArray())
            .build()
    }

}
