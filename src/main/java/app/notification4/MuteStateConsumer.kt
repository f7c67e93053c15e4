/*
 * Applies a loaded mute state to a sender's action sheet by binding it into the layout and then
 * wiring each menu row's click handler.
 */
package app.notification4

import app.databinding.FragmentNotificationProviderBottomSheetBinding
import com.melrinia.mobile.vestochka.R
import io.reactivex.functions.Consumer
import messaging.ActionGroups
import messaging.ActionGroups.NotificationAction

/**
 *
 * Обработчик, настраивающий меню действий для отправителя по полученному состоянию.
 *
 */
internal class MuteStateConsumer(
    private val binding: FragmentNotificationProviderBottomSheetBinding,
    private val bottomSheet: NotificationProviderBottomSheet,
    private val senderId: Long
) : Consumer<Int?> {
    override fun accept(muteState: Int?) {
        binding.setItemId(muteState)
        binding.setMenu(ActionGroups)
        // Runs the pending bindings now, so the rows already show the new state before their
        // listeners are attached.
        binding.executePendingBindings()

        binding.clearHistoryLayout.setOnClickListener {
            // Clearing history needs confirmation first, so this row opens
            // NotificationProviderDialog in clear mode and does not act at once.
            NotificationProviderDialog.newInstance(senderId, bottomSheet.getString(R.string.notification_provider_clear_history_dialog_info), false)
                .run { show(bottomSheet.fragmentManager, tag) }
            bottomSheet.dismiss()
        }

        // The other rows pass the current mute state along, so the view model can act on it.
        bottomSheet.setupItemClick(binding.volumeOffLayout, NotificationAction.ACTION_MUTE, senderId, muteState)
        bottomSheet.setupItemClick(binding.blockLayout, NotificationAction.ACTION_BLOCK, senderId, muteState)
        bottomSheet.setupItemClick(binding.blockAdLayout, NotificationAction.ACTION_BLOCK_AD, senderId, muteState)
    }
}
