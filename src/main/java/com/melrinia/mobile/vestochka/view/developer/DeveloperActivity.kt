/*
 * Shows a read-only screen of configuration values. After it inflates the layout and installs its
 * toolbar as the action bar, it writes one fixed number, one fixed address, the value from
 * AppPackage and the value from PushTokenProvider into four text views.
 */
package com.melrinia.mobile.vestochka.view.developer

import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.Toolbar
import android.widget.TextView
import app.timeout.AppPackage
import com.melrinia.mobile.vestochka.R
import app.push2.PushTokenProvider

class DeveloperActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_developer)

        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))

        // The values are set once in onCreate and are not refreshed while the screen stays open.
        findViewById<TextView>(R.id.tv_sender_id).text = 1125963626L.toString()
        findViewById<TextView>(R.id.tv_vsk_app).text = AppPackage.getAppPackage()
        findViewById<TextView>(R.id.tv_firebase_project_id).text = PushTokenProvider.getSenderId(this)
        findViewById<TextView>(R.id.tv_api_url).text = "https://api.notify.example/"
    }
}
