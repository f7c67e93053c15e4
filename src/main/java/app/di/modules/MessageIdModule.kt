/*
 * Binds the editor fragment's inner action callback and the message id taken from its arguments.
 */
package app.di.modules

import app.notification.ui.EditorTextFragment
import dagger.Module
import dagger.Provides
import java.io.Serializable

@Module
class MessageIdModule {
    @Provides
    fun provideActionCallback(fragment: EditorTextFragment): EditorTextFragment.ActionCallback {
        return fragment.ActionCallback()
    }

    @Provides
    fun provideMessageId(fragment: EditorTextFragment): Serializable {
        // Throws if arguments or the id under this key are absent.
        return fragment.getArguments()!!.getSerializable("KEY_MESSAGE_ID")!!
    }
}
