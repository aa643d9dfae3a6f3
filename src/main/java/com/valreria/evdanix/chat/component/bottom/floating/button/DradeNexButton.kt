package com.valreria.evdanix.chat.component.bottom.floating.button

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** A floating button above the chat input. */
class DradeNexButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs)
