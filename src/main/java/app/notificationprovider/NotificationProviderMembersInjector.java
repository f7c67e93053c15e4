/*
 * Fills two fields of a NotificationProviderActivity: viewModel with a
 * NotificationProviderViewModel and data with a LiveData of paged Sender lists. injectMembers
 * reads each provider once per call, the view model first and then the data, and passes the values
 * to the static inject methods, which only assign. Each static method can also set its one field
 * alone, leaving the other as it was.
 */
package app.notificationprovider;

import android.arch.lifecycle.LiveData;
import com.melrinia.mobile.vestochka.view.notificationprovider.activity.NotificationProviderActivity;
import com.melrinia.mobile.vestochka.viewmodel.NotificationProviderViewModel;

import dagger.MembersInjector;
import javax.inject.Provider;
import messaging.Sender;
import android.arch.paging.PagedList;

public final class NotificationProviderMembersInjector implements MembersInjector<NotificationProviderActivity> {
  private final Provider<NotificationProviderViewModel> viewModelProvider;

  /**
   * Its value becomes the activity's data field, read once per injectMembers call like the view
   * model.
   */
  private final Provider<LiveData<PagedList<Sender>>> dataProvider;

  public NotificationProviderMembersInjector(Provider<NotificationProviderViewModel> viewModelProvider, Provider<LiveData<PagedList<Sender>>> dataProvider) {
    this.viewModelProvider = viewModelProvider;
    this.dataProvider = dataProvider;
  }

  public static MembersInjector<NotificationProviderActivity> create(Provider<NotificationProviderViewModel> viewModelProvider, Provider<LiveData<PagedList<Sender>>> dataProvider) {
    return new NotificationProviderMembersInjector(viewModelProvider, dataProvider);
  }

  @Override
  public void injectMembers(NotificationProviderActivity instance) {
    injectViewModel(instance, viewModelProvider.get());
    injectNotificationLiveData(instance, dataProvider.get());
  }

  public static void injectViewModel(NotificationProviderActivity instance, NotificationProviderViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectNotificationLiveData(NotificationProviderActivity instance, LiveData<PagedList<Sender>> data) {
    instance.data = data;
  }
}
