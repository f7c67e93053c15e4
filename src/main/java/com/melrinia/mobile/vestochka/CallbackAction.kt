/*
 * Wraps a Kotlin lambda as an RxJava Action, running it on each run() call.
 */
package com.melrinia.mobile.vestochka

import io.reactivex.functions.Action

internal class CallbackAction(private val callback: () -> Unit): Action {
    override fun run() = callback()
}
