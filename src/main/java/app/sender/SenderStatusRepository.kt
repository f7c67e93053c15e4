/*
 * Declares loading a sender's nullable status and updating it from a notification action.
 */
package app.sender

import io.reactivex.Single
import messaging.ActionGroups.NotificationAction

interface SenderStatusRepository {

    fun loadStatus(senderId: Long): Single<Int?>

    fun updateStatus(actionType: NotificationAction?, senderId: Long, currentStatus: Int?)
}
