/*
 * Wires the image-details screen for Dagger, handing out the activity as its DetailsImageView and
 * a view model attached to it.
 */
package app.di4

import android.arch.lifecycle.ViewModelProviders
import app.notification2.DetailsImageView
import com.melrinia.mobile.vestochka.view.notification.activity.DetailsImageActivity
import com.melrinia.mobile.vestochka.viewmodel.DetailsImageViewModel
import dagger.Module
import dagger.Provides

@Module
class DetailsImageModule {
    @Provides
    fun provideDetailsImageView(activity: DetailsImageActivity): DetailsImageView = activity

    @Provides
    fun provideDetailsImageViewModel(view: DetailsImageView, activity: DetailsImageActivity): DetailsImageViewModel {
        // No factory is passed, so the default ViewModelProviders factory creates the instance and
        // nothing is injected into its constructor.
        val detailsImageViewModel = ViewModelProviders.of(activity).get(DetailsImageViewModel::class.java)
        detailsImageViewModel.attachView(view)
        return detailsImageViewModel
    }
}
