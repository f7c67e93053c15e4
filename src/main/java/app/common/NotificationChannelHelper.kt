/*
 * Registers the app's notification channel "id_product" at high importance, with blue lights and
 * its name taken from a string resource.
 */
package app.common

import android.annotation.TargetApi
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.graphics.Color
import android.os.Build
import com.melrinia.mobile.vestochka.R

object NotificationChannelHelper {

    @TargetApi(Build.VERSION_CODES.N)
    fun createNotificationChannel(context: Context) {
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val name = context.getString(R.string.chanel_name)
        // Calling this again with the same id does not change importance or lights, because
        // Android keeps a channel's settings once it is created.
        val notificationChannel = NotificationChannel("id_product", name, NotificationManager.IMPORTANCE_HIGH)
        notificationChannel.enableLights(true)
        notificationChannel.lightColor = Color.BLUE
        notificationManager.createNotificationChannel(notificationChannel)
    }

}
