/*
 * Singleton navigation action that, when invoked with a Context, starts
 * ConfirmNotificationActivity with an Intent that carries no extras.
 */
package app.auth

import android.content.Context
import android.content.Intent
import com.melrinia.mobile.vestochka.view.confirm.ConfirmNotificationActivity

object ConfirmNotificationAction : NavigationAction() {
  override fun invoke(context: Context) {
    context.startActivity(Intent(context, ConfirmNotificationActivity::class.java))
  }
}
