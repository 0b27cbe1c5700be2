/*
 * Converts between JSON and objects with one Moshi instance, caching a null-safe adapter per type
 * so that each type's adapter is built once.
 */
package com.pridero.android.application

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

import java.lang.reflect.Type

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class MoshiConverter @Inject constructor() {

    private val moshi = Moshi.Builder()
            // This adds compatibility with Kotlin data classes.
            .add(KotlinJsonAdapterFactory()).build()

    // Caches the result of Moshi.adapter() per type.
    private val adapterMap = HashMap<Type, JsonAdapter<out Any>>()

    private fun <T> getAdapter(type: Type): JsonAdapter<T> {
        @Suppress("UNCHECKED_CAST")
        return adapterMap.getOrPut(type) {
            // nullSafe makes a JSON null decode to null, which fromJson below turns into a
            // RuntimeException.
            moshi.adapter<Any>(type).nullSafe()
        } as JsonAdapter<T>
    }

    fun <T : Any> fromJson(json: String, typeOfT: Type): T {
        return getAdapter<T>(typeOfT).fromJson(json)
                ?: throw RuntimeException("Type $typeOfT cannot be created from $json")
    }

    fun <T : Any> toJson(source: T): String {
        // The adapter is keyed by the runtime class of source, not by a declared generic type.
        return getAdapter<T>(source.javaClass).toJson(source)
    }

}
