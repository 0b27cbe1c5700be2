/*
 * Supplies a DashboardActivity with its Router: create wraps a Router provider, and each
 * injectMembers call asks that provider for a value and passes it to the activity's setRouter.
 */
package com.pridero.android.dashboard;

import com.pridero.android.application.Router;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DashboardActivity_MembersInjector implements MembersInjector<DashboardActivity> {
  private final Provider<Router> routerProvider;

  public DashboardActivity_MembersInjector(Provider<Router> routerProvider) {
    this.routerProvider = routerProvider;
  }

  public static MembersInjector<DashboardActivity> create(Provider<Router> routerProvider) {
    return new DashboardActivity_MembersInjector(routerProvider);
  }

  @Override
  public void injectMembers(DashboardActivity instance) {
    // The provider is queried on every call, so whether activities share one Router depends on how
    // that provider is bound.
    injectSetRouter(instance, routerProvider.get());
  }

  public static void injectSetRouter(DashboardActivity instance, Router router) {
    instance.setRouter(router);
  }
}
