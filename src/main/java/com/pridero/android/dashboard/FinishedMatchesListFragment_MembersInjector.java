/*
 * Fills in the two setter-injected dependencies of a FinishedMatchesListFragment. injectMembers
 * first sets the PrefsManager through the shared InjectableFragment_MembersInjector helper, then
 * sets the Router through this class's own static helper, taking a value from each provider on
 * every call.
 */
package com.pridero.android.dashboard;

import com.pridero.android.application.Router;
import com.pridero.android.core.InjectableFragment_MembersInjector;
import com.pridero.android.persistence.prefs.PrefsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FinishedMatchesListFragment_MembersInjector implements MembersInjector<FinishedMatchesListFragment> {
  private final Provider<PrefsManager> prefsManagerProvider;

  private final Provider<Router> routerProvider;

  public FinishedMatchesListFragment_MembersInjector(Provider<PrefsManager> prefsManagerProvider,
      Provider<Router> routerProvider) {
    this.prefsManagerProvider = prefsManagerProvider;
    this.routerProvider = routerProvider;
  }

  public static MembersInjector<FinishedMatchesListFragment> create(
      Provider<PrefsManager> prefsManagerProvider, Provider<Router> routerProvider) {
    return new FinishedMatchesListFragment_MembersInjector(prefsManagerProvider, routerProvider);
  }

  @Override
  public void injectMembers(FinishedMatchesListFragment instance) {
    // The PrefsManager setter belongs to the InjectableFragment level, so that class's helper is
    // reused here, and it runs before the Router is set.
    InjectableFragment_MembersInjector.injectSetPrefsManager(instance, prefsManagerProvider.get());
    injectSetRouter(instance, routerProvider.get());
  }

  /**
   * Public and static so a caller can set the Router on an existing fragment directly, without
   * holding providers or building this injector.
   */
  public static void injectSetRouter(FinishedMatchesListFragment instance, Router router) {
    instance.setRouter(router);
  }
}
