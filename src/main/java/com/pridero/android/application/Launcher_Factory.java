/*
 * Supplies Launcher objects, which need no dependencies. create() returns the single shared
 * factory, while get() and newInstance() each build a new Launcher.
 */
package com.pridero.android.application;

import dagger.internal.Factory;

public final class Launcher_Factory implements Factory<Launcher> {
  private static final Launcher_Factory INSTANCE = new Launcher_Factory();

  @Override
  public Launcher get() {
    return new Launcher();
  }

  public static Launcher_Factory create() {
    return INSTANCE;
  }

  public static Launcher newInstance() {
    return new Launcher();
  }
}
