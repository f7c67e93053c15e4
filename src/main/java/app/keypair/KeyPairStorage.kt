/*
 * Keeps an RSA key pair in SecureStore as Base64 text of each key's encoded bytes. loadPrivateKey
 * rebuilds the private key from that text as a PKCS#8 spec, so savePair must have stored a pair
 * first. The public key is never rebuilt: getPublicKey hands back the stored string unchanged, for
 * callers that need the text form.
 */
package app.keypair

import app.crypto.Base64Decoder
import storage.SecureStore
import java.security.KeyFactory
import java.security.KeyPair
import java.security.NoSuchAlgorithmException
import java.security.NoSuchProviderException
import java.security.PrivateKey
import java.security.spec.InvalidKeySpecException
import java.security.spec.PKCS8EncodedKeySpec
import org.spongycastle.util.encoders.Base64

/**
 * Инкапсуляция хранения пары ключей
 *
 */
class KeyPairStorage(private val preferences: SecureStore) {

    fun loadPrivateKey(): PrivateKey? {
        val privateKeyString = preferences.getPrivate() ?: ""
        val pkcs8EncodedKeySpec = PKCS8EncodedKeySpec(
                Base64Decoder.decodeToBytes(privateKeyString))
        val kf = try {
            KeyFactory.getInstance("RSA")
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
            null
        } catch (e: NoSuchProviderException) {
            e.printStackTrace()
            null
        }

        try {
            // generatePrivate reads the bytes as PKCS#8, the standard encoding of an RSA private
            // key's getEncoded, which is what savePair stored. Bytes that do not form a valid key
            // spec are logged and give null.
            return kf!!.generatePrivate(pkcs8EncodedKeySpec)
        } catch (e: InvalidKeySpecException) {
            e.printStackTrace()
            return null
        }

    }

    fun getPublicKey(): String? {
        return preferences.getPublic()
    }

    fun savePair(keyPair: KeyPair) {
        // The public key is stored in its standard X.509 encoding and the private key in PKCS#8,
        // each turned into Base64 text so SecureStore holds plain strings.
        val publicKeyString = String(Base64.encode(keyPair.public.encoded))
        val privateKeyString = String(Base64.encode(keyPair.private.encoded))
        preferences.putPublic(publicKeyString)
        preferences.putPrivate(privateKeyString)
    }

}
