/*
 * Lists five states; declaration order fixes each one's ordinal.
 */
package com.pridero.android.persistence.models

enum class State {
    TRACKING,
    FINISHED,
    WON,
    LOST,
    DRAW
}
