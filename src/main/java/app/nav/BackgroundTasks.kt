/*
 * Runs submitted tasks one at a time, in order, on one shared background thread.
 */
package app.nav

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

private val executor: ExecutorService = Executors.newSingleThreadExecutor()

fun runInBackground(task: () -> Unit) = executor.execute(task)
