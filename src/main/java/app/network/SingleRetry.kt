/*
 * Wraps a Single in the shared RxUtils retry; each call builds a new transformer.
 */
package app.network

import app.network2.ApiFactory
import io.reactivex.Single

fun <T> Single<T>.addRetry(apiCreator: ApiFactory): Single<T> {
    return compose(RxUtils.applyRetry(apiCreator))
}
