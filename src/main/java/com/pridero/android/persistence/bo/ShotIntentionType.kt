/*
 * Lists the kinds of shot a player intends, each with a display title, and converts text labels
 * back into them.
 */
package com.pridero.android.persistence.bo

enum class ShotIntentionType(val title: String) {
    NONE(""),
    GROUND_STROKE("Ground stroke"),
    APPROACH_SHOT("Approach shot"),
    PASSING_SHOT("Passing shot"),
    VOLLEY("Volley"),
    LOB("Lob"),
    OVERHEAD("Overhead"),
    DROP_SHOT("Drop shot");

    companion object {
        fun createFrom(titles: List<String>): List<ShotIntentionType> {
            val map = mapOf(
                "Ground stroke" to GROUND_STROKE,
                "Approach shot" to APPROACH_SHOT,
                "Passing shot" to PASSING_SHOT,
                "Volley" to VOLLEY,
                "Lob" to LOB,
                "Overhead" to OVERHEAD,
                "Drop shot" to DROP_SHOT,
            )
            // Lookup is case-sensitive, so "volley" yields nothing; NONE is never produced, and
            // order and duplicates carry through.
            return titles.mapNotNull { map[it] }
        }
    }
}
