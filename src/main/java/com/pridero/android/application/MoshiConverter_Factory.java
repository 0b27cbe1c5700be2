/*
 * Supplies MoshiConverter objects, which take no constructor arguments. create() always hands back
 * the one INSTANCE factory, but every get() or newInstance() call builds a fresh converter.
 */
package com.pridero.android.application;

import dagger.internal.Factory;

public final class MoshiConverter_Factory implements Factory<MoshiConverter> {
  private static final MoshiConverter_Factory INSTANCE = new MoshiConverter_Factory();

  @Override
  public MoshiConverter get() {
    return new MoshiConverter();
  }

  public static MoshiConverter_Factory create() {
    return INSTANCE;
  }

  public static MoshiConverter newInstance() {
    return new MoshiConverter();
  }
}
