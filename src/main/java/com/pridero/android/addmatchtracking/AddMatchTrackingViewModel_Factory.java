/*
 * Builds AddMatchTrackingViewModel objects around an AppDatabase. get() draws the database from a
 * Provider when the view model is built, while newInstance() takes a database the caller already
 * holds.
 */
package com.pridero.android.addmatchtracking;

import com.pridero.android.persistence.room.AppDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddMatchTrackingViewModel_Factory implements Factory<AddMatchTrackingViewModel> {
  private final Provider<AppDatabase> databaseProvider;

  public AddMatchTrackingViewModel_Factory(Provider<AppDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public AddMatchTrackingViewModel get() {
    // The database is fetched here rather than in the constructor, so the provider is only used
    // when a view model is actually requested.
    return new AddMatchTrackingViewModel(databaseProvider.get());
  }

  public static AddMatchTrackingViewModel_Factory create(Provider<AppDatabase> databaseProvider) {
    return new AddMatchTrackingViewModel_Factory(databaseProvider);
  }

  public static AddMatchTrackingViewModel newInstance(AppDatabase database) {
    return new AddMatchTrackingViewModel(database);
  }
}
