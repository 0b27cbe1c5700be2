/*
 * Hosts the purchase screen. It inflates a single-fragment layout, enables the toolbar title and
 * up arrow, and places a PurchaseFragment without a back-stack entry. Back pops any fragment
 * stacked later, and otherwise finishes the activity with a slide transition.
 */
package com.pridero.android.purchases

import android.os.Bundle

import com.pridero.android.R
import com.pridero.android.application.Launcher
import com.pridero.android.core.InjectableFragmentActivity
import com.pridero.android.extension.setDisplayHomeAsUpEnabled
import com.pridero.android.extension.setDisplayShowTitleEnabled
import com.pridero.android.extension.setSupportToolbar

class PurchaseActivity : InjectableFragmentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_single_fragment)
        setupViews()
    }

    /**
     * Because the initial fragment is not on the back stack, a count of 0 means the purchase
     * screen itself is showing, so back closes the activity.
     */
    override fun onBackPressed() {
        val backStackEntryCount = supportFragmentManager.backStackEntryCount
        if (backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
        } else {
            finish()
            // Called right after finish so the exit uses Launcher's slide pair instead of the
            // default animation.
            overridePendingTransition(
                    Launcher.Animations.SLIDE_IN_RIGHT.first,
                    Launcher.Animations.SLIDE_IN_RIGHT.second
            )
        }
    }

    private fun setupViews() {
        setSupportToolbar(this)
        setDisplayShowTitleEnabled(this, true)
        setDisplayHomeAsUpEnabled(this, true)
        addPurchaseFragment()
    }

    private fun addPurchaseFragment() {
        replaceFragment(PurchaseFragment.newInstance(), addToBackStack = false)
    }
}
