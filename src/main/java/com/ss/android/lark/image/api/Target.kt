/*
 * A fun interface, so a lambda returning the view makes one.
 */
package com.ss.android.lark.image.api

import android.view.View

/** What a load goes into: the view, when it is one. */
fun interface Target {
    fun getView(): View?
}
