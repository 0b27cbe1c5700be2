/*
 * Supplies AppDatabase to the graph by calling BasicModule.providesDatabase: get() resolves the
 * Application through its provider on each call, and the static helper forwards to the module and
 * throws if it returns null.
 */
package com.pridero.android.injector.dagger;

import android.app.Application;

import com.pridero.android.persistence.room.AppDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BasicModule_ProvidesDatabaseFactory implements Factory<AppDatabase> {
  private final BasicModule module;

  private final Provider<Application> applicationProvider;

  public BasicModule_ProvidesDatabaseFactory(BasicModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AppDatabase get() {
    // Nothing is cached here, so each get() calls the module again; any single-instance behaviour
    // must be applied outside this class.
    return providesDatabase(module, applicationProvider.get());
  }

  public static BasicModule_ProvidesDatabaseFactory create(BasicModule module,
      Provider<Application> applicationProvider) {
    return new BasicModule_ProvidesDatabaseFactory(module, applicationProvider);
  }

  public static AppDatabase providesDatabase(BasicModule instance, Application application) {
    return Preconditions.checkNotNull(instance.providesDatabase(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
