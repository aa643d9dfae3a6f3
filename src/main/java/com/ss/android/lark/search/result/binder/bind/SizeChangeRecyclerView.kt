package com.ss.android.lark.search.result.binder.bind

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

/** The card list of a search result, which lays itself out again as its size changes. */
class SizeChangeRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : RecyclerView(context, attrs)
