package com.ss.android.lark.search.knowledge

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The part of the knowledge card that holds the answer's rendered markdown. */
class SearchMarkdownContainerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs)
