/*
 * Sets the androidInjector field of DaggerInjector: injectMembers reads a
 * DispatchingAndroidInjector from the provider and passes it to the static injectAndroidInjector,
 * which assigns it to the field.
 */
package com.pridero.android.injector.dagger;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class DaggerInjector_MembersInjector implements MembersInjector<DaggerInjector> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  public DaggerInjector_MembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
  }

  public static MembersInjector<DaggerInjector> create(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    return new DaggerInjector_MembersInjector(androidInjectorProvider);
  }

  @Override
  public void injectMembers(DaggerInjector instance) {
    // The provider is queried on every injectMembers call.
    injectAndroidInjector(instance, androidInjectorProvider.get());
  }

  public static void injectAndroidInjector(DaggerInjector instance,
          DispatchingAndroidInjector<Object> androidInjector) {
    // This is a plain field assignment, so DaggerInjector.androidInjector has to stay non-private
    // for this package to write it.
    instance.androidInjector = androidInjector;
  }
}
