/*
 * Declares the app's singleton Dagger graph, which the generated DaggerAppComponent implements and
 * DaggerInjector builds with the Application instance.
 */
package com.pridero.android.injector.dagger

import android.app.Application

import com.pridero.android.addmatchtracking.AddMatchTrackingViewModel
import com.pridero.android.addmatchtracking.CreatePlayerViewModel
import com.pridero.android.dashboard.DashboardViewModel
import com.pridero.android.dashboard.TrackingSummaryViewModel
import com.pridero.android.injector.Injector
import com.pridero.android.splash.SplashViewModel
import com.pridero.android.trackmatch.TrackMatchViewModel

import dagger.BindsInstance
import dagger.Component
import dagger.android.AndroidInjectionModule
import dagger.android.AndroidInjector
import dagger.android.support.AndroidSupportInjectionModule

import javax.inject.Singleton

@Singleton
@Component(
    modules = [
        AndroidInjectionModule::class,
        AndroidSupportInjectionModule::class,
        ActivityInjectionModule::class,
        FragmentInjectionModule::class,
        BasicModule::class
    ]
)
@Suppress("unused")
interface AppComponent : AndroidInjector<DaggerInjector> {

    @Component.Builder
    interface Builder {
        /**
         * Binding the Application here lets BasicModule's provides methods take it as a parameter.
         */
        @BindsInstance
        fun application(application: Application): Builder

        fun build(): AppComponent
    }

    // modules
    fun provider(): Injector.Provider

    // view models
    fun splashViewModel(): SplashViewModel
    /**
     * Injector.createViewModel finds these methods by return type, not by name, so a new ViewModel
     * needs its own no-argument method here.
     */
    fun dashboardViewModel(): DashboardViewModel
    fun trackingSummaryViewModel(): TrackingSummaryViewModel
    fun createPlayerViewModel(): CreatePlayerViewModel
    fun trackMatchViewModel(): TrackMatchViewModel
    fun addMatchTrackingViewModel(): AddMatchTrackingViewModel
}
