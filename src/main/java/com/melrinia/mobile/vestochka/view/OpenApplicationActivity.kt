/*
 * Routes the user to the next screen once unanswered notifications have been loaded off the main
 * thread, then finishes itself. Checks run in a fixed order: device binding when no client id is
 * stored, then PIN setup when no PIN is stored, then the PIN entry screen when PIN entry is
 * enabled and not yet passed in this process, and otherwise the target screen directly. The target
 * is the confirmation screen when unanswered notifications exist, a sender's notification screen
 * when a sender id extra arrived, or else the provider list. Every success path sets
 * StartActivity's shared started flag, so later launches in the same process can skip the PIN
 * screen.
 */
package com.melrinia.mobile.vestochka.view

import android.content.Intent
import android.os.Bundle
import android.util.Log
import app.auth.ConfirmNotificationAction
import app.auth.NavigationAction
import app.auth.NotificationAction
import app.auth.NotificationProviderAction
import app.nav.TAG
import app.security.SecuritySettings
import com.melrinia.mobile.vestochka.PushApp
import com.melrinia.mobile.vestochka.R
import com.melrinia.mobile.vestochka.firebase.GenerateKeyService
import com.melrinia.mobile.vestochka.view.bind.BindDeviceActivity
import com.melrinia.mobile.vestochka.view.confirm.ConfirmNotificationActivity
import com.melrinia.mobile.vestochka.view.notification.activity.NotificationActivity
import com.melrinia.mobile.vestochka.view.notificationprovider.activity.NotificationProviderActivity
import com.melrinia.mobile.vestochka.view.pin.EnterPinActivity
import com.melrinia.mobile.vestochka.view.pin.SetPinActivity
import dagger.android.DaggerActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import notifications.NotificationsRepository
import notifications.SenderRepository
import pin.PinStorage
import storage.IdStore

class OpenApplicationActivity : DaggerActivity() {

    /**
     * DaggerActivity fills these fields during super.onCreate, so none of them may be read before
     * that call.
     */
    @Inject
    lateinit var pinStorage: PinStorage
    @Inject
    lateinit var settings: SecuritySettings
    @Inject
    lateinit var senderRepository: SenderRepository
    @Inject
    lateinit var notificationRepository: NotificationsRepository
    @Inject
    lateinit var clientIdStorage: IdStore

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        PushApp.instance.registerAndThen()
        // A missing extra yields -1L. Routing below compares the value with -1L.
        val senderId = intent.getLongExtra("senderId", -1L)
        // The repository is queried on the io scheduler, and routing runs back on the main thread.
        // On error the failure is logged and the start routes instead.
        notificationRepository.getNoAnsweredNotifications()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Device binding comes first: without a stored client id, key generation
                    // starts in the background next to the bind screen, and all PIN checks are
                    // skipped.
                    if (clientIdStorage.get() == null) {
                        StartActivity.setStarted(true)

                        val keyServiceIntent = Intent(this, GenerateKeyService::class.java)
                        startService(keyServiceIntent)

                        val bindIntent = Intent(this, BindDeviceActivity::class.java)
                        startActivity(bindIntent)
                    } else if (pinStorage.getPin() == null) {
                        // The flag is set before PIN setup opens, so a later launch in this
                        // process is not treated as a cold start.
                        StartActivity.setStarted(true)
                        val pinIntent = Intent(this, SetPinActivity::class.java)
                        startActivity(pinIntent)
                    } else {
                        //если пин-код установлен, то в зависимости от настроек показываем экран ввода пина
                        if (!pinStorage.isPinReset && settings.isUseCodeForEnter) {
                            // The PIN screen appears only on a cold start (flag still false) or
                            // while the PIN screen is showing (EnterPinActivity.resumed). Otherwise the
                            // flow falls through to the direct routing below.
                            if (!StartActivity.isStarted() || EnterPinActivity.resumed) {
                                StartActivity.setStarted(true)
                                //Приложение не запущено(холодный старт).
                                //Всегда вводить пин код если он включен(это самый точный показатель)
                                //ИЛИ холодные нотификации и нужно показывать экран ввода пин кода
                                //иначе пропускаем вход на экран ввода пин кода - показываем следующий экран
                                val openAppAction = when {
                                     // Unanswered notifications win over the sender extra. For
                                     // example, two pending notifications with senderId 42 still
                                     // produce ConfirmNotificationAction.
                                     it.isNotEmpty() -> ConfirmNotificationAction
                                     senderId != -1L -> {
                                         // A sender cannot become an action value here, because
                                         // the action needs the sender's short name and colour.
                                         // navigateToSender builds the PIN intent itself after its
                                         // lookup, and this activity finishes without waiting for
                                         // that lookup to return.
                                         navigateToSender(senderId, true)
                                         overridePendingTransition(R.anim.transation_alpha, R.anim.transation_alpha)
                                         finish()
                                         return@subscribe
                                     }
                                    else -> NotificationProviderAction
                                }
                                openEnterPinScreen(openAppAction)
                                overridePendingTransition(R.anim.transation_alpha, R.anim.transation_alpha)
                                finish()
                                return@subscribe
                            }
                        }
                        // Reached when PIN entry is disabled, the PIN was reset, or the started
                        // flag is already set and the PIN screen is not resumed. The same priority
                        // as above then applies without authentication.
                        StartActivity.setStarted(true)
                        when {
                            it.isNotEmpty() -> {
                                val intent = Intent(this, ConfirmNotificationActivity::class.java)
                                startActivity(intent)
                            }
                            senderId != -1L -> {
                                navigateToSender(senderId, false)
                            }
                            else -> {
                                val intent = Intent(this, NotificationProviderActivity::class.java)
                                startActivity(intent)
                            }
                        }
                    }
                    // Finishing removes this routing screen, so pressing Back on the next screen
                    // does not return to it.
                    overridePendingTransition(R.anim.transation_alpha, R.anim.transation_alpha)
                    finish()
                }, { error ->
                    Log.e(TAG, error.localizedMessage)
                    // If the repository fails, StartActivity's flow takes over and re-runs the
                    // binding and PIN checks without the notification data.
                    startActivity(Intent(this, StartActivity::class.java))
                    finish()
                })
    }

    /**
     * With SINGLE_TOP and CLEAR_TOP, an EnterPinActivity already in the task has the activities
     * above it cleared and receives this intent with the new success action, instead of a second
     * instance being created.
     */
    private fun openEnterPinScreen(successStrategy: NavigationAction) {
        val pinIntent = EnterPinActivity.createIntent(this, successStrategy)
        pinIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        pinIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(pinIntent)
        overridePendingTransition(R.anim.transation_alpha, R.anim.transation_alpha)
    }

    /**
     * Loads the sender on the io scheduler and passes its id, short name and colour either into a
     * NotificationAction for the PIN screen or as extras for NotificationActivity.
     */
    private fun navigateToSender(senderId: Long, needsAuth: Boolean) {
        senderRepository.getSender(senderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ sender ->
                    if (needsAuth) {
                        val pinIntent = EnterPinActivity.createIntent(this, NotificationAction(sender.id, sender.shortName, sender.color))
                        // Assigning flags replaces any flags createIntent may have set, leaving
                        // NEW_TASK as the only one.
                        pinIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        startActivity(pinIntent)
                    } else {
                        val intent = Intent(this, NotificationActivity::class.java)
                        intent.putExtra("senderId", sender.id)
                        intent.putExtra("shortName", sender.shortName)
                        intent.putExtra("color", sender.color)
                        startActivity(intent)
                    }
                    overridePendingTransition(R.anim.transation_alpha, R.anim.transation_alpha)
                }, { error ->
                    Log.e(TAG, "Ошибка получения информации об отправителе", error)
                    // If the sender cannot be loaded, the user lands on the provider list, still
                    // behind the PIN screen when authentication was required.
                    startActivity(if (needsAuth) EnterPinActivity.createIntent(this, NotificationProviderAction)
                            else Intent(this, NotificationProviderActivity::class.java))
                })
    }
}
