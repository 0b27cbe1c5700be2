/*
 * Completes a ChooseMatchPlayerFragment after creation by giving it a PrefsManager. It sets
 * nothing else and defers to InjectableFragment_MembersInjector, so the value ends up in the
 * shared base-class setter.
 */
package com.pridero.android.addmatchtracking;

import com.pridero.android.core.InjectableFragment_MembersInjector;
import com.pridero.android.persistence.prefs.PrefsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChooseMatchPlayerFragment_MembersInjector implements MembersInjector<ChooseMatchPlayerFragment> {
  private final Provider<PrefsManager> prefsManagerProvider;

  public ChooseMatchPlayerFragment_MembersInjector(Provider<PrefsManager> prefsManagerProvider) {
    this.prefsManagerProvider = prefsManagerProvider;
  }

  public static MembersInjector<ChooseMatchPlayerFragment> create(
      Provider<PrefsManager> prefsManagerProvider) {
    return new ChooseMatchPlayerFragment_MembersInjector(prefsManagerProvider);
  }

  @Override
  public void injectMembers(ChooseMatchPlayerFragment instance) {
    // The provider is consulted anew each time a fragment is injected. No field of
    // ChooseMatchPlayerFragment itself is touched here, only what InjectableFragment declares.
    InjectableFragment_MembersInjector.injectSetPrefsManager(instance, prefsManagerProvider.get());
  }
}
