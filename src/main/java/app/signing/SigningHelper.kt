/*
 * Hands its Signer to SignerHolder.setSigner whenever sign() is called.
 */
package app.signing

import app.common.SignerHolder
import app.crypto.Signer

class SigningHelper(
    private val contentSigner: Signer
) {
    fun sign() {
        SignerHolder.setSigner(contentSigner)
    }
}
