/*
 * Gives a TrackMatchActivity its Router. injectMembers pulls a Router from the stored provider and
 * passes it through injectSetRouter.
 */
package com.pridero.android.trackmatch;

import com.pridero.android.application.Router;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TrackMatchActivity_MembersInjector implements MembersInjector<TrackMatchActivity> {
  private final Provider<Router> routerProvider;

  public TrackMatchActivity_MembersInjector(Provider<Router> routerProvider) {
    this.routerProvider = routerProvider;
  }

  public static MembersInjector<TrackMatchActivity> create(Provider<Router> routerProvider) {
    return new TrackMatchActivity_MembersInjector(routerProvider);
  }

  @Override
  public void injectMembers(TrackMatchActivity instance) {
    injectSetRouter(instance, routerProvider.get());
  }

  /**
   * This method is public and static so a caller holding a Router, but no provider, can set it on
   * an activity. It only forwards to setRouter.
   */
  public static void injectSetRouter(TrackMatchActivity instance, Router router) {
    instance.setRouter(router);
  }
}
