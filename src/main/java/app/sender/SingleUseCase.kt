/*
 * Base for use cases that return a Single: callers use observable, which forwards optional params
 * to the subclass's execute.
 */
package app.sender

import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable

abstract class SingleUseCase<RESULT, PARAMS> {

    private val disposables = CompositeDisposable()

    protected abstract fun execute(params: PARAMS?): Single<RESULT>

    fun observable(params: PARAMS? = null): Single<RESULT> {
        return execute(params)
    }
}
