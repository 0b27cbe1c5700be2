/*
 * Court half with a display title, plus None when unset.
 */
package com.pridero.android.persistence.bo

enum class CourtSide(val title: String) {
    AD("Ad"),
    DEUCE("Deuce"),
    None("None");
}
