/*
 * Holds app-wide switches for log and crash collection plus a build type name as mutable fields of
 * a singleton object; loadConfigurations writes fixed values into them, matching their initial
 * ones, and does not read the context it is given.
 */
package com.pridero.android.application

import android.content.Context

object Config {

    var logCollectionEnabled = false
    var crashCollectionEnabled = true
    var buildType = BuildTypes.release

    private val logger by lazy { Scribe.create("Configurations") }

    object BuildTypes {
        const val release = "release"
        const val debug = "debug"
        const val beta = "beta"
    }

    fun loadConfigurations(context: Context) {
        // Consider moving this block to build.gradle, into the "buildTypes" block.
        logCollectionEnabled = false
        crashCollectionEnabled = true
        buildType = BuildTypes.release
    }

}
