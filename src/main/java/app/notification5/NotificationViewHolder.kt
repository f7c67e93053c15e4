/*
 * Renders one sender row. bind fills the subtitle, relative date, status icons, coloured initial,
 * logo and unread counter from a Sender. A tap opens NotificationActivity with the sender's id,
 * short name and colour, using a slide animation. A long press shows
 * NotificationProviderBottomSheet for that sender unless one is already attached, then vibrates.
 * Both listeners read sender when they fire, so bind must have run before a long press.
 */
package app.notification5

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.support.v7.app.AppCompatActivity
import android.text.SpannableString
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.common.FeedbackParser
import app.common.MessageFormatter
import app.common.UiHelper
import app.databinding.ItemProviderNotificationBinding
import app.nav.TAG
import app.notification4.NotificationProviderBottomSheet
import app.ui.base.BindingViewHolder
import com.melrinia.mobile.vestochka.R
import com.melrinia.mobile.vestochka.view.notification.activity.NotificationActivity
import com.squareup.picasso.Picasso
import messaging.Entity
import messaging.Sender
import senderimage.SenderImages

/**
 * sender is set only by bind. The click listeners read it at click time, so recycled holders
 * act on the latest bound sender.
 */
class NotificationViewHolder(parent: ViewGroup) : BindingViewHolder<ItemProviderNotificationBinding>(
        LayoutInflater.from(parent.context).inflate(R.layout.item_provider_notification, parent, false)
) {
    var sender: Sender? = null
        private set

    init {
        itemView.setOnClickListener {
            val intent = Intent(itemView.context, NotificationActivity::class.java)
            // Read with ?., so the extras are null if the holder was never bound.
            intent.putExtra("senderId", sender?.id)
            intent.putExtra("shortName", sender?.shortName)
            intent.putExtra("color", sender?.color)
            itemView.context.startActivity(intent)
            // The transition is overridden only when the context is an Activity; any other context
            // skips it.
            val activity = itemView.context as? Activity
            activity?.overridePendingTransition(R.anim.transation_slide_left_in, R.anim.transation_slide_stay)
        }
        itemView.setOnLongClickListener {
            val sourceId = sender!!.id
            val bottomSheet = NotificationProviderBottomSheet.newInstance(sourceId)
            try {
                val activity = itemView.context as AppCompatActivity
                // Returning false leaves the long press unconsumed while a sheet is already
                // present, so no second sheet is stacked.
                if (containsMenuFragment(activity)) {
                    return@setOnLongClickListener false
                }
                bottomSheet.show(activity.supportFragmentManager, bottomSheet.tag)
                UiHelper.vibrate(itemView.context)
            } catch (e: Exception) {
                Log.e(this.TAG, "Ошибка меню опций уведомления", e)
                return@setOnLongClickListener false
            }

            true
        }
    }

    private fun containsMenuFragment(activity: AppCompatActivity): Boolean {
        // Scans the fragments held by the support fragment manager for any
        // NotificationProviderBottomSheet instance.
        val fragment = activity
                .supportFragmentManager
                ?.fragments
                ?.firstOrNull { fragment -> fragment is NotificationProviderBottomSheet }
        return fragment != null
    }

    private fun contrastTextColor(color: String): Int {
        // Parses the colour as hex without '#'. Going through Long lets eight-digit ARGB values
        // above Int range parse, and toInt keeps the low 32 bits. For example, "FF3366" sums
        // 255+51+102=408, below 550, so the text is white.
        val c = java.lang.Long.parseLong(color, 16).toInt()
        return if (Color.red(c) + Color.green(c) + Color.blue(c) < 550) {
            Color.WHITE
        } else {
            Color.BLACK
        }
    }

    private fun updateStatusIcons(status: Int) {
        // Maps each status to the three icons. Status 3 shows both volumeOffIcon and addOffIcon,
        // and any unlisted status hides all three.
        when (status) {
            0 -> {
                showView(binding.volumeOffIcon)
                hideView(binding.addOffIcon)
                hideView(binding.blockedIcon)
            }
            1, 4, 6 -> {
                showView(binding.blockedIcon)
                hideView(binding.volumeOffIcon)
                hideView(binding.addOffIcon)
            }
            2 -> {
                showView(binding.addOffIcon)
                hideView(binding.volumeOffIcon)
                hideView(binding.blockedIcon)
            }
            3 -> {
                showView(binding.volumeOffIcon)
                showView(binding.addOffIcon)
                hideView(binding.blockedIcon)
            }
            5 -> {
                showView(binding.blockedIcon)
                hideView(binding.addOffIcon)
                hideView(binding.volumeOffIcon)
            }
            else -> {
                hideView(binding.volumeOffIcon)
                hideView(binding.blockedIcon)
                hideView(binding.addOffIcon)
            }
        }
    }

    private fun hideView(view: View) {
        // Only VISIBLE turns GONE; an INVISIBLE view is left as it is.
        if (view.visibility == View.VISIBLE) {
            view.visibility = View.GONE
        }
    }

    private fun showView(view: View) {
        // Only GONE turns VISIBLE, so a view made INVISIBLE elsewhere stays hidden.
        if (view.visibility == View.GONE) {
            view.visibility = View.VISIBLE
        }
    }

    fun bind(entity: Entity?) {
        // A null entity leaves the earlier sender and views in place, so a recycled row keeps its
        // previous content.
        if (entity == null) {
            Log.e(this.TAG, "Отсутствует отправитель")
            return
        }
        // The cast throws ClassCastException for any Entity that is not a Sender.
        sender = entity as Sender

        val message = binding.subtitleText
        message.text = when {
            // JSON messages need a non-null lastMessage. Feedback of version 1 or lower shows its
            // header; any higher version shows the old_item_version string instead.
            entity.mimeType == "application/json" -> {
                val feedback = FeedbackParser.parseFeedback(entity.lastMessage!!, entity.mimeType)
                if(feedback.version <= 1){
                    feedback.getContent().header
                } else {
                    itemView.context.getString(R.string.old_item_version)
                }
            }
            // Images show a fixed label. A cleared history (null lastMessage) shows an empty text.
            entity.mimeType == "image/png" -> SpannableString(itemView.context.getString(R.string.image))
            else -> MessageFormatter.toSpanned(entity.lastMessage.orEmpty(), entity.mimeType).toString()
        }

        updateStatusIcons(entity.status)
        binding.setLastMessage(MessageFormatter.formatRelativeDate(itemView.context, entity.date))
        binding.setNotification(entity)

        val status = entity.status

        // entity.color is hex without '#'. contrastTextColor parses it as is, while the circle
        // background gets '#' prepended.
        binding.iconText.setTextColor(contrastTextColor(entity.color))
        // take(1) yields an empty string for an empty shortName rather than throwing.
        binding.iconText.text = entity.shortName.take(1)
        binding.iconText.background = UiHelper.createColorCircle("#" + entity.color)

        // Picasso loads the logo asynchronously and places it into logoImage when the load
        // finishes.
        Picasso.with(itemView.context)
                .load(SenderImages.getSenderLogoUrl(entity.id, true))
                .into(binding.logoImage)

        // The counter is hidden with no new notifications, or for status 1, 4, 5 or 6. These are
        // the same statuses that show blockedIcon in updateStatusIcons.
        binding.counterContainer.visibility = if (entity.newNotificationCount == 0 || status == 1 || status == 4 || status == 5 || status == 6) View.GONE else View.VISIBLE
    }
}
