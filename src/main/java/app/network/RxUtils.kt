/*
 * Adds delayed retry to RxJava Single and Completable chains through two transformers that share
 * one delay list and an ApiFactory; the addRetry extensions reach them through the public factory
 * functions.
 */
package app.network

import android.util.Log
import app.network2.ApiFactory
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.CompletableTransformer
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.SingleTransformer
import io.reactivex.functions.BiFunction
import java.net.SocketTimeoutException

//Повтор запросов с задержками в:
//3с -> 6с -> 12с, после исчерпания задержек ошибка передаётся наверх.
//При SocketTimeoutException вызывается apiCreator.evictConnections().
//Реализация через компоненты Rx
object RxUtils {

    /**
     * Read in order, one entry per failure, so the first three failures wait 3, 6 and 12 s. The
     * fourth failure meets the trailing -1 and is rethrown as itself, instead of the list simply
     * running out.
     */
    private val retryDelays = listOf(3L, 6L, 12L, -1L)

    fun applyCompletableRetry(apiCreator: ApiFactory): CompletableTransformer = CompletableRetryTransformer(apiCreator)

    fun <T> applyRetry(apiCreator: ApiFactory): SingleTransformer<T, T> = SingleRetryTransformer<T>(apiCreator)

    private class CompletableRetryTransformer(private val apiCreator: ApiFactory) : CompletableTransformer {
        override fun apply(it: Completable): CompletableSource {
            // Each upstream error is zipped with the next delay. The Unit returned after the sleep
            // resubscribes to the source, while a throw ends the chain with that error.
            return it.retryWhen { flowable ->
                flowable.zipWith(
                    Flowable.fromIterable(retryDelays),
                    BiFunction { t: Throwable, delay: Long ->
                        if (delay >= 0L)
                            Unit
                        else
                            throw t
                        Log.e(RxUtils.TAG, "Ошибка при повторном запросе", t)
                        if (t is SocketTimeoutException)
                            apiCreator.evictConnections()
                        // Blocks the thread that delivered the error until the retry starts.
                        Thread.sleep(delay * 1000)
                    })
            }
        }
    }

    /**
     * Same logic as the Completable version, applied to a Single.
     */
    private class SingleRetryTransformer<T>(private val apiCreator: ApiFactory) : SingleTransformer<T, T> {
        override fun apply(it: Single<T>): SingleSource<T> {
            return it.retryWhen { flowable ->
                flowable.zipWith(Flowable.fromIterable(retryDelays),
                    BiFunction { t: Throwable, delay: Long ->
                        if (delay >= 0L)
                            Unit
                        else
                            throw t
                        Log.e(RxUtils.TAG, "Ошибка при повторном запросе", t)
                        if (t is SocketTimeoutException)
                            apiCreator.evictConnections()
                        Thread.sleep(delay * 1000)
                    })
            }
        }
    }

}
