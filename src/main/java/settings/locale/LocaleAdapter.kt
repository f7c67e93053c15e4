/*
 * Lists a fixed set of three locales (RU, EN, ES) in rows inflated from item_settings_locale with
 * data binding, filling each row's language name, summary and flag. A tap on a row passes that
 * locale to listener, which does nothing until assigned.
 */
package settings.locale

import android.databinding.DataBindingUtil
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding.ItemSettingsLocaleBinding
import com.melrinia.mobile.vestochka.R
import locale.AppLocale

class LocaleAdapter : RecyclerView.Adapter<LocaleAdapter.LocaleViewHolder>() {
    private val locales = listOf(AppLocale.RU, AppLocale.EN, AppLocale.ES)
    var listener: (AppLocale) -> Unit = {}

    override fun onBindViewHolder(holder: LocaleViewHolder, position: Int) {
        holder.binding.run {
            titleText.text = locales[position].language
            summaryText.text = locales[position].languageSummary
            flagText.text = locales[position].flag

            // The position captured at bind time stays valid because the locale list never
            // changes.
            root.setOnClickListener {
                listener(locales[position])
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LocaleViewHolder {
        val binding: ItemSettingsLocaleBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context), R.layout.item_settings_locale, parent, false
        )
        return LocaleViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return locales.size
    }

    inner class LocaleViewHolder(val binding: ItemSettingsLocaleBinding) :
        RecyclerView.ViewHolder(binding.root)
}
