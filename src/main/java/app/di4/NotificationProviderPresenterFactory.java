/*
 * Supplies the NotificationProviderView. get() passes the module and activity provider to
 * provideInstance, which resolves the activity and calls provideChecked. There
 * NotificationProviderModule builds the view, and a null result throws. create() and the
 * constructor are equivalent ways to obtain an instance.
 */
package app.di4;

import com.melrinia.mobile.vestochka.view.notificationprovider.activity.NotificationProviderActivity;

import app.ui.contracts.NotificationProviderView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class NotificationProviderPresenterFactory implements Factory<NotificationProviderView> {
  private final NotificationProviderModule module;

  /**
   * The activity is resolved only when get() runs, not when the factory is built.
   */
  private final Provider<NotificationProviderActivity> activityProvider;

  public NotificationProviderPresenterFactory(
      NotificationProviderModule module,
      Provider<NotificationProviderActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public NotificationProviderView get() {
    return provideInstance(module, activityProvider);
  }

  public static NotificationProviderPresenterFactory create(
      NotificationProviderModule module,
      Provider<NotificationProviderActivity> activityProvider) {
    return new NotificationProviderPresenterFactory(module, activityProvider);
  }

  public static NotificationProviderView provideInstance(
      NotificationProviderModule module,
      Provider<NotificationProviderActivity> activityProvider) {
    return provideChecked(module, activityProvider.get());
  }

  public static NotificationProviderView provideChecked(
      NotificationProviderModule module,
      NotificationProviderActivity activity) {
    // Throws NullPointerException if provideNotificationProviderView returns null.
    return Preconditions.checkNotNull(module.provideNotificationProviderView(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
