package com.norriren.common_selection

import android.view.View

/** One end of a selection: the view the text is in and the character offset in that text. */
data class SelectionPoint(val view: View, val offset: Int)
