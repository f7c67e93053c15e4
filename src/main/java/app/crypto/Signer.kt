/*
 * Signs bytes with SHA256withRSA using the stored private key and returns the signature as
 * URL-safe Base64 with no line breaks.
 */
package app.crypto

import android.util.Base64
import app.keypair.KeyPairStorage
import java.security.Signature

class Signer(private val keyPairStorage: KeyPairStorage) {
    fun sign(content: ByteArray?): String = try {
        val signer = Signature.getInstance("SHA256withRSA")
        signer.initSign(keyPairStorage.loadPrivateKey())
        signer.update(content)
        Base64.encodeToString(signer.sign(), Base64.URL_SAFE or Base64.NO_WRAP)
    } catch (e: Exception) {
        throw RuntimeException("Ключ не задан")
    }
}
