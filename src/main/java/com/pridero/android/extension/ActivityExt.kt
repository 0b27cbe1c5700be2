/*
 * Action-bar helpers for AppCompat activities. Each has a plain-function twin whose JvmName lets
 * Java pass the activity as the first argument.
 */
package com.pridero.android.extension

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.pridero.android.R

/**
 * Sets the layout's toolbar as the action bar
 */
fun AppCompatActivity.setSupportToolbar() {
    // Call after setContentView, so that the layout holding the toolbar is in place.
    setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
}

@JvmName("setSupportToolbarOf")
fun setSupportToolbar(activity: AppCompatActivity) = activity.setSupportToolbar()

fun AppCompatActivity.setDisplayShowTitleEnabled(enabled: Boolean) {
    // Does nothing while no action bar is set, so setSupportToolbar has to come first.
    supportActionBar?.setDisplayShowTitleEnabled(enabled)
}

@JvmName("setDisplayShowTitleEnabledOf")
fun setDisplayShowTitleEnabled(activity: AppCompatActivity, enabled: Boolean) = activity.setDisplayShowTitleEnabled(enabled)

fun AppCompatActivity.setDisplayHomeAsUpEnabled(enabled: Boolean) {
    supportActionBar?.setDisplayHomeAsUpEnabled(enabled)
}

@JvmName("setDisplayHomeAsUpEnabledOf")
fun setDisplayHomeAsUpEnabled(activity: AppCompatActivity, enabled: Boolean) = activity.setDisplayHomeAsUpEnabled(enabled)
