/*
 * A PageHost that holds its fragment weakly, so the pool never keeps the fragment alive;
 * findPageFragment returns null once the fragment is collected.
 */
package com.ss.android.lark.torbetro.core

import androidx.fragment.app.Fragment
import java.lang.ref.WeakReference

/** A pooled page that is a fragment; the fragment is held weakly. */
class PageNode(biz: PageBiz, key: PageKey, fragment: Fragment) : PageHost(biz, key) {
    private val fragment = WeakReference(fragment)

    fun findPageFragment(): Fragment? = fragment.get()
}
