/*
 * Dagger factory for the Serializable message id of EditorTextFragment. get() asks the fragment
 * provider for the current fragment and passes it to MessageIdModule.provideMessageId through
 * provideChecked. The static methods let generated code resolve with a provider or with a fragment
 * it already holds.
 */
package app.di.modules;

import app.notification.ui.EditorTextFragment;

import java.io.Serializable;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies Serializable from MessageIdModule.provideMessageId. Nothing is cached here; the component wraps it in DoubleCheck.
 */
public final class EditorTextMessagesFactory implements Factory<Serializable> {
  /**
   * Kept for the factory's lifetime and consulted on every get.
   */
  private final MessageIdModule module;

  private final Provider<EditorTextFragment> fragmentProvider;

  public EditorTextMessagesFactory(MessageIdModule module, Provider<EditorTextFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Serializable get() {
    return provideInstance(module, fragmentProvider);
  }

  /**
   * Returns a new factory rather than an id; the id comes from get or the static helpers.
   */
  public static EditorTextMessagesFactory provideMessages(MessageIdModule module, Provider<EditorTextFragment> fragmentProvider) {
    return new EditorTextMessagesFactory(module, fragmentProvider);
  }

  public static Serializable provideInstance(MessageIdModule module, Provider<EditorTextFragment> fragmentProvider) {
    // The fragment is fetched on every call.
    return provideChecked(module, fragmentProvider.get());
  }

  public static Serializable provideChecked(MessageIdModule module, EditorTextFragment fragment) {
    // A null from the module throws NullPointerException here instead of reaching the caller.
    return Preconditions.checkNotNull(module.provideMessageId(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
