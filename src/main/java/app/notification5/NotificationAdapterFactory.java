/*
 * Supplies NotificationAdapter objects for injection; get() and provideInstance take the same
 * path, so going through the factory or calling the static method directly gives the same kind of
 * new adapter.
 */
package app.notification5;

import dagger.internal.Factory;

public final class NotificationAdapterFactory implements Factory<NotificationAdapter> {
  /**
   * The factory holds no state, so create() hands out this one shared instance.
   */
  private static final NotificationAdapterFactory INSTANCE = new NotificationAdapterFactory();

  @Override
  public NotificationAdapter get() {
    return provideInstance();
  }

  public static NotificationAdapter provideInstance() {
    // Only the factory is shared; each call still returns a new adapter.
    return new NotificationAdapter();
  }

  public static NotificationAdapterFactory create() {
    return INSTANCE;
  }
}
