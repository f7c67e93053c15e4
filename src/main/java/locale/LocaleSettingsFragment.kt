/*
 * Shows the supported languages in a vertical list. When one is tapped, it saves the choice
 * through LocaleManager and starts NotificationProviderActivity in a fresh task, clearing the
 * existing one. Dependencies are injected when the fragment attaches.
 */
package locale

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import app.ui.base.BaseBindingDaggerFragment
import com.melrinia.mobile.vestochka.R
import com.melrinia.mobile.vestochka.view.notificationprovider.activity.NotificationProviderActivity
import dagger.android.support.AndroidSupportInjection
import app.databinding.FragmentSettingsLocaleListBinding
import app.notification5.DividerItemDecoration
import app.nav.setSupportTitle
import settings.locale.LocaleAdapter

class LocaleSettingsFragment : BaseBindingDaggerFragment<FragmentSettingsLocaleListBinding>() {

    companion object {
        fun createInstance(): LocaleSettingsFragment {
            return LocaleSettingsFragment()
        }
    }

    override val layoutId: Int get() = R.layout.fragment_settings_locale_list


    private fun applyLocale(appLocale: AppLocale) {
        LocaleManager.setLocale(appLocale)
        LocaleManager.wrapContext(this.requireContext())
        getContext()?.apply {
            val intent = Intent(this, NotificationProviderActivity::class.java).apply {
                // NEW_TASK combined with CLEAR_TASK drops every activity in the current task,
                // leaving the restarted activity as the only one.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            }
            this.startActivity(intent)
        }
    }

    override fun onAttach(context: Context?) {
        // Injection runs before super.onAttach so dependencies are in place before the base
        // fragment attaches.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setSupportTitle(getString(R.string.pref_language))

        // Each tap on a list item calls applyLocale with the chosen locale.
        val adapter = LocaleAdapter().apply {
            listener = { appLocale ->
                applyLocale(appLocale)
            }
        }
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false)
            this.adapter = adapter
            addItemDecoration(DividerItemDecoration(requireContext()))
        }
    }
}
