package app.core

import android.content.Context
import api.vsk.ApiFacade
import app.di.AppComponent
import app.di.AppComponentBuilder
import app.di.AppComponentProvider
import app.logging.api.Logger
import storage.PreferencesProvider

/**
 * Фасад ядра приложения.
 *
 * Строит DI-компонент и предоставляет доступ к его зависимостям.
 *
 * Жизненный цикл: приватный конструктор, создание только через
 * [CoreFacade.create].
 */
class CoreFacade private constructor(
    ctx: Context,
    apiFacade: ApiFacade,
    private val preferenceProvider: PreferencesProvider,
    logger: Logger
) {

    /**
     * Built once in the constructor, and every getter below reads from this same component.
     */
    private val component: AppComponent = AppComponentBuilder.builder()
        .context(ctx)
        .apiFacade(apiFacade)
        .preferencesProvider(preferenceProvider)
        .logger(logger)
        .build()

    /**
     * Returns the client id store.
     */
    fun getIdStore() = component.getIdStore()

    fun getKeyPairStorage() = component.getKeyPairStorage()

    fun getNotificationsRepository() = component.getNotificationsRepository()

    fun getSenderRepository() = component.getSenderRepository()

    /**
     * Exposes the component only through the AppComponentProvider interface, not as AppComponent.
     */
    fun getComponent(): AppComponentProvider = component

    companion object {
        /**
         * Создаёт экземпляр CoreFacade.
         *
         * @param ctx контекст
         * @param apiFacade фасад API
         * @param preferenceProvider провайдер настроек
         * @param logger логгер
         *
         * @return новый экземпляр [CoreFacade]
         */
        fun create(
            ctx: Context,
            apiFacade: ApiFacade,
            preferenceProvider: PreferencesProvider,
            logger: Logger,
        ): CoreFacade {
            return CoreFacade(ctx, apiFacade, preferenceProvider, logger)
        }
    }
}
