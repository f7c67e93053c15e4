/*
 * Shows a bottom sheet with the actions for one sender. The sender id arrives in the arguments set
 * by newInstance. Once the view exists, the sheet loads that sender's mute state on an IO thread
 * and passes it on the main thread to MuteStateConsumer, which wires the rows back to
 * setupItemClick. Errors from the load go to ErrorLogConsumer.
 */
package app.notification4

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import app.databinding.FragmentNotificationProviderBottomSheetBinding
import app.ui.base.BaseBindingFragment
import app.ui.contracts.NotificationProviderView
import com.melrinia.mobile.vestochka.R
import com.melrinia.mobile.vestochka.viewmodel.NotificationProviderViewModel
import dagger.android.support.AndroidSupportInjection
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import messaging.ActionGroups.NotificationAction

class NotificationProviderBottomSheet : BaseBindingFragment<FragmentNotificationProviderBottomSheetBinding>(), NotificationProviderView {
    lateinit var viewModel: NotificationProviderViewModel
    private var muteStateLoad: Disposable? = null

    override val layoutId: Int get() = R.layout.fragment_notification_provider_bottom_sheet

    override fun onAttach(context: Context?) {
        // Injection runs before super, so viewModel is set before any lifecycle code that reads
        // it.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This throws if the fragment was not created through newInstance, because arguments would
        // then be null.
        val sender = arguments!!.getLong(KEY_SENDER_ID)
        muteStateLoad = viewModel.loadSenderStatus(sender)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(MuteStateConsumer(binding, this, sender), ErrorLogConsumer(viewModel))
    }

    override fun showPanel(isShow: Boolean) {
    }

    override fun onDestroyView() {
        // Disposing the load here stops a late result from touching the binding of a destroyed
        // view.
        muteStateLoad?.dispose()
        super.onDestroyView()
    }

    /**
     * Each row applies its action for the sender, using the known mute state, and then closes the
     * sheet.
     */
    internal fun setupItemClick(layout: LinearLayout, action: NotificationAction, senderId: Long, state: Int?) {
        layout.setOnClickListener {
            viewModel.applySenderAction(action, senderId, state)
            dismiss()
        }
    }

    companion object {
        private const val KEY_SENDER_ID = "KEY_SENDER_ID"

        fun newInstance(senderId: Long): NotificationProviderBottomSheet {
            return NotificationProviderBottomSheet().apply {
                arguments = Bundle().apply {
                    putLong(KEY_SENDER_ID, senderId)
                }
            }
        }
    }
}
