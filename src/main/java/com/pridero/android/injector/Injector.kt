/*
 * Gives the app one global entry to dependency injection, backed by the DaggerInjector built in
 * prepare. Shared services come from a Provider that Dagger fills, and ViewModels come from
 * reflectively calling the AppComponent method that returns their class. Activities and fragments
 * go to Dagger's Android injector, while the generic inject copies Provider values into any
 * object's @Inject setters.
 */
package com.pridero.android.injector

import android.app.Activity
import android.app.Application

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel

import com.pridero.android.application.Launcher
import com.pridero.android.application.MoshiConverter
import com.pridero.android.application.Router
import com.pridero.android.application.Scribe
import com.pridero.android.injector.dagger.DaggerInjector
import com.pridero.android.persistence.room.AppDatabase

import java.lang.reflect.Method
import java.lang.reflect.Type

import javax.inject.Inject
import javax.inject.Named

object Injector {
    object Names {
        const val APP_NAME = "APP_NAME"
    }

    /**
     * Must run before any member that reads dagger, or the lateinit access throws.
     */
    fun prepare(application: Application) {
        dagger = DaggerInjector(application)
    }

    class Provider @Inject constructor() {
        @set:Inject lateinit var launcher: Launcher
        @set:Inject lateinit var jsonParser: MoshiConverter
        @set:Inject lateinit var router: Router
        @set:Inject lateinit var database: AppDatabase
    }

    private lateinit var dagger: DaggerInjector
    private val provider by lazy { dagger.component().provider() }

    fun provideLogger(tag: String? = null) = Scribe.create(tag)
    fun provideJsonParser() = provider.jsonParser
    fun provideLauncher() = provider.launcher
    fun provideRouter(): Router = provider.router
    fun provideDatabase() = provider.database

    fun inject(activity: Activity) {
        dagger.inject(activity)
    }

    fun inject(fragment: Fragment) {
        dagger.inject(fragment)
    }

    /**
     * Never returns: every class passed in ends in the exception.
     */
    fun <T> create(modelClass: Class<T>): T =
        throw IllegalArgumentException("Unknown class: ${modelClass.name}")


    /**
     * Uses the first public component method whose return type is exactly modelClass, so
     * DashboardViewModel resolves to dashboardViewModel(); a class without such a method in
     * AppComponent throws.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : ViewModel> createViewModel(modelClass: Class<T>): T {
        val component = dagger.component()
        val methods = component.javaClass.methods
        methods.forEach { if (it.returnType == modelClass) return it(component) as T }

        throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
    }

    fun <T> inject(instance: T) {
        getMethods(instance as Any)
            .mapNotNull { mapMethodTuple(it) }
            .forEach {
                setValue(instance, it.first, it.second, it.third)
            }
    }

    private fun getMethods(instance: Any): Array<Method> = instance.javaClass.methods

    private fun mapMethodTuple(instance: Method): Triple<Method, Type, String?>? {
        val isInjection = instance.isAnnotationPresent(Inject::class.java)
        if (isInjection && instance.genericParameterTypes.size == 1) {
            val type = instance.genericParameterTypes.first()
            val named = instance.getAnnotation(Named::class.java)?.value
            return Triple(instance, type, named)
        }
        return null
    }

    private fun setValue(instance: Any, setter: Method, type: Type, named: String?) {
        val providerMethod = getMethods(provider).find {
            val member = it.getAnnotation(Named::class.java)?.value
            it.returnType == type && member == named
        }

        if (providerMethod == null) return

        val value = providerMethod(provider)
        setter(instance, value)
    }
}
