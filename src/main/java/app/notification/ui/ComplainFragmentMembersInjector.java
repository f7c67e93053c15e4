/*
 * Fills a ComplainFragment's view model, Signer and IdStore from three providers that are held
 * from construction and read only in injectMembers. Each value passes through a static method that
 * assigns the fragment's field directly, so the fragment must be injected before it uses any of
 * them.
 */
package app.notification.ui;

import com.melrinia.mobile.vestochka.viewmodel.NotificationComplainViewModel;

import app.crypto.Signer;
import dagger.MembersInjector;
import javax.inject.Provider;
import storage.IdStore;

public final class ComplainFragmentMembersInjector implements MembersInjector<ComplainFragment> {
  private final Provider<NotificationComplainViewModel> viewModelProvider;

  private final Provider<Signer> contentSignerProvider;

  private final Provider<IdStore> clientIdStorageProvider;

  public ComplainFragmentMembersInjector(Provider<NotificationComplainViewModel> viewModelProvider, Provider<Signer> contentSignerProvider, Provider<IdStore> clientIdStorageProvider) {
    this.viewModelProvider = viewModelProvider;
    this.contentSignerProvider = contentSignerProvider;
    this.clientIdStorageProvider = clientIdStorageProvider;
  }

  public static MembersInjector<ComplainFragment> create(Provider<NotificationComplainViewModel> viewModelProvider, Provider<Signer> contentSignerProvider, Provider<IdStore> clientIdStorageProvider) {
    return new ComplainFragmentMembersInjector(viewModelProvider, contentSignerProvider, clientIdStorageProvider);
  }

  @Override
  public void injectMembers(ComplainFragment instance) {
    // Order is view model, signer, id store; if one provider's get() throws, the fields after it
    // stay as they were.
    injectViewModel(instance, viewModelProvider.get());
    injectContentSigner(instance, contentSignerProvider.get());
    injectClientIdStorage(instance, clientIdStorageProvider.get());
  }

  public static void injectViewModel(ComplainFragment instance, NotificationComplainViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  /**
   * Writes the contentSigner field whatever it held before; a null signer is stored as given.
   */
  public static void injectContentSigner(ComplainFragment instance, Signer contentSigner) {
    instance.contentSigner = contentSigner;
  }

  public static void injectClientIdStorage(ComplainFragment instance, IdStore clientIdStorage) {
    instance.clientIdStorage = clientIdStorage;
  }
}
