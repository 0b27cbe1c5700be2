/*
 * Supplies the app-wide objects that need the Application: the preferences manager, the app name
 * and the database. Each is logged when provided and kept once per component by @Singleton.
 */
package com.pridero.android.injector.dagger

import android.app.Application

import com.pridero.android.R
import com.pridero.android.application.Scribe
import com.pridero.android.injector.Injector
import com.pridero.android.persistence.prefs.PrefsManager
import com.pridero.android.persistence.room.AppDatabase

import dagger.Provides

import javax.inject.Named
import javax.inject.Singleton

@dagger.Module
class BasicModule {

    /**
     * Created once per module instance; the init block below logs through it when Dagger
     * constructs the module.
     */
    private val logger = Scribe.create(TAG)

    init {
        logger.info(message = "Dagger core initialization successful")
    }

    @Provides
    @Singleton
    fun providesPrefsManager(application: Application): PrefsManager {
        logger.info(message = "Providing preferences manager from Dagger")
        return PrefsManager(application)
    }

    @Provides
    @Singleton
    @Named(Injector.Names.APP_NAME)
    fun providesAppName(application: Application): String {
        logger.info(message = "Providing application name from Dagger")
        return application.getString(R.string.app_name)
            .replace(" ", "")
    }

    @Provides
    @Singleton
    fun providesDatabase(application: Application): AppDatabase {
        logger.info(message = "Providing application database from Dagger")
        return AppDatabase(application)
    }

    companion object {
        const val TAG = "Dagger"
    }
}
