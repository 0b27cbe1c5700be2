/*
 * Gives a PurchaseFragment its PrefsManager for Dagger. It keeps a provider and asks it for a
 * value only when injectMembers runs, not when the injector is built.
 */
package com.pridero.android.purchases;

import com.pridero.android.core.InjectableFragment_MembersInjector;
import com.pridero.android.persistence.prefs.PrefsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PurchaseFragment_MembersInjector implements MembersInjector<PurchaseFragment> {
  private final Provider<PrefsManager> prefsManagerProvider;

  public PurchaseFragment_MembersInjector(Provider<PrefsManager> prefsManagerProvider) {
    this.prefsManagerProvider = prefsManagerProvider;
  }

  public static MembersInjector<PurchaseFragment> create(
      Provider<PrefsManager> prefsManagerProvider) {
    return new PurchaseFragment_MembersInjector(prefsManagerProvider);
  }

  @Override
  public void injectMembers(PurchaseFragment instance) {
    // The provider is read on every injection, so whether fragments share one PrefsManager depends
    // on how that binding is scoped. The value is set through InjectableFragment's injector helper
    // rather than directly.
    InjectableFragment_MembersInjector.injectSetPrefsManager(instance, prefsManagerProvider.get());
  }
}
