/*
 * Fills both dependencies of a TrackMatchOverviewFragment. It takes one provider for PrefsManager
 * and one for Router, and asks each for its value when injectMembers runs.
 */
package com.pridero.android.trackmatch;

import com.pridero.android.application.Router;
import com.pridero.android.core.InjectableFragment_MembersInjector;
import com.pridero.android.persistence.prefs.PrefsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TrackMatchOverviewFragment_MembersInjector implements MembersInjector<TrackMatchOverviewFragment> {
  private final Provider<PrefsManager> prefsManagerProvider;

  private final Provider<Router> routerProvider;

  public TrackMatchOverviewFragment_MembersInjector(Provider<PrefsManager> prefsManagerProvider,
      Provider<Router> routerProvider) {
    this.prefsManagerProvider = prefsManagerProvider;
    this.routerProvider = routerProvider;
  }

  public static MembersInjector<TrackMatchOverviewFragment> create(
      Provider<PrefsManager> prefsManagerProvider, Provider<Router> routerProvider) {
    return new TrackMatchOverviewFragment_MembersInjector(prefsManagerProvider, routerProvider);
  }

  @Override
  public void injectMembers(TrackMatchOverviewFragment instance) {
    // The PrefsManager is set first, through InjectableFragment's shared helper, and then the
    // Router is set through this class's own setter. Each provider is read once per call, so one
    // fragment gets exactly one value of each.
    InjectableFragment_MembersInjector.injectSetPrefsManager(instance, prefsManagerProvider.get());
    injectSetRouter(instance, routerProvider.get());
  }

  /**
   * This method is public and static so a caller can set only the router on a fragment without any
   * provider. It forwards straight to setRouter.
   */
  public static void injectSetRouter(TrackMatchOverviewFragment instance, Router router) {
    instance.setRouter(router);
  }
}
