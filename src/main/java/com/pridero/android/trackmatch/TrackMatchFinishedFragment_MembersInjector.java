/*
 * Gives a TrackMatchFinishedFragment its PrefsManager. The provider is held from construction, and
 * a value is resolved each time injectMembers is called.
 */
package com.pridero.android.trackmatch;

import com.pridero.android.core.InjectableFragment_MembersInjector;
import com.pridero.android.persistence.prefs.PrefsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TrackMatchFinishedFragment_MembersInjector implements MembersInjector<TrackMatchFinishedFragment> {
  private final Provider<PrefsManager> prefsManagerProvider;

  public TrackMatchFinishedFragment_MembersInjector(Provider<PrefsManager> prefsManagerProvider) {
    this.prefsManagerProvider = prefsManagerProvider;
  }

  public static MembersInjector<TrackMatchFinishedFragment> create(
      Provider<PrefsManager> prefsManagerProvider) {
    return new TrackMatchFinishedFragment_MembersInjector(prefsManagerProvider);
  }

  @Override
  public void injectMembers(TrackMatchFinishedFragment instance) {
    // The PrefsManager goes through InjectableFragment's helper instead of a setter on this
    // fragment, because the field belongs to the shared base type. Whether instances share it
    // depends on the binding's scope.
    InjectableFragment_MembersInjector.injectSetPrefsManager(instance, prefsManagerProvider.get());
  }
}
