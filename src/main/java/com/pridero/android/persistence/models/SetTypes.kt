/*
 * Pairs each set variant with a stored key and a display title.
 */
package com.pridero.android.persistence.models

enum class SetTypes(val key: String, val title: String) {
    ADVANTAGE("advantage", "Advantage"),
    TIE_BREAKER("tie_breaker", "Tie Breaker")
}
