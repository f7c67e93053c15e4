/*
 * Holds one shared Signer, and sign throws if setSigner has not yet been called.
 */
package app.common

import app.crypto.Signer

object SignerHolder {

    private var signer: Signer? = null

    fun setSigner(signer: Signer) {
        this.signer = signer
    }

    fun sign(data: ByteArray?): String {
        return signer!!.sign(data)
    }
}
