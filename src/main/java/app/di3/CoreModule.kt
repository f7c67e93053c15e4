/*
 * Casts the PushApp instance to a Context and builds the fingerprint manager, fingerprint
 * authenticator and security settings from it; none of these bindings is scoped, so each injection
 * gets a new object.
 */
package app.di3

import android.content.Context
import android.support.v4.hardware.fingerprint.FingerprintManagerCompat
import app.security.SecuritySettings
import com.melrinia.mobile.vestochka.PushApp
import dagger.Module
import dagger.Provides
import fingerprint.FingerprintAuthenticator

@Module
class CoreModule {

    @Provides
    fun provideContext(app: PushApp) =
            app as Context

    @Provides
    fun provideFingerprintManager(ctx: Context) =
            FingerprintManagerCompat.from(ctx)

    @Provides
    fun provideFingerprintAuth(fgManager: FingerprintManagerCompat) =
            FingerprintAuthenticator(fgManager)

    @Provides
    fun provideSettingsValues(ctx: Context) =
            SecuritySettings(ctx)
}
