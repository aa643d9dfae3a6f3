package com.ss.android.lark.passport.infra.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The title bar at the top of a sign-in screen. */
class CommonTitleBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs)
