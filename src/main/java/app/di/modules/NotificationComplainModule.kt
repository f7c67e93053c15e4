/*
 * Binds the complaint fragment as its own view and builds its view model scoped to that fragment.
 */
package app.di.modules

import android.arch.lifecycle.ViewModelProviders
import app.factory.NotificationComplainViewModelFactory
import app.notification.ui.ComplainFragment
import app.notification.ui.ComplainView
import com.melrinia.mobile.vestochka.viewmodel.NotificationComplainViewModel
import dagger.Module
import dagger.Provides

@Module
class NotificationComplainModule {
    @Provides
    fun provideView(fragment: ComplainFragment): ComplainView {
        return fragment
    }

    /**
     * The view model comes from the fragment's store and is created by the factory only the first
     * time, but the view is attached on every provision.
     */
    @Provides
    fun provideViewModel(view: ComplainView, fragment: ComplainFragment, factory: NotificationComplainViewModelFactory): NotificationComplainViewModel =
        ViewModelProviders.of(fragment, factory)
            .get(NotificationComplainViewModel::class.java)
            .also { it.attachView(view) }
}
