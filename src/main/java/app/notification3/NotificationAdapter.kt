/*
 * Shows a list of notifications with date headers in a RecyclerView. addNotifications appends or
 * replaces the list, then rebuilds it so that only Notification entries remain, with a DateEntity
 * placed before each change of day. removeNotification deletes entries by id and drops any header
 * left without a notification under it. getItemViewType picks one of four codes from the entity
 * class and mimeType, and onCreateViewHolder and onBindViewHolder must map those same codes to the
 * same holder classes. Each notification holder keeps its bound Notification for its click
 * handlers and sets its background from the shared NotificationActionMode.selectedItems map.
 */
package app.notification3

import android.support.v4.content.ContextCompat
import android.support.v7.widget.RecyclerView
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.common.DateUtils
import app.common.FeedbackParser
import app.common.LinkifyUtils
import app.common.MessageFormatter
import app.common.UiHelper
import app.databinding.ItemNotificationConfirmBinding
import app.databinding.ItemNotificationBinding
import app.databinding.ItemNotificationImageBinding
import app.nav.setGone
import app.nav.setVisible
import app.nav.TAG
import app.notification2.NotificationActionMode
import app.ui.base.BindingViewHolder
import com.squareup.picasso.Picasso
import com.melrinia.mobile.vestochka.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import messaging.DateEntity
import messaging.Entity
import messaging.Notification
import senderimage.SenderImages
import java.sql.Date

class NotificationAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds Notification and DateEntity entries in display order. It is replaced, not mutated, by
     * the two rebuild helpers, so no outside reference to it stays current.
     */
    private var items: ArrayList<Entity> = arrayListOf()

    /**
     * With isNeedClearAdapter true the new data replaces the list; otherwise it is appended after
     * the existing entries, for example the next page of a feed.
     */
    fun addNotifications(data: List<Entity>, isNeedClearAdapter: Boolean) {
        if (isNeedClearAdapter)
            items.clear()
        val last = items.lastIndex
        if (last == -1) {
            // Copies data, so later clear or addAll calls never change the caller's list.
            items = ArrayList(data)
            notifyDataSetChanged()
        } else {
            items.addAll(last + 1, data)
            // Date headers are rebuilt below, so the whole list is refreshed.
            notifyDataSetChanged()
        }
        // Any DateEntity already in items is discarded and headers are recomputed. Appending
        // [N(day 45)] to [D(45), N(45)] gives [D(45), N(45), N(45)], not a second header.
        mergeDateHeaders()
    }

    fun removeNotification(notificationId: Long) {
        val itemsBefore = items.size
        // Every Notification with a matching id is collected, so duplicates of one id all go. A
        // DateEntity is never matched.
        val notificationsToRemove = items.filter { it is Notification && it.id == notificationId }

        notificationsToRemove.forEach { items.remove(it) }

        // Removing the last notification of a day leaves its header followed by another header or
        // by nothing, and that header is dropped here.
        removeOrphanHeaders()

        // The range uses the size before removal, so it covers every position that existed; the
        // items left, orphan headers dropped, are then reported inserted.
        notifyItemRangeRemoved(0, itemsBefore)
        notifyItemRangeInserted(0, items.size)
    }

    override fun getItemCount(): Int = items.size

    /**
     * A Notification with mimeType "application/json" maps to 444 and one with "image/png" maps to
     * 333. Any other Notification, and any other non-DateEntity, maps to 222.
     */
    override fun getItemViewType(position: Int): Int {
        with(items[position]) {
            return when {
                this is Notification && this.mimeType == "application/json" -> 444
                this is Notification && this.mimeType == "image/png" -> 333
                this is DateEntity -> 111
                else -> 222 //Notification
            }
        }
    }

    /**
     * The view type is computed again from the item, and the holder is cast to the matching class.
     * A holder made for a different code would throw ClassCastException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        val type = getItemViewType(position)
        when (type) {
            444 -> {
                val confirmHolder = holder as ConfirmViewHolder
                confirmHolder.bind(item)
            }
            333 -> {
                val imageHolder = holder as ImageViewHolder
                imageHolder.bind(item)
            }
            222 -> {
                val textHolder = holder as TextViewHolder
                textHolder.bind(item)
            }
            111 -> {
                val dateHolder = holder as DateViewHolder
                dateHolder.bind(item)
            }
        }
    }

    /**
     * Any code other than the four returned by getItemViewType throws with a localized message.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            111 -> DateViewHolder(parent)
            222 -> TextViewHolder(parent)
            333 -> ImageViewHolder(parent)
            444 -> ConfirmViewHolder(parent)
            else -> throw RuntimeException(parent.context.getString(R.string.notification_adapter_error))
        }
    }

    inner class TextViewHolder(parent: ViewGroup) : BindingViewHolder<ItemNotificationBinding>(LayoutInflater.from(parent.context).inflate(R.layout.item_notification, parent, false)) {

        /**
         * Set on each bind and read only when a click arrives. Until the first bind, the handlers
         * receive null.
         */
        private var notification: Notification? = null

        private var imageLoad: Disposable? = null

        /**
         * Built once per holder from its binding and reused for every item the holder is recycled
         * onto.
         */
        private val actionHandler = NotificationActionMode(binding)

        init {
            // The listeners are set once, so they always act on the notification from the latest
            // bind.
            itemView.setOnClickListener { actionHandler.toggleSelection(notification, itemView.context) }
            itemView.setOnLongClickListener { actionHandler.onItemLongClick(notification); true }
        }

        fun bind(item: Entity?) {
            // Throws ClassCastException for a non-Notification item and NullPointerException when
            // content is null.
            val formattedItem = item as Notification
            notification = formattedItem
            with(binding) {
                setPreview(MessageFormatter.toSpanned(formattedItem.content!!, formattedItem.mimeType))
                setItem(formattedItem)
                setTitle(MessageFormatter.formatTime(itemView.context, Date(item.date)))
                // The footer text is read below, so the bound values are written now.
                executePendingBindings()
                // Selection is looked up by id in a map shared by all holders. A recycled holder
                // therefore shows the correct highlight for its new item.
                val color = if (!NotificationActionMode.selectedItems.containsKey(item.id)) R.color.text_color_white else R.color.selected_background
                contentLayout.background = ContextCompat.getDrawable(itemView.context, color)
                // The image is hidden first, so a recycled holder does not show the previous
                // item's drawable until the new load emits.
                image.visibility = View.GONE

                // The drawable is loaded on the io scheduler and shown on the main thread. Any
                // error hides the preview. A load still running for the previous item is dropped.
                imageLoad?.dispose()
                imageLoad = LinkifyUtils.loadDrawable(binding.footer.text.toString())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                { drawable ->
                                    image.visibility = View.VISIBLE
                                    image.setImageDrawable(drawable)
                                },
                                { throwable ->
                                    image.visibility = View.GONE
                                    Log.e(binding.TAG, throwable.localizedMessage, throwable)
                                }
                        )

                // Taps on footer links would otherwise not reach itemView. A long press on a link
                // or a tap on plain text is routed to the same selection handler as the row.
                LinkifyUtils.linkify(binding.footer, object : LinkifyUtils.LinkListener {
                    override fun onLinkLongPressed() {
                        actionHandler.onItemLongClick(notification)
                    }

                    override fun onLinkClicked(link: String?) {
                        Log.i(this.TAG, link!!)
                    }

                    override fun onTextClicked() {
                        actionHandler.toggleSelection(notification, itemView.context)
                    }
                })
            }
        }
    }

    inner class ConfirmViewHolder(parent: ViewGroup) : BindingViewHolder<ItemNotificationConfirmBinding>(LayoutInflater.from(parent.context).inflate(R.layout.item_notification_confirm, parent, false)) {

        private var notification: Notification? = null

        private val actionHandler = NotificationActionMode(binding)

        init {
            itemView.setOnClickListener { actionHandler.toggleSelection(notification, itemView.context) }
            itemView.setOnLongClickListener { actionHandler.onItemLongClick(notification); true }
        }

        /**
         * Unlike the text holder, this holder starts no asynchronous work, so it has nothing to
         * dispose when rebound.
         */
        fun bind(item: Entity?) {
            val formattedItem = item as Notification
            notification = formattedItem
            with(binding) {
                setPreview(MessageFormatter.toSpanned(formattedItem.content!!, formattedItem.mimeType))
                setItem(formattedItem)
                setTitle(MessageFormatter.formatTime(itemView.context, Date(item.date)))
                val color = if (!NotificationActionMode.selectedItems.containsKey(item.id)) R.color.notification_confirm_background else R.color.selected_background
                content.background = ContextCompat.getDrawable(itemView.context, color)
                // The content is parsed a second time here, separately from the preview
                // formatting, to get its version, header and body.
                val model = FeedbackParser.parseFeedback(formattedItem.content!!, formattedItem.mimeType)
                // Versions 0 and 1 show the header text and render the body. For any higher
                // version, the old_item_version string is shown instead and the body is hidden.
                if (model.version <= 1) {
                    valueText.text = model.content.header
                    // Visibility is set on both branches because a recycled holder may still carry
                    // the state of its previous item.
                    binding.contentLayout.setVisible(true)
                    UiHelper.renderContent(itemView.context, binding.contentLayout, model.content.body)
                } else {
                    valueText.text = itemView.context.getString(R.string.old_item_version)
                    binding.contentLayout.setGone(true)
                }
            }
        }
    }

    inner class ImageViewHolder(parent: ViewGroup) : BindingViewHolder<ItemNotificationImageBinding>(LayoutInflater.from(parent.context).inflate(R.layout.item_notification_image, parent, false)) {

        private var notification: Notification? = null

        private val actionHandler = NotificationActionMode(binding)

        init {
            itemView.setOnClickListener { actionHandler.toggleSelection(notification, itemView.context) }
            itemView.setOnLongClickListener { actionHandler.onItemLongClick(notification); true }
        }

        fun bind(item: Entity?) {
            val formattedItem = item as Notification
            notification = formattedItem
            with(binding) {
                // The content is formatted to Spanned and flattened to plain text,
                // SenderImages.getImageUrl turns that text into a URL, and Picasso loads it into
                // imageView.
                Picasso.with(this@ImageViewHolder.itemView.context).load(SenderImages.getImageUrl(MessageFormatter.toSpanned(formattedItem.content!!, formattedItem.mimeType).toString())).into(this.imageView)
                setMessage(MessageFormatter.formatTime(itemView.context, Date(item.date)))
                // An unselected row is transparent, unlike the colored backgrounds of the other
                // holders.
                val color = if (!NotificationActionMode.selectedItems.containsKey(item.id)) R.color.transparent else R.color.selected_background
                container.background = ContextCompat.getDrawable(itemView.context, color)
            }
        }
    }

    // Keeps only notifications and puts a date header before the first notification of each day
    private fun mergeDateHeaders() {
        var lastNotification: Notification? = null
        items = items.fold(arrayListOf<Entity>()) { acc, entity ->
            if (entity is Notification) {
                val previous = lastNotification
                // A notification gets a header only when its dayOf differs from that of the
                // notification just before it. Days 45, 45, 44 give D, N, N, D, N. Days 45, 44, 45
                // give three headers, because only neighbouring notifications are compared.
                if (previous == null || entity.dayOf() != previous.dayOf())
                    acc.add(DateEntity(entity.date))
                acc.add(entity)
                lastNotification = entity
            }
            acc
        }
    }

    // Drops date headers that are followed by another header or stand at the end of the list
    private fun removeOrphanHeaders() {
        // Trails the fold by one element, so each entity is judged by what follows it. For
        // example, [D1, D2, N] becomes [D2, N], and [D1, N, D2] becomes [D1, N].
        var previous: Entity? = null
        val entities = items.fold(arrayListOf<Entity>()) { acc, entity ->
            val lastEntity = previous
            // An entity is kept unless both it and the entity after it are headers.
            if (lastEntity != null && (lastEntity !is DateEntity || entity !is DateEntity)) acc.add(lastEntity)
            previous = entity
            acc
        }

        // The final entity has no successor, so it is kept only if it is not a header. A list
        // holding one DateEntity becomes empty.
        val lastEntity = previous
        if (lastEntity != null && lastEntity !is DateEntity) entities.add(lastEntity)
        items = ArrayList(entities)
    }

    /**
     * Nothing is reported to RecyclerView here, so the caller must notify the adapter or refill
     * the list.
     */
    fun clearItems() {
        items.clear()
    }

    /**
     * Two notifications share a date header exactly when this returns the same number for both.
     */
    private fun Notification.dayOf(): Int {
        return DateUtils.getDayOfYear(Date(date))
    }

}
