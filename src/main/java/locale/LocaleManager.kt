/*
 * Keeps the app language both in memory and in preferences, and builds contexts whose
 * configuration uses it. getCurrentLocale reads the saved code on first use, defaulting to the
 * system language, and caches the result; setLocale writes both the preference and the cache.
 * wrapContext turns the current locale into a configuration context.
 */
package locale

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import com.melrinia.mobile.vestochka.PushApp
import app.common.PrefsHelper
import java.util.Locale

object LocaleManager {
    private var currentLocale: AppLocale? = null

    private fun createConfigContext(
        context: Context,
        appLocale: AppLocale
    ): Context {
        return context.createConfigurationContext(createConfiguration(appLocale))
    }

    private fun createConfiguration(appLocale: AppLocale): Configuration {
        // Building a configuration also sets the JVM default Locale, so each wrapContext call
        // changes Locale.getDefault().
        val locale = Locale(appLocale.shortName).apply {
            Locale.setDefault(this)
        }
        val configuration = Configuration()
        // API 24 and above use setLocale; older versions assign the deprecated locale field.
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            configuration.setLocale(locale)
        } else {
            @Suppress("DEPRECATION") configuration.locale = locale
        }
        return configuration
    }

    private fun saveLocale(locale: AppLocale) {
        PrefsHelper.saveString(
                PushApp.instance,
                "localeName",
                locale.shortName
        )
    }

    fun wrapContext(context: Context): Context {
        return createConfigContext(context, getCurrentLocale())
    }

    fun setLocale(appLocale: AppLocale) {
        saveLocale(appLocale)
        currentLocale = appLocale
    }

    fun getCurrentLocale(): AppLocale {
        if (currentLocale == null) {
            // The system's first locale supplies the default code only when nothing is saved under
            // localeName; an unsupported language such as French resolves to RU through fromCode.
            val locale = if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                PushApp.instance.resources.configuration.locales[0]
            } else {
                @Suppress("DEPRECATION") PushApp.instance.resources.configuration.locale
            }
            currentLocale = AppLocale.fromCode(PrefsHelper.getString(
                PushApp.instance,
                "localeName",
                locale.language
            ))
        }
        return currentLocale as AppLocale
    }
}
