/*
 * Gives a TrackMatchMatchLogFragment its PrefsManager. The provider is captured in the constructor
 * and used only when injectMembers is called.
 */
package com.pridero.android.trackmatch;

import com.pridero.android.core.InjectableFragment_MembersInjector;
import com.pridero.android.persistence.prefs.PrefsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TrackMatchMatchLogFragment_MembersInjector implements MembersInjector<TrackMatchMatchLogFragment> {
  private final Provider<PrefsManager> prefsManagerProvider;

  public TrackMatchMatchLogFragment_MembersInjector(Provider<PrefsManager> prefsManagerProvider) {
    this.prefsManagerProvider = prefsManagerProvider;
  }

  public static MembersInjector<TrackMatchMatchLogFragment> create(
      Provider<PrefsManager> prefsManagerProvider) {
    return new TrackMatchMatchLogFragment_MembersInjector(prefsManagerProvider);
  }

  @Override
  public void injectMembers(TrackMatchMatchLogFragment instance) {
    // The provider is read once per injected fragment, and the value is assigned through
    // InjectableFragment's helper. Instances share the manager only if the binding behind the
    // provider returns the same object.
    InjectableFragment_MembersInjector.injectSetPrefsManager(instance, prefsManagerProvider.get());
  }
}
