/*
 * Fills in the two setter-injected dependencies of a SettingsFragment. injectMembers sets the
 * PrefsManager through the InjectableFragment_MembersInjector helper and then the Router through
 * the static helper below, reading each provider once per call.
 */
package com.pridero.android.dashboard;

import com.pridero.android.application.Router;
import com.pridero.android.core.InjectableFragment_MembersInjector;
import com.pridero.android.persistence.prefs.PrefsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsFragment_MembersInjector implements MembersInjector<SettingsFragment> {
  private final Provider<PrefsManager> prefsManagerProvider;

  private final Provider<Router> routerProvider;

  public SettingsFragment_MembersInjector(Provider<PrefsManager> prefsManagerProvider,
      Provider<Router> routerProvider) {
    this.prefsManagerProvider = prefsManagerProvider;
    this.routerProvider = routerProvider;
  }

  public static MembersInjector<SettingsFragment> create(
      Provider<PrefsManager> prefsManagerProvider, Provider<Router> routerProvider) {
    return new SettingsFragment_MembersInjector(prefsManagerProvider, routerProvider);
  }

  @Override
  public void injectMembers(SettingsFragment instance) {
    // Uses the InjectableFragment-level helper for the PrefsManager, so this setter mapping is
    // shared with the other fragment injectors.
    InjectableFragment_MembersInjector.injectSetPrefsManager(instance, prefsManagerProvider.get());
    injectSetRouter(instance, routerProvider.get());
  }

  /**
   * Static so the Router can be applied to an already built fragment without a provider.
   */
  public static void injectSetRouter(SettingsFragment instance, Router router) {
    instance.setRouter(router);
  }
}
