/*
 * Base activity that hosts one InjectableFragment in R.id.content and keeps the activity title in
 * step with it. Every back stack change and every replaceFragment call refreshes the title. Both
 * back and the home button pop the stack, and the activity finishes only when the stack is empty.
 */
package com.pridero.android.core

import android.os.Bundle
import android.view.MenuItem
import androidx.annotation.StringRes
import com.pridero.android.R
import com.pridero.android.extension.replaceFragment

/**
 * Base Activity handling injection and containing a [Fragment].
 */
abstract class InjectableFragmentActivity : InjectableActivity() {

    @StringRes
    open fun getTitleResId(): Int = R.string.app_name

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportFragmentManager.addOnBackStackChangedListener { onRefreshTitle() }
    }

    override fun onBackPressed() {
        // With one entry on the stack it pops back; with zero it finishes the activity.
        if (0 < supportFragmentManager.backStackEntryCount) supportFragmentManager.popBackStack()
        else finish()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        android.R.id.home -> {
            onBackPressed()
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    /**
     * Uses the fragment's titleResId, not getTitle(), and falls back to getTitleResId() when there
     * is no such fragment or the fragment sets no title.
     */
    private fun onRefreshTitle(
        fragment: InjectableFragment? = supportFragmentManager.findFragmentById(R.id.content) as? InjectableFragment,
        fallback: Int = getTitleResId()
    ) = run { setTitle((fragment?.titleResId ?: fallback)) }

    /**
     * Given fragment will replace the current one and the title will be updated from it once done.
     */
    protected fun replaceFragment(fragment: InjectableFragment, addToBackStack: Boolean = true) {
        supportFragmentManager.replaceFragment(fragment = fragment, addToBackStack = addToBackStack) {
            onRefreshTitle(fragment)
        }
    }
}
