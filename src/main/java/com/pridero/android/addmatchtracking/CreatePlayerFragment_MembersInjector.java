/*
 * Completes a CreatePlayerFragment after creation by handing it a PrefsManager. The work goes
 * through InjectableFragment_MembersInjector, so the base-class setter receives the value.
 */
package com.pridero.android.addmatchtracking;

import com.pridero.android.core.InjectableFragment_MembersInjector;
import com.pridero.android.persistence.prefs.PrefsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreatePlayerFragment_MembersInjector implements MembersInjector<CreatePlayerFragment> {
  private final Provider<PrefsManager> prefsManagerProvider;

  public CreatePlayerFragment_MembersInjector(Provider<PrefsManager> prefsManagerProvider) {
    this.prefsManagerProvider = prefsManagerProvider;
  }

  public static MembersInjector<CreatePlayerFragment> create(
      Provider<PrefsManager> prefsManagerProvider) {
    return new CreatePlayerFragment_MembersInjector(prefsManagerProvider);
  }

  @Override
  public void injectMembers(CreatePlayerFragment instance) {
    // The provider is read once per injected fragment, so each fragment gets whatever object the
    // provider returns at that moment.
    InjectableFragment_MembersInjector.injectSetPrefsManager(instance, prefsManagerProvider.get());
  }
}
