/*
 * Contract for managers set up with a context and preload service, given value holders, then torn
 * down.
 */
package ui.observer

import android.content.Context
import app.preload6.PreloadService
import core.value.ValueHolder

interface ObserverManager<T> {
    @Throws(IllegalAccessException::class, InstantiationException::class)
    fun init7(context: Context, dispatcher: PreloadService)
    fun register(holder: ValueHolder<T>)
    fun unInit()
}
