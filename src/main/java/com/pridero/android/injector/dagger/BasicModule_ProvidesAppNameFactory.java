/*
 * Turns BasicModule.providesAppName into a Dagger Factory for the app-name String: get() pulls the
 * Application from its provider and passes it, with the module, to the static providesAppName,
 * which calls the module and rejects a null result.
 */
package com.pridero.android.injector.dagger;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BasicModule_ProvidesAppNameFactory implements Factory<String> {
  private final BasicModule module;

  private final Provider<Application> applicationProvider;

  public BasicModule_ProvidesAppNameFactory(BasicModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public String get() {
    return providesAppName(module, applicationProvider.get());
  }

  public static BasicModule_ProvidesAppNameFactory create(BasicModule module,
      Provider<Application> applicationProvider) {
    return new BasicModule_ProvidesAppNameFactory(module, applicationProvider);
  }

  public static String providesAppName(BasicModule instance, Application application) {
    // checkNotNull throws a NullPointerException with this message if the module method returns
    // null.
    return Preconditions.checkNotNull(instance.providesAppName(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
