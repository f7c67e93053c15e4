package notification

import app.nav.TAG
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable

/**
 * UseCase параметризованный входным значением [PARAMS] и результатом выполнения [RESULT]
 * @param [RESULT] Тип результата
 * @param [PARAMS] Тип параметра
 */
abstract class UseCase<out RESULT, in PARAMS : Any> {
    protected abstract fun buildSingle(params: PARAMS?): Single<out RESULT>

    /**
     * Returns Nothing, so after "?: throwMissingParams()" the parameter is smart-cast to non-null.
     */
    protected fun throwMissingParams(): Nothing =
        throw IllegalArgumentException("Не заданы параметры сценария ${this.TAG}")

    private val disposables = CompositeDisposable()

    /**
     * Params may be null; each implementation decides whether to reject it.
     */
    fun execute(params: PARAMS? = null): Single<out RESULT> = buildSingle(params)
}
