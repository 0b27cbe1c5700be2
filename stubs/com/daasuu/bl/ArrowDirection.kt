// Stand-in for com.daasuu:BubbleLayout, which no registry serves: the side of the bubble its arrow points from.
package com.daasuu.bl

/**
 * Only TOP here; the library also has LEFT, RIGHT and BOTTOM.
 */
enum class ArrowDirection {
    TOP
}
