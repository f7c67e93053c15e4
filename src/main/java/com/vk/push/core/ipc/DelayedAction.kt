package com.vk.push.core.ipc

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Класс для выполнения отложенного действия.
 * Если в течение времени задержки будет вызвано еще одно действие,
 * то предыдущее действие не будет вызвано, коллбэк для действия будет вызван только вновь
 * созданной отложенной задачи
 * [DelayedAction.onAction] - коллбэк для отложенного действия.
 * [DelayedAction.onFilterAction] - коллбэк для определения
 * условий выполнения отложенного действия
 */
class DelayedAction<ACTION>(
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.Default.limitedParallelism(1)),
    private val onFilterAction: (ACTION?) -> Boolean,
    private val onAction: (ACTION?) -> Unit
) {
    private var delayedJob: Job? = null

    fun actionWithDelay(delayMillis: Long, action: ACTION? = null) {
        // Cancelling the pending job restarts the wait, so only the last call within the delay
        // reaches the filter and callback.
        delayedJob?.cancel()
        delayedJob = scope.launch {
            delay(delayMillis)
            ensureActive()
            // The filter runs after the delay, so it judges conditions at firing time, not request
            // time.
            if (isActive && onFilterAction.invoke(action)) {
                onAction.invoke(action)
            }
        }
    }
}
