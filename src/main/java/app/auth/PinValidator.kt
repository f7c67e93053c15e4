/*
 * Checks a PIN against its repeat and against simple patterns. It returns a string resource id for
 * the first rule that fails, or null when every rule passes.
 */
package app.auth

import com.melrinia.mobile.vestochka.R

class PinValidator {

  fun validatePin(firstPin: String, secondPin: String): Int? {
    return when {
      firstPin != secondPin -> R.string.pin_mismatch
      // The regex must match the whole string, so "1111" fails here. A one-digit PIN passes this
      // rule, but the next rule catches it as a sequence, and an empty PIN is caught the same way.
      firstPin.matches(Regex("(.)\\1+")) -> R.string.pin_same_digits_error
      "0123456789".contains(firstPin) -> R.string.pin_sequence_error
      "9876543210".contains(firstPin) -> R.string.pin_negative_sequence_error
      else -> null
    }
  }
}
