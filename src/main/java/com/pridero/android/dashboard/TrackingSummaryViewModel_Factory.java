/*
 * Produces TrackingSummaryViewModel objects backed by an AppDatabase: get fetches a database from
 * the stored provider and constructs a new view model each time, and newInstance takes the
 * database directly for callers that already have one.
 */
package com.pridero.android.dashboard;

import com.pridero.android.persistence.room.AppDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrackingSummaryViewModel_Factory implements Factory<TrackingSummaryViewModel> {
  private final Provider<AppDatabase> databaseProvider;

  public TrackingSummaryViewModel_Factory(Provider<AppDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public TrackingSummaryViewModel get() {
    // No caching happens here, so two get calls return two distinct view models, which may still
    // share one database if the provider returns the same object.
    return new TrackingSummaryViewModel(databaseProvider.get());
  }

  public static TrackingSummaryViewModel_Factory create(Provider<AppDatabase> databaseProvider) {
    return new TrackingSummaryViewModel_Factory(databaseProvider);
  }

  public static TrackingSummaryViewModel newInstance(AppDatabase database) {
    return new TrackingSummaryViewModel(database);
  }
}
