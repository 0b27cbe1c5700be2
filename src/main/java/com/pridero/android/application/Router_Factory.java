/*
 * Builds Router objects, each around a Launcher. get() obtains the Launcher from the stored
 * provider, while newInstance() takes a Launcher the caller already has.
 */
package com.pridero.android.application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Router_Factory implements Factory<Router> {
  private final Provider<Launcher> launcherProvider;

  public Router_Factory(Provider<Launcher> launcherProvider) {
    this.launcherProvider = launcherProvider;
  }

  @Override
  public Router get() {
    // The Launcher is requested from its provider on every get(), so each new Router receives
    // whatever Launcher the provider returns at that time.
    return new Router(launcherProvider.get());
  }

  public static Router_Factory create(Provider<Launcher> launcherProvider) {
    return new Router_Factory(launcherProvider);
  }

  public static Router newInstance(Launcher launcher) {
    return new Router(launcher);
  }
}
