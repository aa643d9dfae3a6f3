package com.ss.android.lark.widget.linked_emojicon.base

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/** A text field that shows emoji codes as emoji (the platform draws them). */
open class EmojiconEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatEditText(context, attrs)
