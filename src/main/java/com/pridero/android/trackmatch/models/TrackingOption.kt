/*
 * Serializable row of a tracking option list: label text, nullable win flag, optional tag.
 */
package com.pridero.android.trackmatch.models

import java.io.Serializable

data class TrackingOption(val option: String, val isWin: Boolean?, val tag: Any? = null) : Serializable
