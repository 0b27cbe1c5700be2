/*
 * Contract that Injector relies on: it hands out the AppComponent and injects members into
 * activities and fragments.
 */
package com.pridero.android.injector

import android.app.Activity

import androidx.fragment.app.Fragment

import com.pridero.android.injector.dagger.AppComponent

interface InjectorComponent {

    // providers
    fun component(): AppComponent

    // injections
    fun inject(activity: Activity)
    fun inject(fragment: Fragment)
}
