/*
 * Begins a support-library fragment transaction, lets the caller's lambda configure it as the
 * receiver, and commits whatever the lambda returns.
 */
package app.nav

import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentTransaction

/**
 * func must return the transaction; whatever it returns gets commit() called on it.
 */
fun FragmentManager.inTransaction(func: FragmentTransaction.() -> FragmentTransaction) {
    val transaction = this.beginTransaction()
    transaction.func().commit()
}
