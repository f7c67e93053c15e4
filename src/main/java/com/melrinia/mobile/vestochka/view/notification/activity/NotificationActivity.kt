/*
 * Shows the notification history of one sender, whose id, short name and header color arrive as
 * intent extras. onCreate wires the list to the view model's adapter, asks the view model to load
 * notifications and then colors the header from the sender color. The view model calls back
 * through the NotificationView methods to add, delete or clear rows, show errors and report the
 * sender status, and that status is what the mute and block menu titles are built from. The active
 * sender is saved in onCreate and onResume and reset to 0 in onPause and onStop, and onResume and
 * onPause register and unregister the view model's receiver as a pair.
 */
package com.melrinia.mobile.vestochka.view.notification.activity

import android.content.Intent
import android.content.IntentFilter
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.Log
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.view.View
import com.melrinia.mobile.vestochka.R
import com.melrinia.mobile.vestochka.view.notificationprovider.activity.NotificationProviderActivity
import com.melrinia.mobile.vestochka.view.settings.SettingsActivity
import com.melrinia.mobile.vestochka.viewmodel.NotificationViewModel
import app.ui.base.SessionActivity
import app.common.NotificationHelper
import app.common.RecyclerViewHelper
import app.common.StatusBarHelper
import app.common.UiHelper
import app.generated.BuildConfig
import app.databinding.ActivityNotificationBinding
import app.notification4.NotificationProviderDialog
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import kotlin.properties.Delegates
import messaging.ActionGroups
import messaging.Notification
import app.notification2.NotificationView
import senderimage.SenderImages
import app.nav.setGone
import app.nav.showToast

/**
 * Экран истории уведомлений
 *
 * @see SessionActivity
 * @see NotificationView
 * @see NotificationProviderDialog.DialogListener
 */
class NotificationActivity : SessionActivity<ActivityNotificationBinding>(),
        NotificationView, NotificationProviderDialog.DialogListener {

    lateinit var viewModel: NotificationViewModel

    /**
     * Read from the intent on first use; it is 0 when the extra is missing.
     */
    private val senderId by lazy {
        intent.getLongExtra("senderId", 0)
    }

    /**
     * Null until onCreateOptionsMenu runs, so setStatus skips the title updates if the status
     * arrives before the menu exists.
     */
    private var menu: Menu? = null

    /**
     * Must be set through setStatus before a mute or block item is handled, because reading a
     * notNull delegate before it is set throws IllegalStateException.
     */
    private var senderStatus by Delegates.notNull<Int>()

    // After the holders are drawn, scroll down unless a single item fills the list
    private fun postDrawHolderCheck() {
        // Waits for the draw_holder_delay resource so that the new holders are laid out before
        // visibility is measured.
        binding.providerList.apply {
            postDelayed({
                val llm = layoutManager as LinearLayoutManager

                // The two positions differ only when the last row is cut off, for example last
                // visible 7 and last completely visible 6. That means the rows overflow the
                // screen, and only then is stacking from the end updated.
                if (llm.findLastVisibleItemPosition() != llm.findLastCompletelyVisibleItemPosition()) {
                    RecyclerViewHelper.updateStackFromEndAfterDelay(this)
                }

            }, resources.getInteger(R.integer.draw_holder_delay).toLong())
        }
    }

    /**
     * Expects color in "#RRGGBB" form. The leading '#' is removed before the darkness check, so
     * "#1A2B3C" is tested as "1A2B3C".
     */
    private fun applyHeader(sender: String, color: String) {
        binding.titleText.text = sender

        // A dark sender color gets white text and a white back arrow, and the light-status-bar
        // flag is cleared. A light color gets the opposite.
        if (StatusBarHelper.isDarkColor(color.substring(1))) {
            setTheme(R.style.ThemeOverlay_Header_Dark)

            if(BuildConfig.isStd) {
                binding.logoStd.setImageDrawable(
                    ContextCompat.getDrawable(this, R.drawable.ic_arrow_back_white))
            }
            else {
                binding.contentLayout.gravity = Gravity.CENTER
                binding.logoStd.setGone(true)
            }

            binding.titleText.setTextColor(ContextCompat.getColor(this, R.color.text_color_white))

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Setting 0 drops SYSTEM_UI_FLAG_LIGHT_STATUS_BAR so the status bar icons stay
                // light on a dark header. That flag exists only from API 23, hence the version
                // check.
                window.decorView.systemUiVisibility = 0
            }
        }
        else {
            setTheme(R.style.ThemeOverlay_Header_Light)

            if(BuildConfig.isStd) {
                binding.logoStd.setImageDrawable(
                    ContextCompat.getDrawable(this, R.drawable.ic_arrow_back))
            }
            else {
                binding.contentLayout.gravity = Gravity.CENTER
                binding.logoStd.setGone(true)
            }

            binding.titleText.setTextColor(ContextCompat.getColor(this, R.color.hint_color))

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                window.decorView
                        .systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            }
        }

        val senderLogoUrl = SenderImages.getSenderLogoUrl(senderId, BuildConfig.isStd)
        // The std build loads the logo into the avatar view, and other builds load it into the
        // custom logo view.
        val logo = if (BuildConfig.isStd) binding.avatar else binding.logoCustom

        // For this one sender id the logo is made visible before loading and a bundled placeholder
        // covers the load. Every other sender shows the logo only after a successful load and
        // hides it on error.
        if(senderId == 1125963626L) {
            if (logo.visibility == View.GONE) logo.visibility = View.VISIBLE
            Picasso.with(this)
                    .load(senderLogoUrl)
                    .placeholder(R.drawable.vestochka_sender_logo)
                    .into(logo)
        }
        else {
            Picasso.with(this)
                    .load(senderLogoUrl)
                    .into(logo, object : Callback {
                        override fun onSuccess() {
                            if (logo.visibility == View.GONE) logo.visibility = View.VISIBLE
                        }

                        override fun onError() {
                            if (logo.visibility == View.VISIBLE) logo.visibility = View.GONE
                        }
                    })
        }

        // Only the std build tints the toolbar with the sender color. The scroll button and the
        // status bar always take it.
        binding.toolbar.setBackgroundColor(
                if (BuildConfig.isStd) Color.parseColor(color)
                else ContextCompat.getColor(this, R.color.colorPrimary))

        binding.scrollButton.backgroundTintList = ColorStateList
                .valueOf(Color.parseColor(color))

        StatusBarHelper.setStatusBarColor(this, Color.parseColor(color))
    }

    override fun showMessage(message: Notification) {
        // Incoming messages for other senders are ignored.
        if (senderId == message.senderId) {
            RecyclerViewHelper.setItemAnimationsEnabled(binding.providerList, true)
            // The new row is added with animations on, and the list is then scrolled to it.
            viewModel.adapter.addNotifications(arrayListOf(message), false)
            postDrawHolderCheck()

            RecyclerViewHelper.scrollToLastItem(binding.providerList)
        }
    }

    override fun showError() {
        showToast(getString(R.string.error_sender_not_loaded))
    }

    /**
     * The message text is not shown; the call only raises the same error toast as showError.
     */
    override fun setSubtitle(message: String) = showError()

    override fun showEmptyState() {
        RecyclerViewHelper.setItemAnimationsEnabled(binding.providerList, true)
        RecyclerViewHelper.updateStackFromEndAfterDelay(binding.providerList)
    }

    /**
     * Animations are switched off first so the full rebind redraws without per-item animations.
     */
    fun resetProviderList() {
        RecyclerViewHelper.setItemAnimationsEnabled(binding.providerList, false)
        binding.providerList.adapter!!.notifyDataSetChanged()
    }

    override fun showLoading() = UiHelper.setLoading(this, binding.progressBar, true)

    override fun hideLoading() = UiHelper.setLoading(this, binding.progressBar, false)

    override fun onClearConfirmed() {
        // Posted to the UI thread because the adapter and RecyclerView may only be changed there.
        runOnUiThread {
            viewModel.adapter.clearItems()
            viewModel.adapter.notifyDataSetChanged()
        }
    }

    /**
     * Each title is chosen from the ActionGroups status sets. For example, a status in
     * mutedStatuses makes the mute item read "unmute".
     */
    override fun setStatus(status: Int) {
        senderStatus = status

        menu?.findItem(R.id.action_mute)?.title =
                if (ActionGroups.mutedStatuses.contains(senderStatus)) {
                    getString(R.string.bottom_sheet_menu_unmute)
                } else {
                    getString(R.string.bottom_sheet_menu_mute)
                }

        menu?.findItem(R.id.action_block)?.title =
                if (ActionGroups.blockedStatuses.contains(senderStatus)) {
                    getString(R.string.bottom_sheet_menu_unblock)
                } else {
                    getString(R.string.bottom_sheet_menu_block)
                }

        menu?.findItem(R.id.action_block_ad)?.title =
                if (ActionGroups.adBlockedStatuses.contains(senderStatus)) {
                    getString(R.string.bottom_sheet_menu_unblock_ad)
                } else {
                    getString(R.string.bottom_sheet_menu_block_ad)
                }
    }

    override val layoutId: Int
        get() = R.layout.activity_notification

    /**
     * Animations are turned on so the removal animates, and the stacking is then checked again
     * because the list may no longer overflow.
     */
    override fun deleteItem(id: Long) {
        RecyclerViewHelper.setItemAnimationsEnabled(binding.providerList, true)
        viewModel.adapter.removeNotification(id)
        postDrawHolderCheck()
    }

    override fun requireContext(): NotificationActivity = this

    fun logError(message: String) {
        Log.e(NotificationActivity::class.java.canonicalName, message)
    }

    ////////////////////////////////
    /// OVERRIDE ACTIVITY LISTNER ///
    ////////////////////////////////

    override fun onBackPressed() {
        // The sender is marked read before any back navigation.
        viewModel.markSenderRead(senderId)

        val fragmentCount: Int = supportFragmentManager.backStackEntryCount
        when {
            // When this screen is the task root, for example after opening from a notification,
            // the std build first starts the sender list so that back does not leave the app.
            isTaskRoot -> {
                if (BuildConfig.isStd) {
                    startActivity(Intent(this, NotificationProviderActivity::class.java))
                }
                finish()
            }
            // With no fragments on the back stack the activity finishes. Otherwise back pops one
            // fragment and the activity stays.
            fragmentCount == 0 -> {
                finish()
                super.onBackPressed()
            }
            else -> {
                supportFragmentManager.popBackStack()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The prompts about notification permission, autostart and doze only run when
        // ANALYTICS_ENABLED is set in the build config.
        if (BuildConfig.ANALYTICS_ENABLED) {
            if (!NotificationHelper.areNotificationsEnabled(this)) {
                viewModel.showWarningDialog(supportFragmentManager)
            }
            viewModel.showAutostartPrompt()
            viewModel.requestDozeExemption()
        }

        val title = intent.getStringExtra("shortName") ?: ""

        // Non-std builds mask out the alpha byte of colorPrimary. For example, 0xFF3F51B5 becomes
        // "#3F51B5", matching the "#RRGGBB" form applyHeader expects.
        val color =
                if (BuildConfig.isStd) "#${intent.getStringExtra("color")}"
                else String.format("#%06X", (0xFFFFFF) and
                        ContextCompat.getColor(this, R.color.colorPrimary))

        // The Long id is narrowed with toInt, which keeps its low 32 bits, to match the int
        // notification id.
        NotificationHelper.cancelNotification(this, senderId.toInt())

        viewModel.markSenderRead(senderId)
        viewModel.saveActiveSender(senderId, this)

        // The adapter lives in the view model, so rows added by callbacks appear in this list.
        binding.providerList.adapter = viewModel.adapter
        binding.providerList.layoutManager = LinearLayoutManager(this)

        viewModel.refreshNotifications(senderId, false)

        binding.scrollButton.setOnClickListener {
            RecyclerViewHelper.scrollToLastItem(binding.providerList)
        }

        binding.logoStd.setOnClickListener {
            onBackPressed()
        }

        binding.providerList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // The first matching branch wins. Scrolling up hides the button, reaching the
                // bottom hides it, and scrolling down while it is hidden shows it.
                when {
                    dy < 0 -> binding.scrollButton.hide()
                    (!recyclerView.canScrollVertically(1) &&
                            binding.scrollButton.visibility == View.VISIBLE) -> {
                        binding.scrollButton.hide()
                    }
                    dy > 0 && binding.scrollButton.visibility != View.VISIBLE -> {
                        binding.scrollButton.show()
                    }
                }
            }
        })

        // The toolbar is set as the action bar before the header colors are applied to it.
        setSupportActionBar(binding.toolbar)
        applyHeader(title, color)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.notification_action_menu, menu)
        // Kept so that setStatus can retitle the items later.
        this.menu = menu

        return true
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // The new intent is started as a fresh instance and this one finishes, so the lazy
        // senderId and the header are rebuilt for the new sender.
        startActivity(intent)
        finish()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_clear_history -> {
                // Clearing goes through a confirmation dialog, and the result comes back through
                // onClearConfirmed.
                NotificationProviderDialog.newInstance(
                        senderId,
                        getString(R.string.notification_provider_clear_history_dialog_info), false
                ).also { dialog ->
                    dialog.show(supportFragmentManager, dialog.tag)
                }
            }

            R.id.action_mute -> {
                // The current senderStatus is passed in, and setStatus later receives the
                // resulting status.
                viewModel.applyStatusAction(
                        ActionGroups.NotificationAction.ACTION_MUTE,
                        senderId,
                        senderStatus)
            }

            R.id.action_block -> {
                viewModel.applyStatusAction(
                        ActionGroups.NotificationAction.ACTION_BLOCK,
                        senderId,
                        senderStatus)
            }

            R.id.action_block_ad -> {
                viewModel.applyStatusAction(
                        ActionGroups.NotificationAction.ACTION_BLOCK_AD,
                        senderId,
                        senderStatus)
            }

            R.id.action_settings -> {
                startActivity(Intent(this, SettingsActivity::class.java))
            }
        }

        // The super result is returned even for items handled above.
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        super.onPause()

        // The slide-out transition is applied only when the activity is actually closing, not when
        // it is only paused.
        if (isFinishing) {
            overridePendingTransition(
                    R.anim.transation_slide_alpha, R.anim.transation_slide_right_out
            )
        }

        // Pairs with registerReceiver in onResume, so new notifications reach the list only while
        // the screen is in the foreground.
        unregisterReceiver(viewModel.receiver)
        viewModel.saveActiveSender(0, this)
    }

    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        // Runs each time the menu is prepared, and the status it fetches arrives through setStatus
        // to retitle the items.
        viewModel.subscribeToStatus(senderId)

        return super.onPrepareOptionsMenu(menu)
    }

    override fun onRestart() {
        super.onRestart()

        // Reloads when the screen returns from stopped, so notifications missed while the receiver
        // was unregistered are shown. The true flag differs from the first load in onCreate.
        viewModel.refreshNotifications(senderId, true)
    }

    override fun onResume() {
        super.onResume()

        viewModel.saveActiveSender(senderId, this)
        registerReceiver(
                viewModel.receiver,
                IntentFilter("com.melrinia.mobile.vestochka.firebase.PushProcessingIntentService.NEW_NOTIFICATION")
        )
    }

    override fun onStop() {
        super.onStop()

        // Reads the sender id from the intent again, which gives the same value as senderId.
        viewModel.markSenderRead(intent.getLongExtra("senderId", 0))
        viewModel.saveActiveSender(0, this)
    }

    fun deleteNotification(notificationId: Long) {
        viewModel.deleteNotification(notificationId)
    }
}
