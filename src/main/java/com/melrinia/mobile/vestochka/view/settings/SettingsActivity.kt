/*
 * Hosts PinSettingsFragment in the content container under a toolbar that has an up arrow. Both
 * the system back key and the toolbar's home item are offered first to the fragment's
 * handleBackPress. The activity's default back handling runs only if the fragment is missing or
 * does not consume the press. Builds with ANALYTICS_ENABLED get a white title and a white back
 * arrow.
 */
package com.melrinia.mobile.vestochka.view.settings

import android.os.Bundle
import android.view.MenuItem
import app.databinding.ActivitySettingsBinding
import android.support.v4.content.ContextCompat
import app.generated.BuildConfig
import app.security.PinSettingsFragment
import app.ui.base.SessionActivity
import com.melrinia.mobile.vestochka.R

/**
 * Активность настроек.
 */
class SettingsActivity : SessionActivity<ActivitySettingsBinding>() {

    override val layoutId: Int get() = R.layout.activity_settings

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(binding.toolbar)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        if (BuildConfig.ANALYTICS_ENABLED) {
            binding.toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.text_color_white))
            binding.toolbar.navigationIcon = ContextCompat.getDrawable(this, R.drawable.ic_arrow_back_white)
        }

        // The fragment is added with its class name as tag so that onBackPressed can look it up.
        // Each onCreate replaces whatever fragment is in the container with a new instance.
        supportFragmentManager.beginTransaction().replace(R.id.content, PinSettingsFragment(),
            PinSettingsFragment::class.java.simpleName).commit()
    }

    override fun onBackPressed() {
        val pinFragment = supportFragmentManager.findFragmentByTag(PinSettingsFragment::class.java.simpleName) as? PinSettingsFragment
        // A true result from handleBackPress means the fragment consumed the press.
        if (pinFragment == null || !pinFragment.handleBackPress()) {
            super.onBackPressed()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // Sends the toolbar up arrow through the same fragment-first back logic.
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

}
