/*
 * Shows a paged list of senders in a RecyclerView and acts as its own observer of the `data`
 * LiveData, so every page arrives in onChanged. onCreate wires the adapter, may ask about disabled
 * notifications, autostart and doze, and starts loading notifications once registration completes.
 * Observation starts in onResume when FF.checkEnabled is on, or when showResult(true) is called,
 * and onStop removes it. The view model drives the synchronizing snackbar through showPanel and
 * the progress bar through showLoading. With FF.singleSender, one matching sender opens
 * NotificationActivity at once and this screen closes.
 */
package com.melrinia.mobile.vestochka.view.notificationprovider.activity

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.Observer
import android.content.Intent
import android.os.Bundle
import android.support.design.widget.Snackbar
import android.support.v7.app.AlertDialog
import android.support.v7.widget.LinearLayoutManager
import android.view.Menu
import android.view.MenuItem
import android.view.View
import app.common.NotificationHelper
import app.databinding.ActivityNotificationProvidersBinding
import features.FF
import app.nav.setVisibleOrGone
import app.notification5.DividerItemDecoration
import app.snackbar.SnackbarTimer
import app.ui.base.SessionActivity
import app.ui.contracts.NotificationProviderView
import com.melrinia.mobile.vestochka.PushApp
import com.melrinia.mobile.vestochka.R
import com.melrinia.mobile.vestochka.view.notification.activity.NotificationActivity
import com.melrinia.mobile.vestochka.view.settings.SettingsActivity
import com.melrinia.mobile.vestochka.viewmodel.NotificationProviderViewModel
import messaging.Sender
import android.arch.paging.PagedList

class NotificationProviderActivity : SessionActivity<ActivityNotificationProvidersBinding>(), NotificationProviderView,
        Observer<PagedList<Sender>> {

    override fun requireContext(): NotificationProviderActivity = this

    /**
     * Must be set before onCreate, which reads its adapter; otherwise the lateinit access throws.
     */
    lateinit var viewModel: NotificationProviderViewModel

    /**
     * Must be set before onResume or showResult observes it, with this activity as both lifecycle
     * owner and observer.
     */
    lateinit var data: LiveData<PagedList<Sender>>

    /**
     * Built in onCreate, so showPanel must not run before onCreate.
     */
    private lateinit var snackBarSynchronizing: SnackbarTimer

    override val layoutId: Int get() = R.layout.activity_notification_providers

    /**
     * Success starts delivering pages to onChanged; failure shows a dialog that only closes the
     * screen.
     */
    override fun showResult(isSuccess: Boolean) {
        if (isSuccess) data.observe(this, this) else showErrorDialog()
    }

    private fun showErrorDialog() {
        // Because the dialog can't be cancelled, back or an outside tap can't dismiss it, so the
        // exit button is the only way out.
        AlertDialog.Builder(this)
                .setMessage(R.string.error_sender_not_loaded)
                .setCancelable(false)
                .setPositiveButton(R.string.exit) { _, _ ->
                    finish()
                }
                .create()
                .show()
    }

    override fun onChanged(senders: PagedList<Sender>?) {
        viewModel.adapter.setItems(senders)
        // A null list hides the empty message, because null?.isEmpty() gives null, not true; only
        // a non-null list with zero items shows it.
        binding.emptyMessage.visibility = if (senders?.isEmpty() == true) View.VISIBLE else View.GONE
        if (FF.singleSender) {
            // открывается только единственный отправитель с этим идентификатором
            val defaultSender = viewModel.adapter.items.singleOrNull { it.id == 1125963626L }
            defaultSender?.let {
                val intent = Intent(this, NotificationActivity::class.java)
                intent.putExtra("senderId", it.id)
                intent.putExtra("shortName", it.shortName)
                intent.putExtra("color", it.color)
                startActivity(intent)
                // Removing the observer first means later page updates can't reach onChanged and
                // launch the screen a second time.
                data.removeObserver(this)
                finish()
            } ?: showErrorDialog()
        }
    }

    override fun showPanel(isShow: Boolean) {
        // Delegates to the timer wrapped around the indefinite snackbar built in onCreate.
        if (isShow) snackBarSynchronizing.resume() else snackBarSynchronizing.pause()
    }

    override fun onBackPressed() {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(binding.toolbar)

        if(FF.checkEnabled && !NotificationHelper.areNotificationsEnabled(this))
            viewModel.showWarningDialog(supportFragmentManager)


        // LENGTH_INDEFINITE keeps the snackbar up until it is dismissed; here it is only wrapped,
        // not shown.
        val snackBar = Snackbar.make(binding.root, R.string.synchronizing, Snackbar.LENGTH_INDEFINITE)
        snackBarSynchronizing = SnackbarTimer(snackBar)

        with(binding.recyclerView) {
            adapter = viewModel.adapter
            layoutManager = LinearLayoutManager(this@NotificationProviderActivity)
            addItemDecoration(DividerItemDecoration(this@NotificationProviderActivity))
        }

        if (FF.checkEnabled) {
            viewModel.showAutostartPrompt()
            viewModel.requestDozeExemption()
        }

        // The notification loads wait for the registration callback.
        PushApp.instance.registerAndThen {
            viewModel.loadUnreceivedNotifications()
            viewModel.checkPendingNotifications()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.notification_provider_menu, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // also returns true after starting settings, which marks the item as handled.
            R.id.action_settings -> true.also { startActivity(Intent(this, SettingsActivity::class.java)) }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onResume() {
        super.onResume()
        if (FF.checkEnabled) {
            // Re-attached on every resume to pair with the removal in onStop; without the flag,
            // pages arrive only after showResult(true).
            data.observe(this, this)
            viewModel.createDefaultSenderOnFirstStart(this)
        } else {
            viewModel.createDefaultSenderWithProgress(this)
        }
    }

    override fun onStop() {
        super.onStop()
        // Stops page updates while the screen is not visible.
        data.removeObserver(this)
    }

    override fun showLoading(isLoading: Boolean) {
        // The bar is shown only in single-sender mode; otherwise isLoading has no visible effect.
        binding.progressBar.setVisibleOrGone(isLoading && FF.singleSender)
    }
}
