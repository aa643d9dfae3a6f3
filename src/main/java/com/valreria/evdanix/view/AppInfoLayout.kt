package com.valreria.evdanix.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/** The app's version and info block of the settings page. */
class AppInfoLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs)
