/*
 * Decodes standard Base64 text with the Spongy Castle decoder and falls back to the input's own
 * bytes when the text is not valid Base64, so callers never see a decoding exception.
 */
package app.crypto

import android.util.Log
import org.spongycastle.util.encoders.Base64
import org.spongycastle.util.encoders.DecoderException

object Base64Decoder {
    fun decodeToBytes(message: String): ByteArray {
        return try {
            Base64.decode(message)
        } catch (e: DecoderException) {
            Log.e(this.javaClass.simpleName, "Ошибка декодирования", e)
            message.toByteArray()
        }
    }

    fun decodeToString(message: String): String {
        val decoded = decodeToBytes(message)
        return String(decoded)
    }
}
