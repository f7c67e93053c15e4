/*
 * Creates a 2048-bit RSA key pair from the default provider, seeded by a new SecureRandom on each
 * call.
 */
package app.keypair

import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom

/**
 *
 * Генератор пары ключей RSA
 */
object RsaKeyPairGenerator {
    @Throws(NoSuchAlgorithmException::class)
    fun generateRsaKeyPair(): KeyPair {
        val kpg = KeyPairGenerator.getInstance("RSA")
        kpg.initialize(2048, SecureRandom())
        return kpg.generateKeyPair()
    }
}
