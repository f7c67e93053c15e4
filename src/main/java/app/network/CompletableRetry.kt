/*
 * Wraps a Completable in the shared RxUtils retry, evicting apiCreator connections on timeouts.
 */
package app.network

import app.network2.ApiFactory
import io.reactivex.Completable

fun Completable.addRetry(apiCreator: ApiFactory): Completable {
    return compose(RxUtils.applyCompletableRetry(apiCreator))
}
