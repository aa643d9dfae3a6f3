package com.ss.android.lark.feed.shared.page.swipe

import android.content.Context
import android.widget.FrameLayout

/** The view of one action that a swipe on a feed item shows (its label and colour are its own). */
abstract class BaseWelsaNorActionView(context: Context) : FrameLayout(context) {
    /** Shows the action's label on its colour. */
    abstract fun bind(label: CharSequence, color: Int)
}
