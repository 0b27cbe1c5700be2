/*
 * Sets the four dependencies of an existing Injector.Provider: a MoshiConverter used as its JSON
 * parser, a Launcher, a Router and an AppDatabase. injectMembers reads each provider once per call
 * and applies the values in that order through the static helpers, which Injector_Provider_Factory
 * also calls directly when it builds a new instance. Calling injectMembers again on the same
 * object replaces every dependency with whatever the providers return at that moment.
 */
package com.pridero.android.injector;

import com.pridero.android.application.Launcher;
import com.pridero.android.application.MoshiConverter;
import com.pridero.android.application.Router;
import com.pridero.android.persistence.room.AppDatabase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Injector_Provider_MembersInjector implements MembersInjector<Injector.Provider> {
  private final Provider<MoshiConverter> moshiConverterProvider;

  private final Provider<Launcher> launcherProvider;

  private final Provider<Router> routerProvider;

  private final Provider<AppDatabase> databaseProvider;

  public Injector_Provider_MembersInjector(Provider<MoshiConverter> moshiConverterProvider,
      Provider<Launcher> launcherProvider, Provider<Router> routerProvider,
      Provider<AppDatabase> databaseProvider) {
    this.moshiConverterProvider = moshiConverterProvider;
    this.launcherProvider = launcherProvider;
    this.routerProvider = routerProvider;
    this.databaseProvider = databaseProvider;
  }

  public static MembersInjector<Injector.Provider> create(
      Provider<MoshiConverter> moshiConverterProvider, Provider<Launcher> launcherProvider,
      Provider<Router> routerProvider, Provider<AppDatabase> databaseProvider) {
    return new Injector_Provider_MembersInjector(moshiConverterProvider, launcherProvider, routerProvider, databaseProvider);
  }

  @Override
  public void injectMembers(Injector.Provider instance) {
    // The order here matches the order in Injector_Provider_Factory.get, so an object gets its
    // setters called in the same sequence whichever path fills it.
    injectSetJsonParser(instance, moshiConverterProvider.get());
    injectSetLauncher(instance, launcherProvider.get());
    injectSetRouter(instance, routerProvider.get());
    injectSetDatabase(instance, databaseProvider.get());
  }

  /**
   * Static helpers take the instance and the value directly, so the factory can reuse this setter
   * mapping without holding an injector of its own.
   */
  public static void injectSetJsonParser(Injector.Provider instance, MoshiConverter jsonParser) {
    instance.setJsonParser(jsonParser);
  }

  public static void injectSetLauncher(Injector.Provider instance, Launcher launcher) {
    instance.setLauncher(launcher);
  }

  public static void injectSetRouter(Injector.Provider instance, Router router) {
    instance.setRouter(router);
  }

  /**
   * Last of the four setters; once it returns, every dependency that injectMembers handles has
   * been replaced.
   */
  public static void injectSetDatabase(Injector.Provider instance, AppDatabase database) {
    instance.setDatabase(database);
  }
}
