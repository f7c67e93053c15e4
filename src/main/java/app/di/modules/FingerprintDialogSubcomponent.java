package app.di.modules;

import app.auth.FingerprintDialogFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Lists no modules, so FingerprintDialogFragment gets only parent-component bindings.
 */
@Subcomponent
public interface FingerprintDialogSubcomponent extends AndroidInjector<FingerprintDialogFragment> {

    // Dagger generates this builder, and it seeds the instance.
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<FingerprintDialogFragment> {

    }
}
