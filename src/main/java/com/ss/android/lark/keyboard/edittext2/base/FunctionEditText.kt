package com.ss.android.lark.keyboard.edittext2.base

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/** The message editor's text field, on which editors (anchors, mentions, styles) attach as spans. */
open class FunctionEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatEditText(context, attrs) {

    /** The context the field lives in. */
    fun context(): Context = context
}
