/*
 * Holds a fixed list of SHA-256 certificate pins in OkHttp's "sha256/" base64 form.
 */
package app.network.tls

object PinRegistry {
  val pins: List<String> = listOf(
    "sha256/aO/H14494mhY9AVaBpMYwHXfcXypX4A6dXlX8xxuyc0=",
    "sha256/ApJkZgNa8de5gRBnvZXjduTn4sRBdNzpngHU87/a8zo=",
    "sha256/nG7BIR5PH8LDVCzaKyQDS9dK/AXo7fnNLhpAtjQUWCU=",
  )
}
