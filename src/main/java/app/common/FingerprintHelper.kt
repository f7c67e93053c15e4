/*
 * Checks whether fingerprint authentication can be used: the hardware is present, at least one
 * fingerprint is enrolled, and a secure lock screen is set. Each check needs API 23 or newer and
 * turns any thrown error into a logged false, so callers get false rather than an exception.
 */
package app.common

import android.app.KeyguardManager
import android.content.Context
import android.hardware.fingerprint.FingerprintManager
import android.os.Build
import android.util.Log
import app.nav.TAG

object FingerprintHelper {

    /**
     * Полная проверка готовности сканера отпечатков
     */
    fun isFingerprintReady(context: Context) =
        (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) &&
            (isFingerprintSupported(context) &&
                hasEnrolledFingerprints(context) &&
                isLockScreenSecure(context))

    fun isFingerprintSupported(context: Context): Boolean =
        try {
            // The system service is fetched inside try, so any failure, including a missing
            // service, yields false.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                context.getSystemService(FingerprintManager::class.java).isHardwareDetected
        } catch (t: Throwable) {
            Log.e(TAG, "isFingerprintSupportedError", t)
            false
        }

    /**
     * Получить получает состояние регистрации отпечатков
     * @param context контекст для которого выполняется обращение
     * @return состояние регистрации отпечатков
     */
    fun hasEnrolledFingerprints(context: Context): Boolean {
        return try {
            // The version check runs first, so FingerprintManager is never touched on older
            // releases.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                    context.getSystemService(FingerprintManager::class.java).hasEnrolledFingerprints()
        } catch (t: Throwable) {
            Log.e(TAG, "isFingerExistError", t)
            false
        }
    }


    /**
     * Для идентификации по отпечатку нужно чтобы был задан способ блоировки
     */
    fun isLockScreenSecure(context: Context): Boolean =
        try {
            // The same version guard and catch-all apply to the lock screen check.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                context.getSystemService(KeyguardManager::class.java).isKeyguardSecure
        } catch (t: Throwable) {
            Log.e(TAG, "isFingerLockScreenEnabledError", t)
            false
        }
}
