/*
 * Gives a system message's handlers and renderers its content, an Android context, and typed
 * service lookup by class.
 */
package com.ss.android.lark.biz.im.api.extension.message.system

import android.content.Context
import com.ss.android.lark.chat.entity.message.content.SystemContent

/** A system message as its cell shows it: its content, the cell's context and the cell's services. */
interface SystemMessageContext {
    fun content(): SystemContent

    fun context(): Context

    /** The service of this type that the cell was given, or null. */
    fun <T> getService(clazz: Class<T>): T?
}
