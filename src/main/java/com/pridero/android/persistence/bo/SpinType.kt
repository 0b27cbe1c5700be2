/*
 * Turns stored spin titles back into SpinType values, keeping the input order.
 */
package com.pridero.android.persistence.bo

enum class SpinType(val title: String) {

    NONE(""),
    TOP_SPIN("Top spin"),
    FLAT("Flat"),
    SLICE("Slice");

    companion object {

        fun createFrom(titles: List<String>): List<SpinType> {
            val spinTypesByTitle = mapOf(
                TOP_SPIN.title to TOP_SPIN,
                FLAT.title to FLAT,
                SLICE.title to SLICE
            )

            // Titles that match no entry are silently dropped, and NONE is not in the lookup, so
            // the result may be shorter than the input.
            return titles.mapNotNull { title -> spinTypesByTitle[title] }
        }

    }

}
