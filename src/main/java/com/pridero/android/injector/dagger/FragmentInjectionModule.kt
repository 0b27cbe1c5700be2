/*
 * Registers with Dagger's Android support every fragment that Injector.inject(fragment) hands to
 * DaggerInjector. Each abstract method is only a marker: Dagger generates a subcomponent for the
 * fragment class it returns and binds that subcomponent's factory into the map that
 * DispatchingAndroidInjector consults.
 */
package com.pridero.android.injector.dagger

import com.pridero.android.addmatchtracking.AddMatchTrackingFragment
import com.pridero.android.addmatchtracking.ChooseMatchPlayerFragment
import com.pridero.android.addmatchtracking.CreatePlayerFragment
import com.pridero.android.addmatchtracking.InitialScoreFragment
import com.pridero.android.dashboard.FinishedMatchesListFragment
import com.pridero.android.dashboard.SettingsFragment
import com.pridero.android.dashboard.TrackingSettingsFragment
import com.pridero.android.dashboard.TrackingSummaryFragment
import com.pridero.android.purchases.PurchaseFragment
import com.pridero.android.support.ChoicesListFragment
import com.pridero.android.trackmatch.TrackMatchCourtFragment
import com.pridero.android.trackmatch.TrackMatchFinishedFragment
import com.pridero.android.trackmatch.TrackMatchMatchLogFragment
import com.pridero.android.trackmatch.TrackMatchMomentumFragment
import com.pridero.android.trackmatch.TrackMatchOverviewFragment

import dagger.android.ContributesAndroidInjector

/**
 * This module is listed in AppComponent alongside AndroidSupportInjectionModule. A fragment not
 * returned by any method here makes injection fail at runtime, so each new injected fragment needs
 * an entry.
 */
@dagger.Module
abstract class FragmentInjectionModule {

    /**
     * The order of these methods has no effect, because lookup is by class.
     */
    @ContributesAndroidInjector
    abstract fun contributesChooseMatchPlayerFragmentInjector(): ChooseMatchPlayerFragment

    @ContributesAndroidInjector
    abstract fun contributesFinishedMatchesListFragmentInjector(): FinishedMatchesListFragment

    @ContributesAndroidInjector
    abstract fun contributesAddMatchTrackingFragmentInjector(): AddMatchTrackingFragment

    @ContributesAndroidInjector
    abstract fun contributesInitialScoreFragmentInjector(): InitialScoreFragment

    @ContributesAndroidInjector
    abstract fun contributesCreatePlayerFragmentInjector(): CreatePlayerFragment

    @ContributesAndroidInjector
    abstract fun contributesChoicesListFragmentInjector(): ChoicesListFragment

    @ContributesAndroidInjector
    abstract fun contributesTrackMatchOverviewFragmentInjector(): TrackMatchOverviewFragment

    @ContributesAndroidInjector
    abstract fun contributesTrackMatchMomentumFragmentInjector(): TrackMatchMomentumFragment

    @ContributesAndroidInjector
    abstract fun contributesTrackMatchMatchLogFragmentInjector(): TrackMatchMatchLogFragment

    @ContributesAndroidInjector
    abstract fun contributesTrackMatchFinishedFragmentInjector(): TrackMatchFinishedFragment

    /**
     * Dagger keys the generated injector by the return type, not the method name, so this entry is
     * the one that serves TrackMatchCourtFragment.
     */
    @ContributesAndroidInjector
    abstract fun contributesTrackMatchServeAndReturnFragmentInjector(): TrackMatchCourtFragment

    @ContributesAndroidInjector
    abstract fun contributesTrackingSummaryFragmentInjector(): TrackingSummaryFragment

    @ContributesAndroidInjector
    abstract fun contributesTrackingSettingsFragmentInjector(): TrackingSettingsFragment

    @ContributesAndroidInjector
    abstract fun contributesSettingsFragmentInjector(): SettingsFragment

    /**
     * Each return type may appear only once across these methods, since Dagger reports an error
     * when two injector factories are bound for the same class.
     */
    @ContributesAndroidInjector
    abstract fun contributesPurchaseFragmentInjector(): PurchaseFragment
}
