package com.ss.android.lark.passport.infra.util

import android.content.Context

/** The string [resId] in [context]'s language. */
fun getString(context: Context, resId: Int): String = ResourceRouter.getString(context, resId)
