/*
 * Enumerates serve outcomes, each tagged with a fixed integer code.
 */
package com.pridero.android.persistence.bo

enum class ServeType(val type: Int) {
    serveIn(1),
    serveOut( 2),
    net(3),
    footFault(4)
}
