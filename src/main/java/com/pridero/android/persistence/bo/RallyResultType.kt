/*
 * Lists the possible outcomes of a rally, each with a display title, and turns lists of text
 * labels back into those values.
 */
package com.pridero.android.persistence.bo

/**
 * Titles are not unique: UNFORCED_ERROR and OPP_UNFORCED_ERROR both show "Unforced Error", and the
 * two forced-error entries both show "Forced Error".
 */
enum class RallyResultType(val title: String) {
    NONE(""),
    ACE("Ace"),
    UN_RETURNED_SERVE("Unreturned Serve"),
    POINT_WON("Point Won"),
    POINT_LOST("Point Lost"),
    DOUBLE_FAULT("Double Fault"),
    RETURN_WINNER("Return Winner"),
    FORCED_OPPONENT_ERROR("Forced Opp. Error"),
    UNFORCED_ERROR("Unforced Error"),
    FORCED_ERROR("Forced Error"),
    WINNER("Winner"),
    OPPONENT_WINNER("Opponent Winner"),
    FOOT_FAULT("Foot Fault"),
    RETURN_ERROR("Return Error"),
    OPP_UNFORCED_ERROR("Unforced Error"),
    OPP_FORCED_ERROR("Forced Error");

    companion object {
        fun createFrom(titles: List<String>): List<RallyResultType> {
            // Keys match exactly and case-sensitively, and some differ in case from the titles:
            // "Unreturned serve" gives UN_RETURNED_SERVE, but "Unreturned Serve" gives nothing.
            val map = mapOf(
                "Ace" to ACE,
                "Unreturned serve" to UN_RETURNED_SERVE,
                "Double fault" to DOUBLE_FAULT,
                "Point Won" to POINT_WON,
                "Point Lost" to POINT_LOST,
                "Return winner" to RETURN_WINNER,
                "Forced opponent error" to OPP_FORCED_ERROR,
                "Unforced opponent error" to OPP_UNFORCED_ERROR,
                "Unforced error" to UNFORCED_ERROR,
                "Forced error" to FORCED_ERROR,
                "Winner" to WINNER,
                "Foot fault" to FOOT_FAULT,
                "Return error" to RETURN_ERROR,
                "Forced opp. error" to FORCED_OPPONENT_ERROR,
            )
            // Unknown labels are dropped, so ["Ace", "x", "Ace"] gives [ACE, ACE].
            return titles.mapNotNull { map[it] }
        }
    }
}
