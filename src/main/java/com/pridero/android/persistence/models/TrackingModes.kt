/*
 * Pairs each tracking mode with a stored key and a display title.
 */
package com.pridero.android.persistence.models

enum class TrackingModes(val key: String, val title: String) {
    MOMENTUM("momentum", "Momentum"),
    /**
     * The key reads serve_and_return, unlike the constant's SERVER wording.
     */
    SERVER_AND_RETURN("serve_and_return", "Serve & Return"),
    RALLY_DETAILS("rally_details", "Rally Details")
}
