/*
 * Holds the names of the sets used to filter matches.
 */
package com.pridero.android.persistence.bo

data class MatchFilter(
        val filterBySets: List<String> = mutableListOf()
)
