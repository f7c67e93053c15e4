/*
 * Shows the app's settings screen from a preference XML, where the switches for the PIN code,
 * fingerprint and per-action PIN checks only change state after another activity confirms the
 * change. Each switch click puts the switch back to its old state at once and starts an activity
 * for a result. onActivityResult then applies the confirmed state, keyed by the request codes in
 * the companion object. Nested preference screens replace the root in place, and savedScreen
 * together with handleBackPress lets back navigation return to the screen shown before.
 */
package app.security

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.preference.Preference
import android.support.v7.preference.PreferenceCategory
import android.support.v7.preference.PreferenceFragmentCompat
import android.support.v7.preference.PreferenceScreen
import android.support.v7.preference.SwitchPreferenceCompat
import app.common.FingerprintHelper
import app.common.UrlLauncher
import app.nav.addFragment
import app.nav.setSupportTitle
import app.ui.base.BaseBindingPreferenceFragment
import com.melrinia.mobile.vestochka.PushApp
import com.melrinia.mobile.vestochka.R
import com.melrinia.mobile.vestochka.view.pin.ConfirmByPinActivity
import com.melrinia.mobile.vestochka.view.pin.SetPinActivity
import com.melrinia.mobile.vestochka.view.settings.SettingsActivity
import locale.LocaleSettingsFragment
import pin.PinStorage
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

internal class PinSettingsFragment :
        BaseBindingPreferenceFragment(),
        PreferenceFragmentCompat.OnPreferenceStartScreenCallback {
    /**
     * Must be assigned before a REQUEST_CODE_DISABLE_PIN result arrives, or resetPin throws on the
     * uninitialized lateinit property.
     */
    lateinit var pinStorage: PinStorage

    /**
     * Non-null only while a nested screen is shown. It holds just one level, so opening a nested
     * screen from another nested screen overwrites it.
     */
    private var savedScreen: PreferenceScreen? = null

    // Each delegate looks the preference up by the key stored in the string resource
    private val prefScreenMain by object : ReadOnlyProperty<PreferenceFragmentCompat, PreferenceScreen?> {
        // The lookup runs on every read against the screen shown now, so after
        // onPreferenceStartScreen swaps screens a preference outside the shown screen resolves to
        // null and the ?. calls skip it.
        override fun getValue(thisRef: PreferenceFragmentCompat, property: KProperty<*>): PreferenceScreen? =
                thisRef.findPreference(thisRef.getString(R.string.pref_screen_main)) as? PreferenceScreen
    }

    private val prefUseCode by object : ReadOnlyProperty<PreferenceFragmentCompat, SwitchPreferenceCompat?> {
        override fun getValue(thisRef: PreferenceFragmentCompat, property: KProperty<*>): SwitchPreferenceCompat? =
                thisRef.findPreference(thisRef.getString(R.string.pref_key_use_code)) as? SwitchPreferenceCompat
    }
    private val prefChangeCode by object : ReadOnlyProperty<PreferenceFragmentCompat, Preference?> {
        override fun getValue(thisRef: PreferenceFragmentCompat, property: KProperty<*>): Preference? =
                thisRef.findPreference(thisRef.getString(R.string.pref_key_change_code)) as? Preference
    }
    private val prefUseFingerprint by object : ReadOnlyProperty<PreferenceFragmentCompat, SwitchPreferenceCompat?> {
        override fun getValue(thisRef: PreferenceFragmentCompat, property: KProperty<*>): SwitchPreferenceCompat? =
                thisRef.findPreference(thisRef.getString(R.string.pref_key_use_fingerprint)) as? SwitchPreferenceCompat
    }

    private val prefUseCodeForEnter by object : ReadOnlyProperty<PreferenceFragmentCompat, SwitchPreferenceCompat?> {
        override fun getValue(thisRef: PreferenceFragmentCompat, property: KProperty<*>): SwitchPreferenceCompat? =
                thisRef.findPreference(thisRef.getString(R.string.pref_key_use_code_enter)) as? SwitchPreferenceCompat
    }
    private val prefUseCodeForDocument by object : ReadOnlyProperty<PreferenceFragmentCompat, SwitchPreferenceCompat?> {
        override fun getValue(thisRef: PreferenceFragmentCompat, property: KProperty<*>): SwitchPreferenceCompat? =
                thisRef.findPreference(thisRef.getString(R.string.pref_key_use_code_confirm)) as? SwitchPreferenceCompat
    }

    private val prefLanguage by object : ReadOnlyProperty<PreferenceFragmentCompat, Preference?> {
        override fun getValue(thisRef: PreferenceFragmentCompat, property: KProperty<*>): Preference? =
                thisRef.findPreference(thisRef.getString(R.string.pref_key_language)) as? Preference
    }
    private val prefAgreement by object : ReadOnlyProperty<PreferenceFragmentCompat, Preference?> {
        override fun getValue(thisRef: PreferenceFragmentCompat, property: KProperty<*>): Preference? =
                thisRef.findPreference(thisRef.getString(R.string.pref_key_agreement)) as? Preference
    }
    private val prefExit by object : ReadOnlyProperty<PreferenceFragmentCompat, Preference?> {
        override fun getValue(thisRef: PreferenceFragmentCompat, property: KProperty<*>): Preference? =
                thisRef.findPreference(thisRef.getString(R.string.pref_key_exit)) as? Preference
    }
    private val prefCategoryAbout by object : ReadOnlyProperty<PreferenceFragmentCompat, PreferenceCategory?> {
        override fun getValue(thisRef: PreferenceFragmentCompat, property: KProperty<*>): PreferenceCategory? =
                thisRef.findPreference(thisRef.getString(R.string.pref_category_about)) as? PreferenceCategory
    }

    /**
     * Returning this sends nested-screen clicks to onPreferenceStartScreen below.
     */
    override fun getCallbackFragment(): Fragment = this

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        // Every delegate reads this inflated tree, so it must come before any preference is
        // touched.
        addPreferencesFromResource(R.xml.pref_settings)

        // An unsupported device hides the switch. A supported but not ready one still shows it,
        // forced off and disabled with an explanatory summary.
        prefUseFingerprint?.isVisible = FingerprintHelper.isFingerprintSupported(requireContext())
        if (!FingerprintHelper.isFingerprintReady(requireContext())) {
            prefUseFingerprint?.isChecked = false
            prefUseFingerprint?.isEnabled = false
            prefUseFingerprint?.summary = getString(R.string.pref_use_fingerprint_summary_if_not_available)
        }

        // An empty agreement URL hides both the item and its whole category, so no click listener
        // is needed.
        if (getString(R.string.agreement_url).isNotEmpty()) {
            prefAgreement?.setOnPreferenceClickListener {
                UrlLauncher.openUrl(requireContext(), getString(R.string.agreement_url))
                true
            }
        } else {
            prefCategoryAbout?.isVisible = false
            prefAgreement?.isVisible = false
        }

        prefExit?.setOnPreferenceClickListener(LogoutClickListener)

        // The switch has already flipped when this runs, so isChecked is the value the user asked
        // for. Example: off, tapped, so isChecked is true, SetPinActivity starts and the switch
        // goes back to false until REQUEST_CODE_ENABLE_PIN returns OK.
        prefUseCode?.setOnPreferenceClickListener {
            it as SwitchPreferenceCompat

            if (it.isChecked) {
                startActivityForResult(
                        Intent(context!!, SetPinActivity::class.java).apply {
                            putExtra("KEY_FROM_ACTIVITY_RESULT", true)
                        },
                        REQUEST_CODE_ENABLE_PIN
                )
            } else {
                // Turning the PIN off first needs the current PIN confirmed. Only an OK result
                // unchecks the switch and clears the stored PIN.
                startActivityForResult(
                        Intent(context!!, ConfirmByPinActivity::class.java),
                        REQUEST_CODE_DISABLE_PIN
                )
            }

            // Возвращаем предыдущее состояние, пока диалог не вернет результат
            it.isChecked = !it.isChecked
            true
        }

        // Changing the code takes two steps: confirm the old PIN here, then onActivityResult opens
        // SetPinActivity for the new one.
        prefChangeCode?.setOnPreferenceClickListener {
            startActivityForResult(
                    Intent(context!!, ConfirmByPinActivity::class.java),
                    REQUEST_CODE_CHANGE_PIN
            )
            true
        }

        // The cast requires the host to be SettingsActivity. The locale screen is added into its
        // R.id.content container.
        prefLanguage?.setOnPreferenceClickListener {
            (activity as SettingsActivity).addFragment(R.id.content, LocaleSettingsFragment.createInstance())
            true
        }

        // The fingerprint switch and the two per-action switches below share one confirm-by-PIN
        // flow.
        prefUseFingerprint?.setOnPreferenceClickListener {
            requestPinToggle(it)
            true
        }

        prefUseCodeForEnter?.setOnPreferenceClickListener {
            requestPinToggle(it)
            true
        }

        prefUseCodeForDocument?.setOnPreferenceClickListener {
            requestPinToggle(it)
            true
        }
    }

    /**
     * Returns true when it consumed back by restoring the saved root screen. Returns false when
     * the main screen is already showing, after resetting the title, so the caller handles back
     * itself.
     */
    fun handleBackPress(): Boolean {
        // Вернемся в главный экран
        return (savedScreen != null).also {
            if (it) {
                preferenceScreen = savedScreen
                savedScreen = null
                setSupportTitle(preferenceScreen?.title)
            } else {
                setSupportTitle(prefScreenMain?.title)
            }
        }
    }

    /**
     * The cast assumes only switches are passed here.
     */
    private fun requestPinToggle(pref: Preference) {
        pref as SwitchPreferenceCompat
        // Возвращаем старое состояние Switch т.к. он пока не поменял значение
        pref.isChecked = !pref.isChecked
        startActivityForResult(
                Intent(context!!, ConfirmByPinActivity::class.java).apply {
                    // After the revert, !pref.isChecked is the value the user tapped. Example: a
                    // switch that was on reads false after the tap and true after the revert, so
                    // false is sent. onActivityResult reads this value and the key back from the
                    // result data, so the confirm activity has to return them.
                    putExtra("EXTRA_KEY_SWITCH_NEW_VALUE", !pref.isChecked)
                    putExtra("EXTRA_KEY_SWITCH_PREF_KEY", pref.key)
                },
                REQUEST_CODE_CHANGE_PIN_ACCESS
        )
    }

    /**
     * Each branch checks one request code and needs RESULT_OK. A cancelled result changes nothing,
     * which leaves the switch in the state restored at click time.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == REQUEST_CODE_DISABLE_PIN && resultCode == Activity.RESULT_OK) {
            prefUseCode?.isChecked = false
            pinStorage.resetPin()
        }

        if (requestCode == REQUEST_CODE_ENABLE_PIN && resultCode == Activity.RESULT_OK) {
            prefUseCode?.isChecked = true
        }

        // The old PIN was confirmed, so the user now sets a new one.
        if (requestCode == REQUEST_CODE_CHANGE_PIN && resultCode == Activity.RESULT_OK) {
            startActivityForResult(
                    Intent(context!!, SetPinActivity::class.java).apply {
                        putExtra("KEY_FROM_ACTIVITY_RESULT", true)
                    },
                    REQUEST_CODE_SET_NEW_PIN
            )
        }

        if (requestCode == REQUEST_CODE_CHANGE_PIN_ACCESS && resultCode == Activity.RESULT_OK) {
            // Missing result data makes value null, and the switch is then set to false.
            val value = data?.getBooleanExtra("EXTRA_KEY_SWITCH_NEW_VALUE", false)
            // Получаем ключ Switch, о котором идет речь
            val key = data?.getStringExtra("EXTRA_KEY_SWITCH_PREF_KEY")
            // Получаем этот Switch
            (findPreference(key) as? SwitchPreferenceCompat)?.isChecked = value ?: false
        }
    }

    /**
     * The caller's current screen is saved before the nested screen replaces it, so
     * handleBackPress can put it back. Both the activity title and the support title follow the
     * new screen.
     */
    override fun onPreferenceStartScreen(
            caller: PreferenceFragmentCompat?,
            pref: PreferenceScreen?
    ): Boolean {
        savedScreen = caller?.preferenceScreen
        caller?.preferenceScreen = pref
        activity?.title = pref?.title
        setSupportTitle(pref?.title)
        return true
    }

    companion object {
        /**
         * These codes tell the results apart in onActivityResult and must stay distinct.
         */
        private const val REQUEST_CODE_DISABLE_PIN = 1
        private const val REQUEST_CODE_ENABLE_PIN = 2
        private const val REQUEST_CODE_CHANGE_PIN = 3
        private const val REQUEST_CODE_SET_NEW_PIN = 4
        private const val REQUEST_CODE_CHANGE_PIN_ACCESS = 5

        /**
         * Holds no state, so one shared instance can serve as the exit item's listener. A click
         * ends the session through the application instance.
         */
        private object LogoutClickListener : Preference.OnPreferenceClickListener {
            override fun onPreferenceClick(preference: Preference): Boolean {
                PushApp.instance.exitSession()
                return true
            }
        }
    }
}
