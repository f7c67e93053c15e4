package app.ui.base;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import javax.inject.Provider;

public final class ChildFragmentMembersInjector implements MembersInjector<BaseBindingPreferenceFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  public ChildFragmentMembersInjector(Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
  }

  public static MembersInjector<BaseBindingPreferenceFragment> create(Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider) {
    return new ChildFragmentMembersInjector(childFragmentInjectorProvider);
  }

  @Override
  public void injectMembers(BaseBindingPreferenceFragment instance) {
    injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
  }

  public static void injectChildFragmentInjector(BaseBindingPreferenceFragment instance, DispatchingAndroidInjector<Fragment> childFragmentInjector) {
    instance.childFragmentInjector = childFragmentInjector;
  }
}
