/*
 * Supplies a NotificationProviderViewModel through NotificationProviderModule from three
 * dependencies: the NotificationProviderView, the activity and an
 * app.factory.NotificationProviderViewModelFactory. get() forwards the stored providers to
 * provideInstance, which calls each provider's get() once, in presenter, activity, interactor
 * order, and hands the results to provideChecked. That method calls the module and throws
 * NullPointerException if it returns null.
 */
package app.di4;

import com.melrinia.mobile.vestochka.view.notificationprovider.activity.NotificationProviderActivity;
import com.melrinia.mobile.vestochka.viewmodel.NotificationProviderViewModel;

import app.ui.contracts.NotificationProviderView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class NotificationProviderViewModelFactory implements Factory<NotificationProviderViewModel> {
  private final NotificationProviderModule module;

  private final Provider<NotificationProviderView> presenterProvider;

  private final Provider<NotificationProviderActivity> activityProvider;

  /**
   * Fully qualified because app.factory has a class with the same simple name as this one.
   */
  private final Provider<app.factory.NotificationProviderViewModelFactory> interactorProvider;

  /**
   * Stores the providers without calling them, so no dependency is resolved until get().
   */
  public NotificationProviderViewModelFactory(
      NotificationProviderModule module,
      Provider<NotificationProviderView> presenterProvider,
      Provider<NotificationProviderActivity> activityProvider,
      Provider<app.factory.NotificationProviderViewModelFactory> interactorProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
    this.activityProvider = activityProvider;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public NotificationProviderViewModel get() {
    return provideInstance(module, presenterProvider, activityProvider, interactorProvider);
  }

  public static NotificationProviderViewModelFactory create(
      NotificationProviderModule module,
      Provider<NotificationProviderView> presenterProvider,
      Provider<NotificationProviderActivity> activityProvider,
      Provider<app.factory.NotificationProviderViewModelFactory> interactorProvider) {
    return new NotificationProviderViewModelFactory(module, presenterProvider, activityProvider, interactorProvider);
  }

  /**
   * The three providers are called here in argument order on every invocation, so each get() of
   * this factory asks every provider again.
   */
  public static NotificationProviderViewModel provideInstance(
      NotificationProviderModule module,
      Provider<NotificationProviderView> presenterProvider,
      Provider<NotificationProviderActivity> activityProvider,
      Provider<app.factory.NotificationProviderViewModelFactory> interactorProvider) {
    return provideChecked(module, presenterProvider.get(), activityProvider.get(), interactorProvider.get());
  }

  /**
   * Takes already-resolved dependencies, for callers that hold them directly, and passes them to
   * the module in the same order.
   */
  public static NotificationProviderViewModel provideChecked(
      NotificationProviderModule module,
      NotificationProviderView presenter,
      NotificationProviderActivity activity,
      app.factory.NotificationProviderViewModelFactory interactor) {
    return Preconditions.checkNotNull(module.provideNotificationProviderViewModel(presenter, activity, interactor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
