package app.di.modules;

import app.notification.ui.EditorTextFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Dagger subcomponent that injects EditorTextFragment with the bindings from MessageIdModule.
 */
@Subcomponent(
        modules = {MessageIdModule.class}
)
public interface CodeScreenSubcomponent extends AndroidInjector<EditorTextFragment> {

    // Dagger generates this builder, and it seeds the instance.
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<EditorTextFragment> {

    }
}
