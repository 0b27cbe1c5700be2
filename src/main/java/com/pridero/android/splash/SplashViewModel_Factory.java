/*
 * Creates SplashViewModel objects for Dagger from a provider of AppDatabase. Each get call asks
 * that provider for the database and passes it to newInstance.
 */
package com.pridero.android.splash;

import com.pridero.android.persistence.room.AppDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SplashViewModel_Factory implements Factory<SplashViewModel> {
  private final Provider<AppDatabase> databaseProvider;

  public SplashViewModel_Factory(Provider<AppDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public SplashViewModel get() {
    return newInstance(databaseProvider.get());
  }

  public static SplashViewModel_Factory create(Provider<AppDatabase> databaseProvider) {
    return new SplashViewModel_Factory(databaseProvider);
  }

  /**
   * This static path skips the provider, so a caller that already has an AppDatabase can build the
   * view model directly.
   */
  public static SplashViewModel newInstance(AppDatabase database) {
    return new SplashViewModel(database);
  }
}
