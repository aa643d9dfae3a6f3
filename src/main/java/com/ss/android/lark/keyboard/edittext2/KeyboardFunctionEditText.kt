package com.ss.android.lark.keyboard.edittext2

import android.content.Context
import android.util.AttributeSet
import com.ss.android.lark.keyboard.edittext2.base.FunctionEditText

/** The keyboard's text field: a [FunctionEditText] that the keyboard's functions (mentions, rich text) edit. */
open class KeyboardFunctionEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FunctionEditText(context, attrs)
