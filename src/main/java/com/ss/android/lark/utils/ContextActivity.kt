package com.ss.android.lark.utils

import android.app.Activity
import android.content.Context

/** The activity the context is or wraps; null when there is none. */
@JvmName("findActivityOf")
fun Context?.findActivity(): Activity? = Contexts.findActivity(this)

/** The activity the context is or wraps; null when there is none. */
fun findActivity(context: Context?): Activity? = Contexts.findActivity(context)
