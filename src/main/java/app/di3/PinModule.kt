package app.di3

import android.content.Context
import app.security.SecuritySettings
import app.timeout.TimeoutTimer
import com.melrinia.mobile.vestochka.PushApp
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import pin.PinStorage
import pin.SessionTracker
import pin.SharedPreferencesPinStorage

@Module
class PinModule {

    @Provides
    fun providePinStorage(ctx: Context): PinStorage =
            SharedPreferencesPinStorage(ctx)

    /**
     * 180000 ms is three minutes. The binding is scoped: the whole app shares one SessionTracker
     * and its timer.
     */
    @Provides
    @Singleton
    fun provideSessionTracker(app: PushApp, pinStorage: PinStorage, settingsValues: SecuritySettings) =
            SessionTracker(app, TimeoutTimer(180000L), pinStorage, settingsValues)
}
