/*
 * Dagger factory for EditorTextFragment.ActionCallback. get() asks the fragment provider for the
 * current fragment and hands it to MessageIdModule through provideChecked. The static methods
 * expose each step, so generated code can build a factory instance, resolve with a provider, or
 * resolve with a fragment it already holds.
 */
package app.di.modules;

import app.notification.ui.EditorTextFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies EditorTextFragment.ActionCallback from MessageIdModule.provideActionCallback. Nothing is cached here; the component wraps it in DoubleCheck.
 */
public final class EditorTextActionCallbackFactory implements Factory<EditorTextFragment.ActionCallback> {
  /**
   * Kept for the factory's lifetime and called on every get.
   */
  private final MessageIdModule module;

  private final Provider<EditorTextFragment> fragmentProvider;

  public EditorTextActionCallbackFactory(MessageIdModule module, Provider<EditorTextFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public EditorTextFragment.ActionCallback get() {
    return provideInstance(module, fragmentProvider);
  }

  /**
   * Returns a new factory over the module and the provider; the callback itself comes only from
   * get or the static helpers.
   */
  public static EditorTextActionCallbackFactory provideActionCallback(MessageIdModule module, Provider<EditorTextFragment> fragmentProvider) {
    return new EditorTextActionCallbackFactory(module, fragmentProvider);
  }

  public static EditorTextFragment.ActionCallback provideInstance(MessageIdModule module, Provider<EditorTextFragment> fragmentProvider) {
    // The fragment is fetched on every call.
    return provideChecked(module, fragmentProvider.get());
  }

  public static EditorTextFragment.ActionCallback provideChecked(MessageIdModule module, EditorTextFragment fragment) {
    // A null from the module throws NullPointerException here instead of reaching the caller.
    return Preconditions.checkNotNull(module.provideActionCallback(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
