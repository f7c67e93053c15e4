/*
 * Dialog fragment that runs fingerprint authentication while it is on screen and reports success
 * through a callback the host can replace. Dagger fills the authenticator and security settings in
 * onAttach. onViewCreated reads the FingerprintParams argument that newInstance stored and adjusts
 * the icon and texts. onResume starts authentication and onStop cancels it, both only when the
 * device is ready and the fingerprint setting is on. The private callback object turns
 * authenticator events into toasts, dismisses the dialog on error and forwards success to
 * onAuthenticated.
 */
package app.auth

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.View
import app.common.FingerprintHelper
import app.databinding.DialogBiometricBinding
import app.nav.requireParcelableExtra
import app.nav.setInvisible
import app.nav.showToast
import app.security.SecuritySettings
import app.ui.base.BaseBindingFragment
import com.melrinia.mobile.vestochka.R
import dagger.android.support.AndroidSupportInjection
import fingerprint.FingerprintAuthenticator
import fingerprint.FingerprintCallback
import fingerprint.confirm.FingerprintParams
import javax.inject.Inject

@Suppress("LesserMethodVisibility", "FoldInitializerAndIfToElvis")
class FingerprintDialogFragment : BaseBindingFragment<DialogBiometricBinding>() {

  override val layoutId: Int get() = R.layout.dialog_biometric

  @Inject
  lateinit var fingerprintProcessor: FingerprintAuthenticator

  @Inject
  lateinit var settings: SecuritySettings

  /**
   * Runs on successful authentication. It defaults to a no-op, so a success that arrives before
   * the host assigns a callback does nothing.
   */
  var onAuthenticated: () -> Unit = NoOpCallback

  override fun onAttach(context: Context?) {
    // Injection runs before super.onAttach so that the lateinit fields are set before any later
    // lifecycle step reads them.
    AndroidSupportInjection.inject(this)
    super.onAttach(context)
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }

  override fun onResume() {
    super.onResume()
    // The check runs again on every resume, so coming back to the fragment starts authentication
    // again, and onStop uses the same check before it cancels.
    if (isFingerprintAvailable()) fingerprintProcessor.authenticate(fingerprintCallback)
  }

  override fun onStop() {
    super.onStop()
    if (isFingerprintAvailable()) fingerprintProcessor.cancel()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    binding.cancelButton.setOnClickListener { dismiss() }

    // True only when Build.DEVICE exactly equals an entry in fingerprintDevices. The result is
    // passed to setInvisible for the icon.
    val deviceIgnoringIcon = Build.DEVICE in fingerprintDevices
    binding.fingerprintIcon.setInvisible(deviceIgnoringIcon)

    // Reads the argument that newInstance stores under the same key, so both places must use the
    // same key string.
    val params = requireParcelableExtra<FingerprintParams>("EXTRA_KEY_PARAMS")

    if (params.isForDocumentConfirm) {
      binding.titleText.visibility = View.GONE
      binding.subtitleText.text = getString(R.string.enter_fingerprint_for_confirm)
    }
  }

  private fun isFingerprintAvailable(): Boolean {
    val isDeviceReady = FingerprintHelper.isFingerprintReady(requireContext())
    return isDeviceReady && settings.isUseFingerprint
  }

  private val fingerprintCallback = object : FingerprintCallback {
    override fun onSuccess() = invokeOnAuthenticated()

    // An error shows its reason and also closes the dialog, so no further attempt happens in this
    // instance.
    override fun onError(reason: String) {
      showToast(reason)
      dismiss()
    }

    override fun onHelp(helpText: String) { showToast(helpText) }

    override fun showPrompt() { showToast(R.string.dialog_fingerprint_description) }

    override fun showMessage(text: String) { showToast(text) }
  }

  private fun invokeOnAuthenticated() {
    onAuthenticated.invoke()
  }

  private object NoOpCallback : () -> Unit {
    override fun invoke() {}
  }

  companion object {
    // устройства, на которых иконка отпечатка скрывается
    private val fingerprintDevices = arrayOf(
      "OnePlus6T",
      "OnePlus7",
      "OnePlus7Pro",
      "OnePlus7T",
      "OnePlus7TPro",
      "Pyxis",
      "DavinciGlobal",
    )

    fun newInstance(fingerprintParams: FingerprintParams): FingerprintDialogFragment {
      return FingerprintDialogFragment().apply {
        arguments = Bundle().apply { putParcelable("EXTRA_KEY_PARAMS", fingerprintParams) }
      }
    }
  }
}
