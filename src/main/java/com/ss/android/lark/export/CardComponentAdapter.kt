package com.ss.android.lark.export

import app.context3.ContextHolder

/**
 * Makes the components of one card engine (a view inside a URL card that an engine of its own
 * renders), for the engine type it is registered under.
 */
interface CardComponentAdapter<T> {
    /** Whether the engine can render here; an unsupported engine is not asked for components. */
    val isSupported: Boolean

    /** The component of an engine view with the engine's [property] and [style], in the card [context]. */
    fun createComponent(property: Any, style: Any?, context: ContextHolder): T?
}
