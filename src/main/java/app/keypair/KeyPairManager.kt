/*
 * Generates a fresh RSA key pair and hands it to KeyPairStorage. A missing algorithm or provider
 * is logged and reported as false instead of escaping as an exception.
 */
package app.keypair

import android.util.Log
import app.nav.TAG
import java.security.NoSuchAlgorithmException
import java.security.NoSuchProviderException

class KeyPairManager(private val keyStorage: KeyPairStorage) {

    /**
     * Returns true only after savePair has returned normally.
     */
    fun generateAndSaveKeyPair(): Boolean {
        try {
            val keyPair = RsaKeyPairGenerator.generateRsaKeyPair()
            keyStorage.savePair(keyPair)
        } catch (e: NoSuchAlgorithmException) {
            Log.e(this.TAG, "Ошибка генерация ключа", e)
            return false
        } catch (e: NoSuchProviderException) {
            Log.e(this.TAG, "Ошибка генерация ключа", e)
            return false
        }
        return true
    }

}
