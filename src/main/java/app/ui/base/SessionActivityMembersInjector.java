/*
 * Sets the sessionTracker field of a SessionActivity of any type argument from a SessionTracker
 * provider. injectMembers reads one tracker per call and hands it to the static
 * injectSessionTracker, which assigns it; create wraps the provider in a new injector.
 */
package app.ui.base;

import dagger.MembersInjector;
import javax.inject.Provider;
import pin.SessionTracker;

public final class SessionActivityMembersInjector implements MembersInjector<SessionActivity<?>> {
  private final Provider<SessionTracker> sessionTrackerProvider;

  public SessionActivityMembersInjector(Provider<SessionTracker> sessionTrackerProvider) {
    this.sessionTrackerProvider = sessionTrackerProvider;
  }

  public static MembersInjector<SessionActivity<?>> create(Provider<SessionTracker> sessionTrackerProvider) {
    return new SessionActivityMembersInjector(sessionTrackerProvider);
  }

  @Override
  public void injectMembers(SessionActivity<?> instance) {
    injectSessionTracker(instance, sessionTrackerProvider.get());
  }

  public static void injectSessionTracker(SessionActivity<?> instance, SessionTracker sessionTracker) {
    instance.sessionTracker = sessionTracker;
  }
}
