/*
 * Stores and reads string values in the private "Prefs" shared-preferences file through the
 * application context; when that context is null, saving does nothing and reading returns the
 * default.
 */
package com.pridero.android.util

import android.content.Context
import com.pridero.android.application.PrideRoApplication

class PreferenceUtils {
    companion object {
        fun saveValueForKey(value: String?, key: String) {
            val prefs =
                PrideRoApplication.context?.getSharedPreferences("Prefs", Context.MODE_PRIVATE)
            val editor = prefs?.edit()
            // apply() writes to disk asynchronously, while a read straight afterwards already sees
            // the new in-memory value.
            editor?.putString(key, value)?.apply()
        }

        fun getValueForKey(key: String, defaultValue: String? = ""): String? {
            val prefs =
                PrideRoApplication.context?.getSharedPreferences("Prefs", Context.MODE_PRIVATE)
            return prefs?.getString(key, defaultValue) ?: defaultValue
        }
    }
}
