/*
 * Court drawing modes: none, serving left or right, returning, rally.
 */
package com.pridero.android.persistence.bo

enum class CourtStyle {
    NONE,
    SERVING_LEFT,
    SERVING_RIGHT,
    RETURNING,
    RALLY
}
