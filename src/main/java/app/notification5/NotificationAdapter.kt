/*
 * Binds Sender items to NotificationViewHolder rows. All rows share one view type, and each holder
 * inflates its own layout into the given parent.
 */
package app.notification5

import android.view.ViewGroup
import app.ui.base.BaseRecyclerAdapter
import messaging.Sender

class NotificationAdapter : BaseRecyclerAdapter<Sender, NotificationViewHolder>() {

    override fun onBindViewHolder(holder: NotificationViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotificationViewHolder {
        return NotificationViewHolder(parent)
    }

}
