/*
 * The single place where passport code resolves string resources; the top-level getString
 * delegates here.
 */
package com.ss.android.lark.passport.infra.util

import android.content.Context

/** Reads the passport's resources. */
object ResourceRouter {
    @JvmStatic
    fun getString(context: Context, resId: Int): String = context.getString(resId)
}
