/*
 * Fixed set of game types, each pairing a lowercase key with a display title.
 */
package com.pridero.android.persistence.models

enum class GameTypes(val key:String, val title: String){
    STANDARD("standard", "Standard"),
    DECIDING_POINT("deciding_point", "Deciding Point"),
    TIE_BREAKER("tie_breaker", "Tie Breaker"),
    OTHER("other", "Other");
}
