/*
 * Builds the AppComponent from the Application and acts as the Android injector holder. It
 * forwards activity and fragment injection to the DispatchingAndroidInjector that the component
 * fills.
 */
package com.pridero.android.injector.dagger

import android.app.Activity
import android.app.Application

import androidx.fragment.app.Fragment

import com.pridero.android.injector.InjectorComponent

import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector

import javax.inject.Inject

class DaggerInjector(application: Application) : HasAndroidInjector, InjectorComponent {

    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    private val daggerComponent by lazy {
        DaggerAppComponent
            .builder()
            .application(application)
            .build()
    }

    /**
     * Must stay below the lazy declaration, because property delegates are set up in declaration
     * order; this call builds the component and sets androidInjector before any inject call.
     */
    init {
        daggerComponent.inject(this)
    }

    override fun inject(activity: Activity) = androidInjector.inject(activity)
    override fun inject(fragment: Fragment) = androidInjector.inject(fragment)
    override fun component() = daggerComponent
    override fun androidInjector(): AndroidInjector<Any> = androidInjector
}
