/*
 * Lists shot directions with display titles and turns text labels back into directions.
 */
package com.pridero.android.persistence.bo

enum class ShotDirectionType(val title: String) {
    NONE(""),
    CROSS("Cross"),
    DOWN_THE_LINE("Down the line"),
    INSIDE_OUT("Inside out"),
    INSIDE_IN("Inside in");

    companion object {
        fun createFrom(titles: List<String>): List<ShotDirectionType> {
            val map = mapOf(
                "Cross" to CROSS,
                "Down the line" to DOWN_THE_LINE,
                "Inside out" to INSIDE_OUT,
                "Inside in" to INSIDE_IN,
            )
            // Labels must match a title exactly, and unmatched ones are dropped; input order is
            // kept.
            return titles.mapNotNull { map[it] }
        }
    }
}
