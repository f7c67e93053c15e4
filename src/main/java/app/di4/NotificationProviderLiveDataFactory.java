/*
 * Exposes the paged Sender list as a Dagger Factory. get() hands the stored module and view model
 * provider to provideInstance, which resolves the view model and passes it to provideChecked.
 * There the module derives the LiveData, and a null result is rejected. create() is a static
 * alternative to the constructor, and the static methods let callers that already hold the
 * dependencies skip the instance.
 */
package app.di4;

import android.arch.lifecycle.LiveData;

import com.melrinia.mobile.vestochka.viewmodel.NotificationProviderViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import messaging.Sender;
import android.arch.paging.PagedList;
import javax.inject.Provider;

/**
 * Supplies the LiveData of PagedList<Sender> that NotificationProviderModule derives from the
 * view model.
 */
public final class NotificationProviderLiveDataFactory implements Factory<LiveData<PagedList<Sender>>> {
  private final NotificationProviderModule module;

  /**
   * Held as a Provider so the view model is fetched on each get() call, not at construction.
   */
  private final Provider<NotificationProviderViewModel> viewModelProvider;

  public NotificationProviderLiveDataFactory(
      NotificationProviderModule module,
      Provider<NotificationProviderViewModel> viewModelProvider) {
    this.module = module;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public LiveData<PagedList<Sender>> get() {
    return provideInstance(module, viewModelProvider);
  }

  public static NotificationProviderLiveDataFactory create(
      NotificationProviderModule module,
      Provider<NotificationProviderViewModel> viewModelProvider) {
    return new NotificationProviderLiveDataFactory(module, viewModelProvider);
  }

  /**
   * Calls viewModelProvider.get() on every invocation, so whether the view model is shared depends
   * on that provider's scope.
   */
  public static LiveData<PagedList<Sender>> provideInstance(
      NotificationProviderModule module,
      Provider<NotificationProviderViewModel> viewModelProvider) {
    return provideChecked(module, viewModelProvider.get());
  }

  public static LiveData<PagedList<Sender>> provideChecked(
      NotificationProviderModule module, NotificationProviderViewModel viewModel) {
    return Preconditions.checkNotNull(module.provideNotificationLiveData(viewModel), "Cannot return null from a non-@Nullable @Provides method");
  }
}
