/*
 * Replaces a fragment in one call, with optional animations and a back-stack entry, and shows
 * short snackbars from a fragment. The Java-facing overload never adds to the back stack.
 */
package com.pridero.android.extension

import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.google.android.material.snackbar.Snackbar
import com.pridero.android.R

/**
 * Replaces the fragment in the container, with the enter, exit, pop enter and pop exit animations
 * (0 for none), then calls onCommit
 */
fun FragmentManager.replaceFragment(
        containerId: Int = R.id.content,
        fragment: Fragment,
        animations: IntArray = IntArray(4),
        addToBackStack: Boolean = true,
        tag: String? = null,
        onCommit: () -> Unit = {}
) {
    // animations must hold at least four entries, read as enter, exit, pop enter and pop exit. The
    // default of all zeros means no animation.
    val transaction = beginTransaction()
            .setCustomAnimations(animations[0], animations[1], animations[2], animations[3])
            .replace(containerId, fragment, tag)
    if (addToBackStack) transaction.addToBackStack(tag)
    // commit only schedules the transaction, so onCommit can run before the new fragment is
    // attached.
    transaction.commit()
    onCommit()
}

fun replaceFragment(fragmentManager: FragmentManager, containerId: Int, fragment: Fragment, animations: IntArray, tag: String?) =
        fragmentManager.replaceFragment(containerId, fragment, animations, false, tag)

/**
 * Shows the message in a short snackbar over the fragment's view
 */
fun Fragment.snackbar(@StringRes messageResId: Int) {
    // requireView throws when the fragment has no view yet, or no longer has one.
    Snackbar.make(requireView(), messageResId, Snackbar.LENGTH_SHORT).show()
}
