/*
 * Gives a TrackMatchCourtFragment its PrefsManager. The provider is held from construction, and a
 * value is resolved only when injectMembers is called.
 */
package com.pridero.android.trackmatch;

import com.pridero.android.core.InjectableFragment_MembersInjector;
import com.pridero.android.persistence.prefs.PrefsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TrackMatchCourtFragment_MembersInjector implements MembersInjector<TrackMatchCourtFragment> {
  private final Provider<PrefsManager> prefsManagerProvider;

  public TrackMatchCourtFragment_MembersInjector(Provider<PrefsManager> prefsManagerProvider) {
    this.prefsManagerProvider = prefsManagerProvider;
  }

  public static MembersInjector<TrackMatchCourtFragment> create(
      Provider<PrefsManager> prefsManagerProvider) {
    return new TrackMatchCourtFragment_MembersInjector(prefsManagerProvider);
  }

  @Override
  public void injectMembers(TrackMatchCourtFragment instance) {
    // Each call reads the provider once and sets the result through InjectableFragment's helper.
    // Repeated injection of the same fragment would fetch from the provider again and replace what
    // was set before.
    InjectableFragment_MembersInjector.injectSetPrefsManager(instance, prefsManagerProvider.get());
  }
}
