/*
 * Creates wired-up Injector.Provider objects. get builds one with the no-argument constructor and
 * then sets its JSON converter, Launcher, Router and AppDatabase, in that order, through the
 * static helpers of Injector_Provider_MembersInjector, taking a value from each provider.
 * newInstance returns the bare object, leaving all four dependencies unset.
 */
package com.pridero.android.injector;

import com.pridero.android.application.Launcher;
import com.pridero.android.application.MoshiConverter;
import com.pridero.android.application.Router;
import com.pridero.android.persistence.room.AppDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Injector_Provider_Factory implements Factory<Injector.Provider> {
  private final Provider<MoshiConverter> moshiConverterProvider;

  private final Provider<Launcher> launcherProvider;

  private final Provider<Router> routerProvider;

  private final Provider<AppDatabase> databaseProvider;

  public Injector_Provider_Factory(Provider<MoshiConverter> moshiConverterProvider,
      Provider<Launcher> launcherProvider, Provider<Router> routerProvider,
      Provider<AppDatabase> databaseProvider) {
    this.moshiConverterProvider = moshiConverterProvider;
    this.launcherProvider = launcherProvider;
    this.routerProvider = routerProvider;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public Injector.Provider get() {
    // Setter injection needs the object to exist first, so it is built empty and populated before
    // being returned; if any provider throws, the partly filled instance is never returned.
    Injector.Provider instance = new Injector.Provider();
    // The MoshiConverter goes in through the jsonParser setter, so a converter and a parser name
    // refer to the same dependency.
    Injector_Provider_MembersInjector.injectSetJsonParser(instance, moshiConverterProvider.get());
    Injector_Provider_MembersInjector.injectSetLauncher(instance, launcherProvider.get());
    Injector_Provider_MembersInjector.injectSetRouter(instance, routerProvider.get());
    Injector_Provider_MembersInjector.injectSetDatabase(instance, databaseProvider.get());
    return instance;
  }

  public static Injector_Provider_Factory create(
      Provider<MoshiConverter> moshiConverterProvider, Provider<Launcher> launcherProvider,
      Provider<Router> routerProvider, Provider<AppDatabase> databaseProvider) {
    return new Injector_Provider_Factory(moshiConverterProvider, launcherProvider, routerProvider, databaseProvider);
  }

  /**
   * Skips all four setters, so the result's dependencies stay unset until something such as
   * Injector_Provider_MembersInjector.injectMembers runs on it.
   */
  public static Injector.Provider newInstance() {
    return new Injector.Provider();
  }
}
