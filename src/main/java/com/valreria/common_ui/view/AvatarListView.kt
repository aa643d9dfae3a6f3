package com.valreria.common_ui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/** A row of avatars. */
class AvatarListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs)
