/*
 * Handles taps and long presses on one notification list item, toggling multi-selection and
 * running a contextual action bar with edit, delete and copy actions. Selection state lives in the
 * companion object, so every instance shares one flag, one ActionMode and one map from
 * notification id to a content and mime type pair. A long press starts the action mode when none
 * is active, then selects the pressed item. Later taps toggle items while selection mode is on;
 * otherwise they open the image details screen or a menu dialog. Each toggle repaints the item
 * background for its binding type, then refreshes the title and menu.
 */
package app.notification2

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.databinding.ViewDataBinding
import android.support.v4.app.ActivityOptionsCompat
import android.support.v4.content.ContextCompat
import android.support.v7.view.ActionMode
import android.support.v7.app.AppCompatActivity
import android.view.Menu
import android.view.MenuItem
import app.common.MessageFormatter
import app.common.UiHelper
import app.databinding.ItemNotificationConfirmBinding
import app.databinding.ItemNotificationBinding
import app.databinding.ItemNotificationImageBinding
import app.di.ConfirmNotificationModule
import app.nav.addFragment
import app.nav.showToast
import app.notification.ui.EditorTextFragment
import app.notification.ui.NotificationDeleteDialog
import app.notification.ui.NotificationMenuDialog
import com.melrinia.mobile.vestochka.R
import com.melrinia.mobile.vestochka.view.notification.activity.DetailsImageActivity
import com.melrinia.mobile.vestochka.view.notification.activity.NotificationActivity
import messaging.Notification

/**
 * The binding's concrete type decides which view gets repainted; startActionMode and
 * onItemLongClick need it non-null and hosted in a NotificationActivity.
 */
class NotificationActionMode(val binding: ViewDataBinding?) {

    companion object {
        /**
         * Set true in onCreateActionMode and false on clear or destroy; it picks the
         * toggleSelection branch.
         */
        var selectionMode = false
        var actionMode: ActionMode? = null
        /**
         * Keys are notification ids and values are (content, mimeType). HashMap order is
         * unspecified, so newValue[0] in updateMenuVisibility is whichever entry the map iterates
         * first.
         */
        val selectedItems = HashMap<Long, Pair<String, String>>()
    }


    /**
     * finish() also fires onDestroyActionMode, which resets the same state; the explicit resets
     * still apply when actionMode is already null.
     */
    private fun clearSelection() {
        actionMode?.finish()
        actionMode = null
        selectionMode = false
        selectedItems.clear()
    }

    private fun startActionMode() {
        // A null binding makes the next !! throw, and a context that is not a NotificationActivity
        // fails the cast.
        val activity = binding?.root?.context as NotificationActivity?
        actionMode = activity!!.startSupportActionMode(object : ActionMode.Callback {
            override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
                // onItemLongClick relies on this flag being set before its toggleSelection call,
                // so the pressed item is selected rather than opened.
                selectionMode = true
                mode.menuInflater.inflate(R.menu.action_mode_menu, menu)
                return true
            }

            override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
                when (item.itemId) {
                    R.id.menu_edit -> {
                        // Edit is visible only for a single non-PNG selection, so the editor gets
                        // one pair. This item's background is then restored to its unselected
                        // colour.
                        activity.addFragment(
                            R.id.content,
                            EditorTextFragment.newInstance(selectedItems.values)
                        )
                        if (binding is ItemNotificationBinding) {
                            binding.contentLayout.background = ContextCompat.getDrawable(
                                activity,
                                R.color.text_color_white
                            )
                        }
                        if (binding is ItemNotificationConfirmBinding) {
                            binding.content.background = ContextCompat.getDrawable(
                                activity,
                                R.color.notification_confirm_background
                            )
                        }
                        if (binding is ItemNotificationImageBinding) {
                            binding.container.background = ContextCompat.getDrawable(
                                activity, R.color.transparent)
                        }
                    }

                    R.id.menu_delete -> {
                        // Ids are passed to the delete dialog as strings.
                        val ids = ArrayList<String>(selectedItems.size)
                        selectedItems.onEach {
                            ids.add(it.key.toString())
                        }
                        val dialog = NotificationDeleteDialog.newInstance(ids)
                        dialog.show(activity.supportFragmentManager, dialog.tag)
                    }

                    R.id.menu_copy -> {
                        // The menu item's title becomes the clip label, and every selected content
                        // is formatted and joined with newlines.
                        val title = item.title
                        val clipData = ClipData.newPlainText(
                            title,
                            MessageFormatter.buildSpannedList(
                                selectedItems.values
                            ).joinToString("\n")
                        )
                        (activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(
                            clipData
                        )
                        val message = activity.getString(R.string.action_menu_clip_data)
                        activity.showToast(message)
                    }
                    else -> return true
                }
                // Each handled action ends the selection. Unknown items return early and keep the
                // mode open.
                clearSelection()
                return true

            }

            // Runs both on finish() and when the user closes the bar, resetting the shared state
            // so the next long press can start a new mode.
            override fun onDestroyActionMode(mode: ActionMode) {
                selectionMode = false
                selectedItems.clear()
                mode.invalidate()
                actionMode = null
                activity.resetProviderList()
            }

            // Returning false reports no menu change here; visibility is set in
            // updateMenuVisibility instead.
            override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean = false
        })
    }

    /**
     * The title is the selection count, so three selected items show "3". Removing the last item
     * leaves a count of 0, which ends the mode.
     */
    private fun updateActionModeTitle() {
        if (actionMode != null) {
            actionMode!!.title = selectedItems.size.toString()
            updateMenuVisibility()
            if (selectedItems.isEmpty()) clearSelection()
        }
    }

    /**
     * Edit shows only for exactly one item that is not image/png. Copy shows for one non-PNG item,
     * or for several items when any is text/plain. For example, with {image/png, text/plain} the
     * loop hides copy at the PNG entry and shows it at the text entry, then returns.
     */
    private fun updateMenuVisibility() {
        val newValue = ArrayList(selectedItems.values)
        // Guards newValue[0], which would throw on an empty map; the caller then clears the empty
        // selection.
        if (selectedItems.size != 0) {
            actionMode!!.menu.findItem(R.id.menu_edit).setVisible(selectedItems.size <= 1 && newValue[0].second != "image/png")
            if (newValue[0].second != "image/png" && selectedItems.size == 1) {
                actionMode!!.menu.findItem(R.id.menu_copy).setVisible(true)
            } else {
                newValue.onEach {
                    if (it.second.contains("text/plain") && selectedItems.size > 1) {
                        actionMode!!.menu.findItem(R.id.menu_copy).setVisible(true)
                        return
                    }
                    actionMode!!.menu.findItem(R.id.menu_copy).setVisible(false)
                }
            }
        }
    }

    /**
     * In selection mode it adds or removes the item and recolours its background; otherwise it
     * opens the item.
     */
    fun toggleSelection(item: Notification?, context: Context) {
        if (selectionMode) {
            // A null item skips this branch and reaches the add branch, where content!! needs a
            // non-null item.
            if (item != null && selectedItems.containsKey(item.id)) {
                selectedItems.remove(item.id)
                if (binding is ItemNotificationBinding) {
                    binding.contentLayout.background = ContextCompat.getDrawable(
                        context,
                        R.color.text_color_white
                    )
                }
                if (binding is ItemNotificationImageBinding) {
                    binding.container.background = ContextCompat.getDrawable(
                        context,
                        R.color.transparent
                    )
                }
                if (binding is ItemNotificationConfirmBinding) {
                    binding.content.background = ContextCompat.getDrawable(
                        context,
                        R.color.notification_confirm_background
                    )
                }
            } else {
                // Content and mime type are stored so the menu rules and the copy and edit actions
                // work from the map alone.
                selectedItems[item?.id ?: 0] = Pair(item?.content!!, item.mimeType)
                if (binding is ItemNotificationBinding) {
                    binding.contentLayout.background = ContextCompat.getDrawable(
                        context,
                        R.color.selected_background
                    )
                }
                if (binding is ItemNotificationImageBinding) {
                    binding.container.background = ContextCompat.getDrawable(
                        context,
                        R.color.selected_background
                    )
                }
                if (binding is ItemNotificationConfirmBinding) {
                    binding.content.background = ContextCompat.getDrawable(
                        context,
                        R.color.selected_background
                    )
                }
            }
            // Refreshes the count and menu, and may end the mode when the selection has become
            // empty.
            updateActionModeTitle()
        }else {
            // An image item opens the details screen, animating the image as a shared element
            // under the transition name.
            if (binding is ItemNotificationImageBinding) {
                val image = binding.imageView
                val transitionName = ConfirmNotificationModule.transitionName(image)
                val intent = Intent(context, DetailsImageActivity::class.java)
                intent.putExtra(
                    "KEY_IMAGE_URL",
                        MessageFormatter.toSpanned(item?.content!!,item.mimeType)
                                .toString()
                )  //Нужно ли отправлять строку
                intent.putExtra("KEY_TRANSITION_NAME", transitionName)
                intent.putExtra("KEY_NOTIFICATIONS_ID",item.id)
                intent.putExtra("KEY_SENDER_ID",item.senderId)

                // Here the context must be the NotificationActivity that owns the shared element.
                val options = ActivityOptionsCompat.makeSceneTransitionAnimation(context as NotificationActivity, image, transitionName)
                context.startActivity(intent, options.toBundle())
            }
            // Text and confirm items open a menu dialog carrying the id, sender, content and mime
            // type.
            if (binding is ItemNotificationBinding || binding is ItemNotificationConfirmBinding) {
                val dialog =
                    NotificationMenuDialog.newInstance(item!!.id, item.senderId, item.content, item.mimeType)
                dialog.show((context as AppCompatActivity).supportFragmentManager, dialog.tag)
            }
        }
    }

    /**
     * Only the first long press acts: it vibrates, starts the mode and selects the item. While a
     * mode is active, long presses are ignored.
     */
    fun onItemLongClick(data: Notification?) {
        if (actionMode == null) {
            UiHelper.vibrate(binding?.root?.context!!)
            startActionMode()
            toggleSelection(data, binding?.root?.context!!)
        }
    }
}
