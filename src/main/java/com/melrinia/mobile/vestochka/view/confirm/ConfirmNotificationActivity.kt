/*
 * Shows one notification awaiting the user's answer, with the sender's name, colors and logo, its
 * content, up to three action buttons and a close button, and hides the buttons once the answer
 * window runs out. The view model pushes data in through the ConfirmNotificationView callbacks,
 * and bindSender must run before showNotification because populateContent reads currentSender and
 * buttonColor. A button click goes to the view model, either directly or after a PIN screen whose
 * result comes back through onActivityResult with request code 555. While resumed, a broadcast
 * receiver reloads the notifications, and the back button is blocked.
 */
package com.melrinia.mobile.vestochka.view.confirm

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Handler
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.ui.base.SessionActivity
import android.support.v4.content.ContextCompat
import com.melrinia.mobile.vestochka.R
import com.melrinia.mobile.vestochka.view.notificationprovider.activity.NotificationProviderActivity
import com.melrinia.mobile.vestochka.view.pin.EnterPinActivity
import com.melrinia.mobile.vestochka.viewmodel.ConfirmNotificationViewModel
import com.melrinia.push.api.bean.FeedbackRequest
import app.common.MessageFormatter
import app.common.StatusBarHelper
import app.common.UiHelper
import app.generated.BuildConfig
import app.confirm.ConfirmNotificationView
import app.databinding.ActivityConfirmNotificationBinding
import app.nav.setGone
import app.nav.setVisibleOrGone
import app.nav.showToast
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import messaging.Notification
import messaging.Sender
import app.security.SecuritySettings
import senderimage.SenderImages
import java.sql.Date

public class ConfirmNotificationActivity : SessionActivity<ActivityConfirmNotificationBinding>(), ConfirmNotificationView {

    private lateinit var receiverUpdateNotificationCounter: BroadcastReceiver
    /**
     * Runs the deadline runnable that hides the buttons; removeMessages(0) drops it, since
     * runnables posted with postDelayed carry what 0.
     */
    private val currentNotificationValidHandler = Handler()
    /**
     * Filled in by bindSender and stays 0 (transparent) until then.
     */
    private var buttonColor: Int = 0

    public lateinit var viewModel: ConfirmNotificationViewModel
    public lateinit var settings: SecuritySettings
    private lateinit var currentSender: Sender

    override fun getActivity(): ConfirmNotificationActivity {
        return this
    }

    /**
     * Picasso callback that shows the logo view when the image loads and hides it when loading
     * fails.
     */
    private class ImageVisibilityToggle(private val view: ImageView) : Callback {
        override fun onSuccess() {
            if (view.getVisibility() == View.GONE) view.setVisibility(View.VISIBLE)
        }

        override fun onError() {
            if (view.getVisibility() == View.VISIBLE) view.setVisibility(View.GONE)
        }
    }

    public override val layoutId: Int
        get() = R.layout.activity_confirm_notification

    public override fun onLoadError() {
        getActivity().showToast("Не удалось загрузить экран подтверждения документа")
        this.navigateBack()
    }

    public override fun showNotification(notification: Notification, confirmForm: FeedbackRequest) {
        populateContent(notification, confirmForm)
        // Example: a 30000 ms window whose notification was saved 10 s ago gives 20000, so the
        // buttons show now and the posted runnable hides them 20 s later.
        val remainingTime = this.getRemainingTime(notification)
        if (remainingTime > 0) {
            this.updateButtonVisibility(true)
            // Clears any deadline left from an earlier notification so it cannot hide the new
            // one's buttons early.
            currentNotificationValidHandler.removeMessages(0)
            currentNotificationValidHandler.postDelayed(object : Runnable {
                override fun run() {
                    updateButtonVisibility(false)
                }
            }, remainingTime)
        } else {
            this.updateButtonVisibility(false)
        }
    }

    // Time left to answer, reduced by the time passed since the notification was saved
    private fun getRemainingTime(notification: Notification): Long {
        val validTime = notification.validTime
        val serverTime = notification.serverTime
        // The result goes negative when more local time has passed than the window allows, and
        // showNotification treats any value of 0 or less as expired.
        return if (validTime > serverTime)
            validTime - serverTime - (System.currentTimeMillis() - notification.saveTime)
        else
            0
    }

    private fun populateContent(notification: Notification, confirmForm: FeedbackRequest) {
        binding.tvSubtitle.text = currentSender.shortName
        val notificationDate = Date(notification.date)
        binding.tvDate.text = getString(
            R.string.template_two_value,
            MessageFormatter.formatMediumDate(getActivity(), notificationDate),
            MessageFormatter.formatTime(getActivity(), notificationDate)
        )
        binding.tvHeader.text = confirmForm.getContent().getHeader()
        if (BuildConfig.ANALYTICS_ENABLED) {
            binding.linearLayout.gravity = Gravity.CENTER
        }

        // The build flag picks both the logo URL and which of the two logo views receives it.
        val isStd = BuildConfig.isStd
        val logoUrl = SenderImages.getSenderLogoUrl(currentSender.id, isStd)
        val logoView = if (isStd) binding.ivProviderLogoStd else binding.ivProviderLogoCustom
        Picasso.with(getActivity()).load(logoUrl).into(logoView, ImageVisibilityToggle(logoView))

        UiHelper.renderContent(getActivity(), binding.llContent, confirmForm.getContent().getBody())
        val actions = confirmForm.actions.choices
        // The first main action takes the first button, and every other action fills the second
        // and then the third. For [A, B main, C] this gives B to the first, A to the second and C
        // to the third. Actions past the free slots are dropped, and buttons left unassigned keep
        // their layout visibility because only styleButton un-hides them.
        if (actions.isNotEmpty()) {
            var firstAssigned = false
            var secondAssigned = false
            var thirdAssigned = false
            var i = 0
            val size = actions.size
            while (i < size) {
                val action = actions[i]
                if (action.isMain && !firstAssigned) {
                    styleButton(binding.btnFirstAction, action.name, buttonColor, action.isMain)
                    bindActionButton(binding.btnFirstAction, actions[i].actionCode)
                    firstAssigned = true
                } else if (!secondAssigned) {
                    styleButton(binding.btnSecondAction, action.name, buttonColor, action.isMain)
                    bindActionButton(binding.btnSecondAction, actions[i].actionCode)
                    secondAssigned = true
                } else if (!thirdAssigned) {
                    styleButton(binding.btnThirdAction, action.name, buttonColor, action.isMain)
                    bindActionButton(binding.btnThirdAction, actions[i].actionCode)
                    thirdAssigned = true
                }
                i++
            }
        }

        // The close button is always styled as primary, and its click acknowledges the current
        // notification through the view model.
        styleButton(binding.btnClose, getString(R.string.close), buttonColor, true)
        binding.btnClose.setOnClickListener(object : View.OnClickListener {
            public override fun onClick(v: View) {
                getActivity().showToast("Действие успешно выполнено")
                viewModel.acknowledgeCurrent()
            }
        })
    }

    private fun bindActionButton(button: TextView, actionCode: Int) {
        button.setOnClickListener(object : View.OnClickListener {
            public override fun onClick(v: View) {
                if (settings.isUseCodeForConfirm) {
                    // The PIN is asked again only if it was not entered during the last minute
                    val currentTime = System.currentTimeMillis()
                    // lastPinEntryTime of 0 means no PIN has been entered yet in this process. For
                    // example, a click 59 s after entry submits directly, while one at 60 s opens
                    // the PIN screen again.
                    if ((60000L <= currentTime - lastPinEntryTime) || lastPinEntryTime <= 0L) {
                        val intent = EnterPinActivity.createIntent(getActivity(), null)
                        intent.putExtra("PARAM_KEY_NOT_USE_SUCCESS_STRATEGY", true)
                        // The action code travels in the intent so that onActivityResult can read
                        // it back from the returned data.
                        intent.putExtra("PARAM_KEY_ACTION_CODE", actionCode)
                        startActivityForResult(intent, 555)
                        return
                    }
                }
                viewModel.submitAction(actionCode)
            }
        })
    }

    /**
     * Primary buttons get a filled background in the given color, and secondary ones a 2 px
     * outline with text in the same color. Both casts need the drawable resources to inflate to a
     * GradientDrawable, or a ClassCastException is thrown.
     */
    private fun styleButton(button: TextView, label: String, color: Int, isPrimary: Boolean) {
        button.text = label
        if (isPrimary) {
            button.setBackgroundResource(R.drawable.bg_confirm_main_button)
            (button.background as GradientDrawable).setColor(color)
        } else {
            button.setBackgroundResource(R.drawable.bg_confirm_additional_button)
            (button.background as GradientDrawable).setStroke(2, color)
            button.setTextColor(color)
        }
        button.setGone(false)
    }

    public override fun bindSender(sender: Sender) {
        currentSender = sender
        val hexColor: String
        if (BuildConfig.isStd) {
            val senderColor = sender.color
            // The sender color is expected without a leading '#', and a malformed value makes
            // parseColor throw IllegalArgumentException.
            buttonColor = Color.parseColor("#" + senderColor)
            hexColor = "#" + senderColor
        } else {
            buttonColor = ContextCompat.getColor(this, R.color.colorPrimary)
            // Masking drops the alpha byte, so 0xFF1E88E5 becomes "#1E88E5", the same form as the
            // other branch.
            hexColor = String.format("#%06X", ContextCompat.getColor(this, R.color.colorPrimary) and 0x00FFFFFF)
        }
        this.applyHeaderColor(hexColor)
    }

    private fun applyHeaderColor(hexColor: String) {
        // substring(1) strips the '#'. A dark header gets the dark overlay and no light-status-bar
        // flag, so status bar icons stay light on it.
        val isDark = StatusBarHelper.isDarkColor(hexColor.substring(1))
        if (isDark) setTheme(R.style.ThemeOverlay_Header_Dark) else setTheme(R.style.ThemeOverlay_Header_Light)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(if (!isDark) View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR else 0)
        }
        StatusBarHelper.setStatusBarColor(getActivity(), Color.parseColor(hexColor))
        binding.tvSubtitle.setTextColor(ContextCompat.getColor(getActivity(), if (isDark) R.color.text_color_white else R.color.hint_color))
        if (BuildConfig.isStd) {
            binding.toolbarConfirmNotification.setBackgroundColor(Color.parseColor(hexColor))
        } else {
            binding.toolbarConfirmNotification.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary))
        }
    }

    public override fun updateCounter(count: Int) {
        // A zero count clears the text instead of showing a plural phrase.
        binding.tvConfirmDocCounter.text = if (count == 0) ""
        else resources.getQuantityString(R.plurals.confirm_doc_counter, count, count)
    }

    public override fun onActionSuccess() {
        // Cancels the deadline so it does not toggle the buttons after the answer is sent.
        currentNotificationValidHandler.removeMessages(0)
        getActivity().showToast("Действие успешно выполнено")
    }

    public override fun onDismiss() {
        this.navigateBack()
    }

    public override fun showError(message: String) {
        // Cancels the pending deadline before leaving, so it does not touch views after the error.
        currentNotificationValidHandler.removeMessages(0)
        getActivity().showToast(message)
        this.navigateBack()
    }

    private fun updateButtonVisibility(visible: Boolean) {
        binding.llButton.setVisibleOrGone(visible)
        binding.llConfirmTimeLeft.setVisibleOrGone(!visible)
    }

    public override fun showProgress() {
        UiHelper.setLoading(getActivity(), binding.pbLoad, true)
    }

    public override fun hideProgress() {
        UiHelper.setLoading(getActivity(), binding.pbLoad, false)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled PIN screen does nothing, and the user stays on the current notification. On
        // success the timestamp opens the one-minute window in which later clicks skip the PIN.
        if (requestCode == 555 && resultCode == Activity.RESULT_OK) {
            ConfirmNotificationActivity.lastPinEntryTime = System.currentTimeMillis()
            // Falls back to -1 when no data is returned.
            val actionCode = if (data != null) data.getIntExtra("PARAM_KEY_ACTION_CODE", -1) else -1
            viewModel.submitAction(actionCode)
        }
    }

    public override fun onBackPressed() {
        // super is not called, so back never closes the screen. It only shows a toast.
        getActivity().showToast("Необходимо ответить на уведомления требующие подтверждения")
    }

    override fun onPause() {
        super.onPause()
        // isForeground lets other code check whether this screen is on top, and it is cleared here
        // before the receiver is removed.
        isForeground = false
        // Pairs with the registration in onResume. Each resume creates a new receiver, so this
        // always unregisters the one currently registered.
        unregisterReceiver(receiverUpdateNotificationCounter)
    }

    override fun onResume() {
        super.onResume()
        isForeground = true
        // Loads on every resume with false, while broadcasts trigger loads with true.
        viewModel.loadNotifications(false)
        receiverUpdateNotificationCounter = object : BroadcastReceiver() {
            public override fun onReceive(context: Context, intent: Intent) {
                viewModel.loadNotifications(true)
            }
        }
        // Any broadcast with this action reloads the list while the screen is resumed.
        registerReceiver(receiverUpdateNotificationCounter, IntentFilter("ACTION_UPDATE_NOT_ANSWERED_NOTIFICATIONS_COUNTER"))
    }

    private fun navigateBack() {
        // Three outcomes: as task root it opens the provider list and then finishes; with
        // fragments on the back stack it pops one and stays; otherwise it just finishes.
        val childFragmentsCount = supportFragmentManager.backStackEntryCount
        if (isTaskRoot) {
            startActivity(Intent(this, NotificationProviderActivity::class.java))
        } else if (childFragmentsCount != 0) {
            supportFragmentManager.popBackStack()
            return
        }
        finish()
    }

    companion object {
        /**
         * Lives in the companion, so it is shared by all instances and survives activity
         * recreation, but it resets to 0 when the process restarts. Only onActivityResult writes
         * it.
         */
        var lastPinEntryTime: Long = 0
            private set
        public var isForeground: Boolean = false
    }
}
