/*
 * Navigation action that opens NotificationActivity for one sender. It passes the sender id, short
 * name and color as Intent extras under the keys "senderId", "shortName" and "color".
 */
package app.auth

import android.content.Context
import android.content.Intent
import com.melrinia.mobile.vestochka.view.notification.activity.NotificationActivity

class NotificationAction(
  private val senderId: Long,
  private val shortName: String,
  private val color: String
) : NavigationAction() {
  override fun invoke(context: Context) {
    val intent = Intent(context, NotificationActivity::class.java).apply {
      putExtra("senderId", senderId)
      putExtra("shortName", shortName)
      putExtra("color", color)
    }
    context.startActivity(intent)
  }
}
