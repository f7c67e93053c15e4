package app.component

import app.di2.DatabaseModule
import app.di3.ApiModule
import app.di3.CoreModule
import app.di3.EmptyModule
import app.di3.PinModule
import app.di3.SdkModule
import app.di4.SupportInjectionModule
import com.melrinia.mobile.vestochka.PushApp
import dagger.BindsInstance
import dagger.Component
import javax.inject.Singleton

/**
 * The builder must get the PushApp instance through setApp before build; CoreModule and PinModule
 * take it as a dependency, so the graph cannot be built without it.
 */
@Singleton
@Component(
        modules =  [SupportInjectionModule::class,
            PinModule::class, ApiModule::class, DatabaseModule::class, EmptyModule::class, CoreModule::class, SdkModule::class, SdkModule.BindingsModule::class])
interface AppComponent {

    fun inject(app: PushApp)

    @Component.Builder
    interface Builder {
        @BindsInstance
        fun setApp(app: PushApp): Builder
        fun build(): AppComponent
    }
}
