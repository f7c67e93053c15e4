/*
 * Saves the push token and returns it as a single FIREBASE PushToken, signed on request.
 */
package app.factory.context

import android.content.Context
import app.common.PrefsHelper
import app.common.SignerHolder
import com.melrinia.mobile.vestochka.api.model.PushToken

class PushTokenProvider(private val ctx: Context) {
    fun savePushKey(token: String?) {
        PrefsHelper.saveString(ctx, "PUSH_KEY", token)
    }

    fun getPushTokens(isNeedSign: Boolean): List<PushToken> {
        val pushKey = PrefsHelper.getString(ctx, "PUSH_KEY", "")!!

        // When isNeedSign is true, the signature covers the token's UTF-8 bytes; otherwise the
        // signature field is null.
        return listOf(PushToken(pushKey, PushToken.TypeEnum.FIREBASE, if (isNeedSign) SignerHolder.sign(pushKey.toByteArray()) else null))
    }
}
