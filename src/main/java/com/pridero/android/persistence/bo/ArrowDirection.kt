/*
 * The three arrow directions a value can take: right, up or down.
 */
package com.pridero.android.persistence.bo

enum class ArrowDirection {
	RIGHT,
	UP,
	DOWN
}
