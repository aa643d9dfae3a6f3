/*
 * Supplies the Android Context a list runs in.
 */
package com.alvabex.lib.list

import android.content.Context

/** What a list runs in: its Android context. */
interface ListContext {
    fun getContext(): Context
}
