/*
 * Renders a date header row in the notification list, formatting a DateEntity's timestamp as a
 * medium date.
 */
package app.notification3

import android.view.LayoutInflater
import android.view.ViewGroup
import app.common.MessageFormatter
import app.databinding.ItemNotificationDateBinding
import app.ui.base.BindingViewHolder
import com.melrinia.mobile.vestochka.R
import messaging.DateEntity
import messaging.Entity
import java.sql.Date

class DateViewHolder(parent: ViewGroup) : BindingViewHolder<ItemNotificationDateBinding>(
        LayoutInflater.from(parent.context)
                .inflate(R.layout.item_notification_date, parent, false)
) {
    fun bind(entity: Entity?) {
        // The cast fails at runtime if the entity is null or not a DateEntity, so only date items
        // may be passed here.
        val dateEntity = entity as DateEntity
        val context = itemView.context
        // The cast smart-casts entity, and java.sql.Date reads its date as epoch milliseconds.
        binding.setTitle(MessageFormatter.formatMediumDate(context, Date(entity.date)))
    }
}
