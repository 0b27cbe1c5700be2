/*
 * Gives a TrackMatchMomentumFragment its PrefsManager. A provider is stored at construction and
 * asked for a value on each injectMembers call.
 */
package com.pridero.android.trackmatch;

import com.pridero.android.core.InjectableFragment_MembersInjector;
import com.pridero.android.persistence.prefs.PrefsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TrackMatchMomentumFragment_MembersInjector implements MembersInjector<TrackMatchMomentumFragment> {
  private final Provider<PrefsManager> prefsManagerProvider;

  public TrackMatchMomentumFragment_MembersInjector(Provider<PrefsManager> prefsManagerProvider) {
    this.prefsManagerProvider = prefsManagerProvider;
  }

  public static MembersInjector<TrackMatchMomentumFragment> create(
      Provider<PrefsManager> prefsManagerProvider) {
    return new TrackMatchMomentumFragment_MembersInjector(prefsManagerProvider);
  }

  @Override
  public void injectMembers(TrackMatchMomentumFragment instance) {
    // The dependency is set through InjectableFragment's static helper, which targets the base
    // type's field. A fresh provider lookup happens for every fragment passed in.
    InjectableFragment_MembersInjector.injectSetPrefsManager(instance, prefsManagerProvider.get());
  }
}
