/*
 * Supplies a TrackingSummaryFragment with a PrefsManager and a Router. injectMembers applies the
 * PrefsManager through the InjectableFragment_MembersInjector helper first, then the Router
 * through the static helper below, pulling a value from each provider per call.
 */
package com.pridero.android.dashboard;

import com.pridero.android.application.Router;
import com.pridero.android.core.InjectableFragment_MembersInjector;
import com.pridero.android.persistence.prefs.PrefsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TrackingSummaryFragment_MembersInjector implements MembersInjector<TrackingSummaryFragment> {
  private final Provider<PrefsManager> prefsManagerProvider;

  private final Provider<Router> routerProvider;

  public TrackingSummaryFragment_MembersInjector(Provider<PrefsManager> prefsManagerProvider,
      Provider<Router> routerProvider) {
    this.prefsManagerProvider = prefsManagerProvider;
    this.routerProvider = routerProvider;
  }

  public static MembersInjector<TrackingSummaryFragment> create(
      Provider<PrefsManager> prefsManagerProvider, Provider<Router> routerProvider) {
    return new TrackingSummaryFragment_MembersInjector(prefsManagerProvider, routerProvider);
  }

  @Override
  public void injectMembers(TrackingSummaryFragment instance) {
    // The PrefsManager comes from the InjectableFragment-level setter, so its helper lives in that
    // class's injector rather than here.
    InjectableFragment_MembersInjector.injectSetPrefsManager(instance, prefsManagerProvider.get());
    injectSetRouter(instance, routerProvider.get());
  }

  /**
   * Public and static so the Router can be set on a fragment directly, bypassing the providers.
   */
  public static void injectSetRouter(TrackingSummaryFragment instance, Router router) {
    instance.setRouter(router);
  }
}
