/*
 * Turns notification actions on a sender into status changes. updateStatus looks up the sender's
 * current status, from -1 to 6, in a table for the action. That either writes a new status at once
 * or first sends a signed request to the server. After the request succeeds, a second set of
 * tables keyed by the earlier status picks the status to store, with a fixed fallback at each call
 * site. Errors only show a toast and leave the status as it was.
 */
package app.push

import app.common.SignerHolder
import app.nav.getWithDefault
import app.nav.runInBackground
import app.nav.showToast
import app.sender.SenderStatusRepository
import com.melrinia.mobile.vestochka.PushApp
import com.melrinia.mobile.vestochka.R
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import messaging.ActionGroups
import messaging.Sender
import notifications.SenderRepository
import storage.IdStore

class SenderActions(
    private val senderRepository: SenderRepository,
    private val clientIdStorage: IdStore
) : SenderStatusRepository {

    // Each map: current sender status -> transition to run for that action
    private val muteActions = mapOf<Int?, (Long) -> Unit>(
        -1 to { id: Long -> applyStatus(id, 0) },
        0 to { id: Long -> applyStatus(id, -1) },
        1 to { id: Long -> applyStatus(id, 4) },
        2 to { id: Long -> applyStatus(id, 3) },
        3 to { id: Long -> applyStatus(id, 2) },
        4 to { id: Long -> applyStatus(id, 1) },
        5 to { id: Long -> applyStatus(id, 6) },
        6 to { id: Long -> applyStatus(id, 5) }
    )
    /**
     * BLOCK is sent from statuses -1, 0, 2 and 3, and UNBLOCK from 1, 4, 5 and 6; nothing is
     * stored until the server answers.
     */
    private val blockActions = mapOf<Int?, (Long, Int?) -> Unit>(
        -1 to { id: Long, status -> sendActionRequest(id, "BLOCK", status) },
        0 to { id: Long, status -> sendActionRequest(id, "BLOCK", status) },
        1 to { id: Long, status -> sendActionRequest(id, "UNBLOCK", status) },
        2 to { id: Long, status -> sendActionRequest(id, "BLOCK", status) },
        3 to { id: Long, status -> sendActionRequest(id, "BLOCK", status) },
        4 to { id: Long, status -> sendActionRequest(id, "UNBLOCK", status) },
        5 to { id: Long, status -> sendActionRequest(id, "UNBLOCK", status) },
        6 to { id: Long, status -> sendActionRequest(id, "UNBLOCK", status) }
    )
    /**
     * Statuses 1 and 5 switch to each other locally with no request. Every other status asks the
     * server, e.g. 4 sends BLOCK_AD and 2 sends UNBLOCK_AD.
     */
    private val blockAdActions = mapOf<Int?, (Long, Int?) -> Unit>(
        -1 to { id: Long, status -> sendActionRequest(id, "BLOCK_AD", status) },
        0 to { id: Long, status -> sendActionRequest(id, "BLOCK_AD", status) },
        1 to { id: Long, _ -> applyStatus(id, 5) },
        2 to { id: Long, status -> sendActionRequest(id, "UNBLOCK_AD", status) },
        3 to { id: Long, status -> sendActionRequest(id, "UNBLOCK_AD", status) },
        4 to { id: Long, status -> sendActionRequest(id, "BLOCK_AD", status) },
        5 to { id: Long, _ -> applyStatus(id, 1) },
        6 to { id: Long, status -> sendActionRequest(id, "UNBLOCK_AD", status) }
    )

    /**
     * Used after a successful BLOCK: 0 becomes 4, 2 becomes 5 and 3 becomes 6. Status -1 is absent
     * and takes the fallback 1.
     */
    private val quickActions: HashMap<Int?, (Long) -> Unit> = hashMapOf(
        0 to { id -> applyStatus(id, 4) },
        2 to { id -> applyStatus(id, 5) },
        3 to { id -> applyStatus(id, 6) }
    )

    /**
     * Used after a successful UNBLOCK: 4 becomes 0, 5 becomes 2 and 6 becomes 3. Status 1 takes
     * the fallback -1.
     */
    private val unmuteActions = mapOf<Int?, (Long) -> Unit>(
        4 to { id: Long -> applyStatus(id, 0) },
        5 to { id: Long -> applyStatus(id, 2) },
        6 to { id: Long -> applyStatus(id, 3) }
    )

    /**
     * Used after a successful BLOCK_AD: 0 becomes 3 and 4 becomes 6. Status -1 takes the fallback
     * 2.
     */
    private val unblockActions = mapOf<Int?, (Long) -> Unit>(
        0 to { id: Long -> applyStatus(id, 3) },
        1 to { id: Long -> applyStatus(id, 5) },
        4 to { id: Long -> applyStatus(id, 6) },
        6 to { id: Long -> applyStatus(id, 4) }
    )

    /**
     * Used after a successful UNBLOCK_AD, with no fallback, so an unlisted status stores nothing;
     * e.g. 2 becomes -1.
     */
    private val unblockAdActions = mapOf<Int?, (Long) -> Unit>(
        2 to { id: Long -> applyStatus(id, -1) },
        3 to { id: Long -> applyStatus(id, 0) },
        5 to { id: Long -> applyStatus(id, 1) },
        6 to { id: Long -> applyStatus(id, 4) }
    )

    /**
     * Hands the write to runInBackground and does not wait for it.
     */
    private fun applyStatus(senderId: Long, status: Int) {
        runInBackground {
            senderRepository.updateSenderStatus(senderId, status)
        }
    }

    /**
     * status is the value read before the request, and the success callback uses it to choose the
     * stored status.
     */
    private fun sendActionRequest(senderId: Long, action: String, status: Int?) {
        val ts = System.currentTimeMillis()
        val clientId = clientIdStorage.get()
        // Signs senderId, timestamp, action and client id joined with no separator; senderAction
        // below gets the same values.
        val signature =
            SignerHolder.sign("${senderId}${ts}${action}${clientId}".toByteArray())
        senderRepository.senderAction(senderId, clientId, ts, action, signature)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Action {
                // Once the server accepted the action, store the resulting local status
                when (action) {
                    "BLOCK" -> quickActions.getWithDefault(status) {
                        // Fallback for statuses missing from quickActions.
                        applyStatus(
                            it,
                            1
                        )
                    }.invoke(senderId)
                    "UNBLOCK" -> unmuteActions.getWithDefault(status) {
                        applyStatus(
                            it,
                            -1
                        )
                    }.invoke(senderId)
                    "BLOCK_AD" -> unblockActions.getWithDefault(status) {
                        applyStatus(
                            it,
                            2
                        )
                    }.invoke(senderId)
                    "UNBLOCK_AD" -> unblockAdActions[status]?.invoke(senderId)
                }
            }, ErrorHandler.instance)
    }

    /**
     * Maps the loaded sender to its nullable status through the shared StatusMapper.
     */
    override fun loadStatus(senderId: Long): Single<Int?> =
        senderRepository.getSender(senderId).map(StatusMapper.instance)

    override fun updateStatus(
        actionType: ActionGroups.NotificationAction?,
        senderId: Long,
        currentStatus: Int?
    ) {
        // A null action type, a null status or a status with no table entry changes nothing.
        when (actionType) {
            // Mute never calls the server. Its table swaps statuses in pairs (-1/0, 1/4, 2/3,
            // 5/6), so muting twice restores the first status.
            ActionGroups.NotificationAction.ACTION_MUTE -> muteActions[currentStatus]?.invoke(senderId)
            ActionGroups.NotificationAction.ACTION_BLOCK_AD -> blockAdActions[currentStatus]?.invoke(
                senderId,
                currentStatus
            )
            ActionGroups.NotificationAction.ACTION_BLOCK -> blockActions[currentStatus]?.invoke(
                senderId,
                currentStatus
            )
            null -> {}
        }
    }

    /**
     * The one error consumer for every action request: it shows the network error string as a
     * toast and does not rethrow.
     */
    private class ErrorHandler private constructor() : Consumer<Throwable> {
        override fun accept(e: Throwable) {
            PushApp.instance.showToast(
                PushApp.instance.getString(R.string.network_error)
            )
        }

        companion object {
            val instance = ErrorHandler()
        }
    }

    private class StatusMapper private constructor() : Function<Sender, Int?> {
        override fun apply(it: Sender): Int? = it.status

        companion object {
            val instance = StatusMapper()
        }
    }
}
