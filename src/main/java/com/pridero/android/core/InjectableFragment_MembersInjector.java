/*
 * Sets the PrefsManager on an InjectableFragment through its setPrefsManager setter. The static
 * injectSetPrefsManager is the shared entry point, so injectors for each of the fragment
 * subclasses shown route their preferences through it.
 */
package com.pridero.android.core;

import com.pridero.android.persistence.prefs.PrefsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InjectableFragment_MembersInjector implements MembersInjector<InjectableFragment> {
  private final Provider<PrefsManager> prefsManagerProvider;

  public InjectableFragment_MembersInjector(Provider<PrefsManager> prefsManagerProvider) {
    this.prefsManagerProvider = prefsManagerProvider;
  }

  public static MembersInjector<InjectableFragment> create(
      Provider<PrefsManager> prefsManagerProvider) {
    return new InjectableFragment_MembersInjector(prefsManagerProvider);
  }

  @Override
  public void injectMembers(InjectableFragment instance) {
    injectSetPrefsManager(instance, prefsManagerProvider.get());
  }

  /**
   * Because this method is static and takes the base type, any subclass injector can reuse it.
   * That keeps the PrefsManager assignment in one place.
   */
  public static void injectSetPrefsManager(InjectableFragment instance,
      PrefsManager prefsManager) {
    instance.setPrefsManager(prefsManager);
  }
}
