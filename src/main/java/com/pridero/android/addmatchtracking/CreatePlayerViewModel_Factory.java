/*
 * Creates CreatePlayerViewModel objects that wrap an AppDatabase. get() looks the database up
 * through the stored Provider, while newInstance() takes an AppDatabase supplied directly.
 */
package com.pridero.android.addmatchtracking;

import com.pridero.android.persistence.room.AppDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreatePlayerViewModel_Factory implements Factory<CreatePlayerViewModel> {
  private final Provider<AppDatabase> databaseProvider;

  public CreatePlayerViewModel_Factory(Provider<AppDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public CreatePlayerViewModel get() {
    // Each call builds a new view model; the database is pulled from the provider only at this
    // point.
    return new CreatePlayerViewModel(databaseProvider.get());
  }

  public static CreatePlayerViewModel_Factory create(Provider<AppDatabase> databaseProvider) {
    return new CreatePlayerViewModel_Factory(databaseProvider);
  }

  public static CreatePlayerViewModel newInstance(AppDatabase database) {
    return new CreatePlayerViewModel(database);
  }
}
