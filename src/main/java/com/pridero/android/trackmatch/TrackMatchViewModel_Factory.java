/*
 * Creates TrackMatchViewModel objects for Dagger. Every get call fetches an AppDatabase from the
 * stored provider and hands it to newInstance.
 */
package com.pridero.android.trackmatch;

import com.pridero.android.persistence.room.AppDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrackMatchViewModel_Factory implements Factory<TrackMatchViewModel> {
  private final Provider<AppDatabase> databaseProvider;

  public TrackMatchViewModel_Factory(Provider<AppDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public TrackMatchViewModel get() {
    return newInstance(databaseProvider.get());
  }

  public static TrackMatchViewModel_Factory create(Provider<AppDatabase> databaseProvider) {
    return new TrackMatchViewModel_Factory(databaseProvider);
  }

  /**
   * This lets code that already has an AppDatabase construct the view model directly, bypassing
   * the provider entirely.
   */
  public static TrackMatchViewModel newInstance(AppDatabase database) {
    return new TrackMatchViewModel(database);
  }
}
