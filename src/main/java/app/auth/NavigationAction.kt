/*
 * Sealed base for Serializable navigation targets that act when they are invoked with a Context.
 */
package app.auth

import android.content.Context
import java.io.Serializable

sealed class NavigationAction : (Context) -> Unit, Serializable
