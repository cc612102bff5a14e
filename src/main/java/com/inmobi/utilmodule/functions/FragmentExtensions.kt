/*
 * Fragment helper for swapping nested fragments.
 */
package com.inmobi.utilmodule.functions

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment

/**
 * Replaces the content of a container inside this fragment's own view, through its child
 * fragment manager.
 */
fun Fragment.replaceFragment(
    @IdRes containerId: Int,
    fragment: Fragment,
    tag: String?,
    addToBackStack: Boolean
) {
    val transaction = childFragmentManager.beginTransaction().replace(containerId, fragment, tag)
    // The tag is also the back-stack entry name, so popBackStack(tag) can reach it; without the
    // flag, back cannot undo the swap.
    if (addToBackStack) transaction.addToBackStack(tag)
    transaction.commit()
}
