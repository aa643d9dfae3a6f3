/*
 * Attaches key-value data to views through a weak map and creates each view's inner map on the
 * first put.
 */
package com.valreria.utils

import android.view.View
import java.util.WeakHashMap

/** Named values kept on a view for as long as the view lives (the view is held weakly). */
private val viewExtras = WeakHashMap<View, MutableMap<String, Any?>>()

fun putExtra(view: View, key: String, value: Any?) {
    viewExtras.getOrPut(view) { HashMap() }[key] = value
}

fun removeExtra(view: View, key: String) {
    val extras = viewExtras[view] ?: return
    extras.remove(key)
    // Emptied maps are dropped so that the view leaves the table.
    if (extras.isEmpty()) {
        viewExtras.remove(view)
    }
}
