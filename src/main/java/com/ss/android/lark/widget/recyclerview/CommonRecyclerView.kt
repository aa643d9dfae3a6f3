/*
 * A RecyclerView that also stores a scene tag, which is null until set. JvmOverloads provides the
 * one- and two-argument constructors that code and XML inflation call.
 */
package com.ss.android.lark.widget.recyclerview

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

/**
 * The program's list view: a RecyclerView that carries the tag of the scene it shows.
 */
open class CommonRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : RecyclerView(context, attrs) {
    var sceneTag: String? = null
}
