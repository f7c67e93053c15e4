/*
 * Encodes bytes as standard Base64 text with the Spongy Castle encoder.
 */
package app.crypto

import org.spongycastle.util.encoders.Base64

object Base64Encoder {
    fun encodeToString(data: ByteArray): String {
        return Base64.toBase64String(data)
    }
}
