/*
 * Pairs a server message id with its push id.
 */
package notification

data class UnreceivedNotification(val messageId: Long, val pushId: String)
