/*
 * Provides the push token and the sender id. Both members test the same debug and server
 * condition, so a token requested with the fixed sender id pairs with that id. Other builds use
 * the default instance token and the gcm_defaultSenderId resource.
 */
package app.push2

import android.content.Context
import app.generated.BuildConfig
import com.melrinia.mobile.vestochka.R
import com.google.firebase.iid.FirebaseInstanceId

object PushTokenProvider {

    // Debug builds aimed at the test server use a fixed sender id
    val token: String?
        get() = if (BuildConfig.DEBUG && "https://api.example/" == "http://203.0.113.10:8080/") {
            FirebaseInstanceId.getInstance().getToken("GCM_SENDER_ID_PLACEHOLDER", "FCM")
        } else FirebaseInstanceId.getInstance().token

    fun getSenderId(ctx: Context): String =
        if (BuildConfig.DEBUG && "https://api.example/" == "http://203.0.113.10:8080/") "GCM_SENDER_ID_PLACEHOLDER"
        else ctx.getString(R.string.gcm_defaultSenderId)
}
