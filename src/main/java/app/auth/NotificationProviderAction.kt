/*
 * Singleton navigation action that starts NotificationProviderActivity from the given Context and
 * passes no extras.
 */
package app.auth

import android.content.Context
import android.content.Intent
import com.melrinia.mobile.vestochka.view.notificationprovider.activity.NotificationProviderActivity

object NotificationProviderAction : NavigationAction() {
  override fun invoke(context: Context) {
    context.startActivity(Intent(context, NotificationProviderActivity::class.java))
  }
}
