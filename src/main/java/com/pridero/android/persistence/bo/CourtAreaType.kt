/*
 * Classifies the court zones where serve, return and rally shots land, with NONE for no zone,
 * grouped as out, in or in the net for each shot kind. isOutside and isNet answer questions about
 * a single value. createFrom turns a list of display titles into values using one of three title
 * maps, picked by shot kind. The same title can mean a different value in each map, so callers
 * must pass the flags that match the shot being recorded.
 */
package com.pridero.android.persistence.bo

enum class CourtAreaType {
    NONE,
    SERVE_OUT_WIDE,
    SERVE_OUT_LONG_WIDE,
    SERVE_OUT_LONG_MIDDLE,
    SERVE_OUT_LONG_T,
    SERVE_OUT_T,
    SERVE_IN_SIDE,
    SERVE_IN_DEEP,
    SERVE_IN_T,
    SERVE_IN_NEUTRAL,
    SERVE_NET_WIDE,
    SERVE_NET_MIDDLE,
    SERVE_NET_T,

    RETURN_OUT_WIDE_LEFT,
    RETURN_OUT_LONG_LEFT,
    RETURN_OUT_LONG_RIGHT,
    RETURN_OUT_WIDE_RIGHT,
    RETURN_IN_DEEP_LEFT,
    RETURN_IN_DEEP_RIGHT,
    RETURN_IN_SIDE_LEFT,
    RETURN_IN_SIDE_RIGHT,
    RETURN_SHORT_LEFT,
    RETURN_SHORT_RIGHT,
    RETURN_NEUTRAL,
    RETURN_NET_LEFT,
    RETURN_NET_RIGHT,

    RALLY_OUT_WIDE_LEFT_BOTTOM,
    RALLY_OUT_WIDE_LEFT_MIDDLE,
    RALLY_OUT_WIDE_LEFT_TOP,
    RALLY_OUT_LONG_LEFT,
    RALLY_OUT_LONG_MIDDLE,
    RALLY_OUT_LONG_RIGHT,
    RALLY_OUT_WIDE_RIGHT_TOP,
    RALLY_OUT_WIDE_RIGHT_MIDDLE,
    RALLY_OUT_WIDE_RIGHT_BOTTOM,
    RALLY_IN_SHORT_LEFT,
    RALLY_IN_MIDDLE_LEFT,
    RALLY_IN_DEEPER_LEFT,
    RALLY_IN_DEEP_LEFT,
    RALLY_IN_DEEP_MIDDLE,
    RALLY_IN_DEEP_RIGHT,
    RALLY_IN_DEEPER_RIGHT,
    RALLY_IN_MIDDLE_RIGHT,
    RALLY_IN_SHORT_RIGHT,
    RALLY_IN_SHORT_MIDDLE,
    RALLY_IN_NEUTRAL,
    RALLY_NET_LEFT,
    RALLY_NET_RIGHT;


    // Net areas count as outside as well.
    fun isOutside(): Boolean = when (this) {
        // Returns true for every OUT value of every shot kind and for all seven NET values. IN
        // values, the serve, return and rally neutral zones, and NONE fall to false.
        RALLY_OUT_LONG_LEFT,
        RALLY_OUT_LONG_MIDDLE,
        RALLY_OUT_LONG_RIGHT,

        RALLY_OUT_WIDE_LEFT_TOP,
        RALLY_OUT_WIDE_LEFT_MIDDLE,
        RALLY_OUT_WIDE_LEFT_BOTTOM,

        RALLY_OUT_WIDE_RIGHT_TOP,
        RALLY_OUT_WIDE_RIGHT_MIDDLE,
        RALLY_OUT_WIDE_RIGHT_BOTTOM,

        RETURN_OUT_LONG_LEFT,
        RETURN_OUT_LONG_RIGHT,
        RETURN_OUT_WIDE_LEFT,
        RETURN_OUT_WIDE_RIGHT,

        SERVE_OUT_LONG_WIDE,
        SERVE_OUT_LONG_MIDDLE,
        SERVE_OUT_LONG_T,
        SERVE_OUT_WIDE,
        SERVE_OUT_T,

        SERVE_NET_WIDE,
        SERVE_NET_MIDDLE,
        SERVE_NET_T,
        RETURN_NET_LEFT,
        RETURN_NET_RIGHT,
        RALLY_NET_LEFT,
        RALLY_NET_RIGHT -> true
        else -> false
    }

    /**
     * Only the seven NET values are true here, and each of them is also true in isOutside, so
     * isNet implies isOutside.
     */
    fun isNet(): Boolean = when (this) {
        SERVE_NET_WIDE,
        SERVE_NET_MIDDLE,
        SERVE_NET_T,
        RETURN_NET_LEFT,
        RETURN_NET_RIGHT,
        RALLY_NET_LEFT,
        RALLY_NET_RIGHT -> true
        else -> false
    }

    companion object {
        /**
         * isForRally is checked first, so it wins when both flags are true. When both flags are
         * false, the return map is used.
         */
        fun createFrom(titles: List<String>, isForRally: Boolean, isForServe: Boolean): List<CourtAreaType> {
            return if (isForRally) {
                // Keys must match exactly, including case. The same text gives a different value
                // per branch: "In neutral" yields RALLY_IN_NEUTRAL here, SERVE_IN_NEUTRAL for
                // serve and RETURN_NEUTRAL for return.
                val context = mapOf(
                    "Out wide left bottom" to RALLY_OUT_WIDE_LEFT_BOTTOM,
                    "Out wide left middle" to RALLY_OUT_WIDE_LEFT_MIDDLE,
                    "Out wide left top" to RALLY_OUT_WIDE_LEFT_TOP,
                    "Out long left" to RALLY_OUT_LONG_LEFT,
                    "Out long middle" to RALLY_OUT_LONG_MIDDLE,
                    "Out long right" to RALLY_OUT_LONG_RIGHT,
                    "Out wide right bottom" to RALLY_OUT_WIDE_RIGHT_BOTTOM,
                    "Out wide right middle" to RALLY_OUT_WIDE_RIGHT_MIDDLE,
                    "Out wide right top" to RALLY_OUT_WIDE_RIGHT_TOP,

                    "In short left" to RALLY_IN_SHORT_LEFT,
                    "In middle left" to RALLY_IN_MIDDLE_LEFT,
                    "In deeper left" to RALLY_IN_DEEPER_LEFT,
                    "In deep left" to RALLY_IN_DEEP_LEFT,
                    "In deep middle" to RALLY_IN_DEEP_MIDDLE,
                    "In deep right" to RALLY_IN_DEEP_RIGHT,
                    "In deeper right" to RALLY_IN_DEEPER_RIGHT,
                    "In middle right" to RALLY_IN_MIDDLE_RIGHT,
                    "In short right" to RALLY_IN_SHORT_RIGHT,
                    "In short middle" to RALLY_IN_SHORT_MIDDLE,
                    "In neutral" to RALLY_IN_NEUTRAL,
                    "In the net left" to RALLY_NET_LEFT,
                    "In the net right" to RALLY_NET_RIGHT,
                )
                // mapNotNull keeps input order and duplicates and silently drops any title not in
                // the map. For example, ["In deep left", "Out wide"] yields [RALLY_IN_DEEP_LEFT],
                // because "Out wide" exists only as a serve title. An empty list yields an empty
                // list.
                titles.mapNotNull(context::get)
            } else if (isForServe) {
                // Serve titles use wide, middle and T positions instead of left and right.
                val context = mapOf(
                    "Out wide" to SERVE_OUT_WIDE,
                    "Out long wide" to SERVE_OUT_LONG_WIDE,
                    "Out long middle" to SERVE_OUT_LONG_MIDDLE,
                    "Out long T" to SERVE_OUT_LONG_T,
                    "Out T" to SERVE_OUT_T,
                    "In side" to SERVE_IN_SIDE,
                    "In deep" to SERVE_IN_DEEP,
                    "In T" to SERVE_IN_T,
                    "In neutral" to SERVE_IN_NEUTRAL,
                    "In the net wide" to SERVE_NET_WIDE,
                    "In the net middle" to SERVE_NET_MIDDLE,
                    "In the net T" to SERVE_NET_T,
                )
                titles.mapNotNull(context::get)
            } else {
                // Fallback for return shots. A rally-only title such as "Out long middle" has no
                // entry here and is dropped.
                val context = mapOf(
                    "Out wide left" to RETURN_OUT_WIDE_LEFT,
                    "Out long left" to RETURN_OUT_LONG_LEFT,
                    "Out long right" to RETURN_OUT_LONG_RIGHT,
                    "Out wide right" to RETURN_OUT_WIDE_RIGHT,
                    "In deep left" to RETURN_IN_DEEP_LEFT,
                    "In deep right" to RETURN_IN_DEEP_RIGHT,

                    "In side left" to RETURN_IN_SIDE_LEFT,
                    "In side right" to RETURN_IN_SIDE_RIGHT,
                    "In short left" to RETURN_SHORT_LEFT,
                    "In short right" to RETURN_SHORT_RIGHT,
                    "In neutral" to RETURN_NEUTRAL,
                    "In the net left" to RETURN_NET_LEFT,
                    "In the net right" to RETURN_NET_RIGHT,
                )
                titles.mapNotNull(context::get)
            }
        }
    }
}
