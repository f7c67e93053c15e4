/*
 * Dagger subcomponent that injects members into PushProcessingIntentService; Dagger creates it
 * through the nested builder, which seeds it with the service.
 */
package app.di3;

import com.melrinia.mobile.vestochka.firebase.PushProcessingIntentService;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public abstract interface PushProcessingSubcomponent extends AndroidInjector<PushProcessingIntentService> {
  @Subcomponent.Builder
  public static abstract class PushProcessingBuilder extends AndroidInjector.Builder<PushProcessingIntentService> {
  }
}
