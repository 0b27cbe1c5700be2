/*
 * Completes an AddMatchTrackingFragment after it has been created by setting its one dependency, a
 * PrefsManager. It reuses the base-class helper in InjectableFragment_MembersInjector, so the
 * fragment gets its preferences through the same setter as every other InjectableFragment.
 */
package com.pridero.android.addmatchtracking;

import com.pridero.android.core.InjectableFragment_MembersInjector;
import com.pridero.android.persistence.prefs.PrefsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddMatchTrackingFragment_MembersInjector implements MembersInjector<AddMatchTrackingFragment> {
  private final Provider<PrefsManager> prefsManagerProvider;

  public AddMatchTrackingFragment_MembersInjector(Provider<PrefsManager> prefsManagerProvider) {
    this.prefsManagerProvider = prefsManagerProvider;
  }

  public static MembersInjector<AddMatchTrackingFragment> create(
      Provider<PrefsManager> prefsManagerProvider) {
    return new AddMatchTrackingFragment_MembersInjector(prefsManagerProvider);
  }

  @Override
  public void injectMembers(AddMatchTrackingFragment instance) {
    // The provider is asked again on each call, so injecting two fragments may or may not yield
    // the same PrefsManager, depending on how the provider is bound.
    InjectableFragment_MembersInjector.injectSetPrefsManager(instance, prefsManagerProvider.get());
  }
}
