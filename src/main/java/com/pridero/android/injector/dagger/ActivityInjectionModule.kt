/*
 * Registers with Dagger's Android support every activity that DaggerInjector.inject(activity) can
 * fill. Each abstract method yields a generated subcomponent for its return type, and that
 * subcomponent's factory ends up in the map DispatchingAndroidInjector looks up.
 */
package com.pridero.android.injector.dagger

import com.pridero.android.addmatchtracking.AddMatchTrackingActivity
import com.pridero.android.dashboard.DashboardActivity
import com.pridero.android.purchases.PurchaseActivity
import com.pridero.android.trackmatch.JumpScoreActivity
import com.pridero.android.trackmatch.RallyStatsActivity
import com.pridero.android.trackmatch.TrackMatchActivity

import dagger.android.ContributesAndroidInjector

/**
 * An activity missing from this list makes injection fail at runtime, so each new injected
 * activity needs its own method here.
 */
@dagger.Module
abstract class ActivityInjectionModule {

    @ContributesAndroidInjector
    abstract fun contributesAddMatchTrackingActivityInjector(): AddMatchTrackingActivity

    @ContributesAndroidInjector
    abstract fun contributesTrackMatchActivityInjector(): TrackMatchActivity

    @ContributesAndroidInjector
    abstract fun contributesPurchaseActivityInjector(): PurchaseActivity

    @ContributesAndroidInjector
    abstract fun contributesJumpScoreActivityInjector(): JumpScoreActivity

    @ContributesAndroidInjector
    abstract fun contributesRallyStatsActivityInjector(): RallyStatsActivity

    @ContributesAndroidInjector
    abstract fun contributesDashboardActivityInjector(): DashboardActivity
}
