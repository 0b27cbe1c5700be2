/*
 * Lists forehand and backhand with display titles and maps text labels back to them.
 */
package com.pridero.android.persistence.bo

enum class ShotType(val title: String) {
    NONE(""),
    FORE_HAND("Forehand"),
    BACK_HAND("Backhand");

    companion object {
        fun createFrom(titles: List<String>): List<ShotType> {
            val map = mapOf(
                "Forehand" to FORE_HAND,
                "Backhand" to BACK_HAND,
            )
            // Labels other than the two exact titles are skipped.
            return titles.mapNotNull { map[it] }
        }
    }
}
