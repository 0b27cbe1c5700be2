/*
 * Wraps android.util.Log so that every level writes only while Config.logCollectionEnabled is
 * true, and that setting is checked on each call. Each method uses the instance's identifier as
 * the tag unless a tag is passed, and cuts any tag to 23 characters before logging. error and
 * failure also print the passed exception's stack trace.
 */
package com.pridero.android.application

import android.util.Log

class Scribe private constructor(private val identifier: String) {

    fun verbose(tag: String = identifier, message: String) {
        if (Config.logCollectionEnabled)
            Log.v(tag.trimTag(), message)
    }

    fun debug(tag: String = identifier, message: String) {
        if (Config.logCollectionEnabled)
            Log.d(tag.trimTag(), message)
    }

    fun info(tag: String = identifier, message: String) {
        if (Config.logCollectionEnabled)
            Log.i(tag.trimTag(), message)
    }

    fun warn(tag: String = identifier, message: String) {
        if (Config.logCollectionEnabled)
            Log.w(tag.trimTag(), message)
    }

    fun error(tag: String = identifier, message: String = "Error", exception: Throwable? = null) {
        if (Config.logCollectionEnabled) {
            Log.e(tag.trimTag(), message, exception)
            exception?.printStackTrace()
        }
    }

    fun failure(tag: String = identifier, message: String = "WTF", exception: Throwable? = null) {
        if (Config.logCollectionEnabled) {
            Log.wtf(tag.trimTag(), message, exception)
            exception?.printStackTrace()
        }
    }

    companion object {

        private fun String.trimTag(): String {
            var result = this
            // A 30-character tag becomes its first 23 characters; a tag of exactly 23 characters
            // is unchanged, because substring(0, 23) returns the same text.
            if(result.length >= 23) {
                result = result.substring(0, 23)
            }
            return result
        }

        fun create(tag: String? = null): Scribe =
                Scribe(tag?.trimTag() ?: "DEV".trimTag())
    }

}
