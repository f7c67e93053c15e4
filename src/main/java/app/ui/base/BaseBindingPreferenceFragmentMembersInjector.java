/*
 * Gives a BaseBindingPreferenceFragment the DispatchingAndroidInjector for support-library
 * Fragments that it keeps in childFragmentInjector. injectMembers reads the provider once per call
 * and passes the injector to the static injectChildFragmentInjector, which assigns it; create
 * wraps the provider in a new injector.
 */
package app.ui.base;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import javax.inject.Provider;

public final class BaseBindingPreferenceFragmentMembersInjector implements MembersInjector<BaseBindingPreferenceFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  public BaseBindingPreferenceFragmentMembersInjector(Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
  }

  public static MembersInjector<BaseBindingPreferenceFragment> create(Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider) {
    return new BaseBindingPreferenceFragmentMembersInjector(childFragmentInjectorProvider);
  }

  @Override
  public void injectMembers(BaseBindingPreferenceFragment instance) {
    // A second injection of the same fragment replaces the injector with whatever the provider
    // returns at that time.
    injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
  }

  public static void injectChildFragmentInjector(BaseBindingPreferenceFragment instance, DispatchingAndroidInjector<Fragment> childFragmentInjector) {
    instance.childFragmentInjector = childFragmentInjector;
  }
}
