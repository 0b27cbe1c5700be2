/*
 * Exposes PrefsManager through a Dagger Factory that delegates to
 * BasicModule.providesPrefsManager. It reads the Application from the provider when get() is
 * called rather than at construction, so the provider is not touched until a PrefsManager is
 * requested.
 */
package com.pridero.android.injector.dagger;

import android.app.Application;

import com.pridero.android.persistence.prefs.PrefsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BasicModule_ProvidesPrefsManagerFactory implements Factory<PrefsManager> {
  private final BasicModule module;

  private final Provider<Application> applicationProvider;

  public BasicModule_ProvidesPrefsManagerFactory(BasicModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public PrefsManager get() {
    return providesPrefsManager(module, applicationProvider.get());
  }

  public static BasicModule_ProvidesPrefsManagerFactory create(BasicModule module,
      Provider<Application> applicationProvider) {
    // create only wraps the arguments; no module method runs until get() is called.
    return new BasicModule_ProvidesPrefsManagerFactory(module, applicationProvider);
  }

  public static PrefsManager providesPrefsManager(BasicModule instance, Application application) {
    // A null return from the module becomes a NullPointerException here.
    return Preconditions.checkNotNull(instance.providesPrefsManager(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
