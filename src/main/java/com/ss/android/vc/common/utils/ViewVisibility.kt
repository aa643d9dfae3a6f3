package com.ss.android.vc.common.utils

import android.view.View

/** Shows this view (as [ViewFragmentUtils.setVisible]). */
fun View.setVisible() = ViewFragmentUtils.setVisible(this)

/** Hides this view and takes it out of the layout (as [ViewFragmentUtils.setGone]). */
fun View.setGone() = ViewFragmentUtils.setGone(this)
