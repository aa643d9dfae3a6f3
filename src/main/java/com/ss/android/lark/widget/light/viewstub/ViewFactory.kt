/*
 * createView builds the view that stands in for the span; recycleView receives a view back for
 * reuse.
 */
package com.ss.android.lark.widget.light.viewstub

import android.content.Context
import android.view.View

/** A span that stands for a view inside text: the text view creates the view and hands it back to recycle. */
interface ViewFactory {
    fun createView(context: Context): View

    fun recycleView(view: View)
}
