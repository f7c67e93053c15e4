package app.di4;

import android.arch.lifecycle.LiveData;

import com.melrinia.mobile.vestochka.viewmodel.NotificationProviderViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import messaging.Sender;
import paging.Observable2;
import y3.a_2;

/**
 * Supplies the LiveData of Observable2<Sender> that NotificationProviderModule derives from the
 * view model.
 */
public final class NotificationProviderLiveDataFactory implements Factory<LiveData<Observable2<Sender>>> {
  private final NotificationProviderModule module;

  private final a_2<NotificationProviderViewModel> viewModelProvider;

  public NotificationProviderLiveDataFactory(
      NotificationProviderModule module,
      a_2<NotificationProviderViewModel> viewModelProvider) {
    this.module = module;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public LiveData<Observable2<Sender>> get() {
    return provideInstance(module, viewModelProvider);
  }

  public static NotificationProviderLiveDataFactory create(
      NotificationProviderModule module,
      a_2<NotificationProviderViewModel> viewModelProvider) {
    return new NotificationProviderLiveDataFactory(module, viewModelProvider);
  }

  public static LiveData<Observable2<Sender>> provideInstance(
      NotificationProviderModule module,
      a_2<NotificationProviderViewModel> viewModelProvider) {
    // The view model is requested from viewModelProvider on every get(), and nothing is cached in
    // this class.
    return provideChecked(module, viewModelProvider.get());
  }

  public static LiveData<Observable2<Sender>> provideChecked(
      NotificationProviderModule module, NotificationProviderViewModel viewModel) {
    // A null LiveData from the module throws NullPointerException here instead of reaching
    // observers.
    return Preconditions.checkNotNull(module.provideNotificationLiveData(viewModel), "Cannot return null from a non-@Nullable @Provides method");
  }
}
