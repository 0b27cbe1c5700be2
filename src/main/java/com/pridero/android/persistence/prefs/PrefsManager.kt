package com.pridero.android.persistence.prefs

import android.content.Context

/**
 * Wraps the app's shared preferences. The instance methods read and write through the static
 * helpers, always using the default file.
 */
class PrefsManager(val context: Context) {

    //
    // Shared preference keys
    //

    private object Files{

        /**
         * The name of the default preference file
         */
        const val PREFS_DEFAULT = "TTT_PREFS_DEFAULT"
    }

    /**
     * Key strings are stored on the device. Renaming one orphans the value already saved under the
     * old name.
     */
    private object Keys {

        /**
         * Keep screen on when tracking a match
         */
        const val SCREEN_ALWAYS_ON = "SCREEN_ALWAYS_ON"
    }

    //
    // Static methods to manage the shared preferences
    //

    companion object {

        /**
         * Persists a boolean value
         * @param context the application context
         * @param fileName the preferences filename
         * @param key the preference key
         * @param value the boolean value to persist
         */
        fun persistBoolean(context: Context, fileName: String = Files.PREFS_DEFAULT, key: String, value: Boolean) {
            // MODE_PRIVATE limits the file to this app. Calls with the same fileName share one
            // preferences file.
            val prefs = context.getSharedPreferences(fileName, Context.MODE_PRIVATE)
            // apply() writes to disk in the background and returns at once. A later getBoolean in
            // this process already sees the new value.
            with (prefs.edit()) {
                putBoolean(key, value)
                apply()
            }
        }

        /**
         * Returns a boolean value associated to a key
         * @param context the application context
         * @param fileName the preferences filename
         * @param key the preference key
         * @param fallback optional fallback value in case it does not exist
         * @return the preference value
         */
        fun getBoolean(context: Context, fileName: String = Files.PREFS_DEFAULT, key: String, fallback: Boolean = false): Boolean {
            // Returns fallback when the key was never written. With the default fallback of false,
            // an unset key reads as false.
            val prefs = context.getSharedPreferences(fileName, Context.MODE_PRIVATE)
            return prefs.getBoolean(key, fallback)
        }
    }

    // Public methods

    /**
     * Sets settings to force keeping the screen always on or not.
     * @param value true if screen should be always on
     */
    fun setScreenAlwaysOn(value: Boolean)
            = persistBoolean(context, key = Keys.SCREEN_ALWAYS_ON, value = value)

    /**
     * Returns settings to force keeping the screen always on or not
     * @return true if screen should be always on
     */
    fun isScreenAlwaysOn(): Boolean
            = getBoolean(context, key = Keys.SCREEN_ALWAYS_ON)
}
