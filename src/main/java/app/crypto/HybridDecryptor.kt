/*
 * Decrypts a hybrid message by first unwrapping an RSA-encrypted AES key with the stored private
 * key, then using that key to decrypt the payload with AES-CBC and returning it as text.
 */
package app.crypto

import app.keypair.KeyPairStorage
import java.util.Arrays
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

class HybridDecryptor(private val keyPairStorage: KeyPairStorage) {
    fun decrypt(encryptContent: String): String {
        val key = keyPairStorage.loadPrivateKey()
        val content = Base64Decoder.decodeToBytes(encryptContent)
        // The first two bytes hold the length of the RSA block, low byte first. For example, bytes
        // 0x00, 0x01 give 0 + 256 = 256, so the wrapped key spans bytes 2 to 257 and the AES data
        // starts at byte 258.
        val firstDataLength = (content[0].toInt() and 0xff) + (content[1].toInt() shl 8 and 0xff00)
        val offset = 2 + firstDataLength

        val encryptedKey = Arrays.copyOfRange(content, 2, offset)

        val encryptedContent = Arrays.copyOfRange(content, offset, content.size)

        val rsaCipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
        rsaCipher.init(Cipher.DECRYPT_MODE, key)

        val secretKey = rsaCipher.doFinal(encryptedKey)
        val aesSecretKey = SecretKeySpec(secretKey, 0, secretKey.size, "AES")
        val aesCipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        // The IV is a fixed array, so the encrypting side must use these same 16 bytes.
        val iv = byteArrayOf(0, 15, 55, 44, 200.toByte(), 255.toByte(), 12, 199.toByte(), 100, 15, 44, 14, 89, 128.toByte(), 56, 1)
        aesCipher.init(Cipher.DECRYPT_MODE, aesSecretKey, IvParameterSpec(iv))
        val secretContent = aesCipher.doFinal(encryptedContent)
        return String(secretContent)
    }
}
