/*
 * Supplies an EditorTextFragment with a Serializable, stored in its messages field, and an
 * EditorTextFragment.ActionCallback, stored in actionModeCallback. Each comes from its own
 * provider, resolved inside injectMembers.
 */
package app.notification.ui;

import dagger.MembersInjector;
import java.io.Serializable;
import javax.inject.Provider;

public final class EditorTextFragmentMembersInjector implements MembersInjector<EditorTextFragment> {
  /**
   * Both providers are resolved in field order, with messages first.
   */
  private final Provider<Serializable> serializableProvider;

  private final Provider<EditorTextFragment.ActionCallback> actionModeProvider;

  public EditorTextFragmentMembersInjector(Provider<Serializable> serializableProvider, Provider<EditorTextFragment.ActionCallback> actionModeProvider) {
    this.serializableProvider = serializableProvider;
    this.actionModeProvider = actionModeProvider;
  }

  public static MembersInjector<EditorTextFragment> create(Provider<Serializable> serializableProvider, Provider<EditorTextFragment.ActionCallback> actionModeProvider) {
    return new EditorTextFragmentMembersInjector(serializableProvider, actionModeProvider);
  }

  @Override
  public void injectMembers(EditorTextFragment instance) {
    // The messages value is typed only as Serializable here, so whatever the bound provider
    // returns is stored without any further type check.
    injectMessages(instance, serializableProvider.get());
    injectActionModeCallback(instance, actionModeProvider.get());
  }

  public static void injectMessages(EditorTextFragment instance, Serializable serializable) {
    instance.messages = serializable;
  }

  public static void injectActionModeCallback(EditorTextFragment instance, EditorTextFragment.ActionCallback actionMode) {
    instance.actionModeCallback = actionMode;
  }
}
