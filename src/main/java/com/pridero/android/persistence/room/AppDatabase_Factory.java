/*
 * Supplies AppDatabase instances to Dagger by pulling a Context from the provider and passing it
 * to the AppDatabase constructor.
 */
package com.pridero.android.persistence.room;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppDatabase_Factory implements Factory<AppDatabase> {
  private final Provider<Context> contextProvider;

  public AppDatabase_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AppDatabase get() {
    // No caching here: each call constructs a new AppDatabase, fetching the Context from the
    // provider each time.
    return newInstance(contextProvider.get());
  }

  public static AppDatabase_Factory create(Provider<Context> contextProvider) {
    return new AppDatabase_Factory(contextProvider);
  }

  public static AppDatabase newInstance(Context context) {
    return new AppDatabase(context);
  }
}
