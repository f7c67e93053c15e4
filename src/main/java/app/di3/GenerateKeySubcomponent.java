/*
 * Dagger subcomponent that injects members into GenerateKeyService; Dagger creates it through the
 * nested builder.
 */
package app.di3;

import com.melrinia.mobile.vestochka.firebase.GenerateKeyService;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public abstract interface GenerateKeySubcomponent extends AndroidInjector<GenerateKeyService> {
  @Subcomponent.Builder
  public static abstract class GenerateKeyBuilder extends AndroidInjector.Builder<GenerateKeyService> {
  }
}
