package com.ss.android.lark.search.ui.result.view

import android.widget.TextView

/** The subtitle part of a search result's row: the text view it shows the subtitle in, once the row has it. */
open class SubtitleComponent {
    var subtitleView: TextView? = null
}
