package com.ss.android.lark.mail.impl.sydevan

import android.content.Context

/** Gives a field binder the context that its views are made in. */
interface ContextProvider {
    val context: Context
}
