/*
 * Gives a ChoicesListFragment its PrefsManager. The provider is stored at construction and read
 * only when injectMembers is called for a given fragment.
 */
package com.pridero.android.support;

import com.pridero.android.core.InjectableFragment_MembersInjector;
import com.pridero.android.persistence.prefs.PrefsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChoicesListFragment_MembersInjector implements MembersInjector<ChoicesListFragment> {
  private final Provider<PrefsManager> prefsManagerProvider;

  public ChoicesListFragment_MembersInjector(Provider<PrefsManager> prefsManagerProvider) {
    this.prefsManagerProvider = prefsManagerProvider;
  }

  public static MembersInjector<ChoicesListFragment> create(
      Provider<PrefsManager> prefsManagerProvider) {
    return new ChoicesListFragment_MembersInjector(prefsManagerProvider);
  }

  @Override
  public void injectMembers(ChoicesListFragment instance) {
    // A PrefsManager is fetched anew for each fragment instance injected. It is assigned through
    // InjectableFragment's shared injector helper, so the field set is the one declared on that
    // base type.
    InjectableFragment_MembersInjector.injectSetPrefsManager(instance, prefsManagerProvider.get());
  }
}
