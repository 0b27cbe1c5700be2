/*
 * Builds DashboardViewModel objects around an AppDatabase: get pulls a database from the held
 * provider on every call and passes it to the constructor, while newInstance does the same with a
 * database the caller already holds.
 */
package com.pridero.android.dashboard;

import com.pridero.android.persistence.room.AppDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DashboardViewModel_Factory implements Factory<DashboardViewModel> {
  private final Provider<AppDatabase> databaseProvider;

  public DashboardViewModel_Factory(Provider<AppDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public DashboardViewModel get() {
    // Each call constructs a new view model; nothing is cached in this factory.
    return new DashboardViewModel(databaseProvider.get());
  }

  public static DashboardViewModel_Factory create(Provider<AppDatabase> databaseProvider) {
    return new DashboardViewModel_Factory(databaseProvider);
  }

  public static DashboardViewModel newInstance(AppDatabase database) {
    return new DashboardViewModel(database);
  }
}
