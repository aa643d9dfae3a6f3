/*
 * The extra map is mutable, so whoever holds the context can change its values.
 */
package com.ss.android.lark.lynxkit.container

/** A Lynx container's business context: the kind of container and the values its business hands its pages. */
interface ILynxContainerContext {
    fun getContainerType(): String

    fun getBizExtra(): MutableMap<String, Any>
}
