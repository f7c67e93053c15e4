/*
 * Posts a greeting from one fixed sender id. It loads that sender's info, Base64-encodes its hello
 * text, saves it as a chat message and updates the sender's last message as text/plain. It then
 * emits the sender loaded by getSender.
 */
package app.sender

import android.content.Context
import app.common.DateUtils
import app.crypto.Base64Encoder
import app.model.SenderInfo
import com.melrinia.mobile.vestochka.R
import io.reactivex.Single
import message.ChatMessage
import messaging.Sender
import notifications.SenderRepository

class SendTextMessageUseCase(
    private val senderRepository: SenderRepository,
    private val ctx: Context
) : SingleUseCase<Sender, Unit>() {

    private fun encodeText(sender: SenderInfo): String {
        val defaultText = ctx.getString(R.string.hello_message, ctx.getString(R.string.app_name))
        // A null or blank helloMessage falls back to hello_message formatted with app_name.
        val text = sender.helloMessage?.let { if (it.isBlank()) null else it } ?: defaultText
        return Base64Encoder.encodeToString(text.toByteArray())
    }

    override fun execute(params: Unit?): Single<Sender> =
        senderRepository.getSenderInfo(1125963626L)
            .flatMap { sender ->
                val encodeText = encodeText(sender)
                senderRepository.saveHelloMessage(
                    sender, ChatMessage(1125963626L, encodeText)
                )
                senderRepository.updateLastMessage(
                    1125963626L,
                    encodeText,
                    "text/plain",
                    DateUtils.getTodayStartMillis()
                )
                senderRepository.getSender(1125963626L)
            }
}
