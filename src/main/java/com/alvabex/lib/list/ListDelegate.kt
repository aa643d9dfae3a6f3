/*
 * Contract for one item type: binding, with or without payloads, plus the holder's recyclability,
 * attach, detach and recycle hooks.
 */
package com.alvabex.lib.list

/** Binds one kind of list item ([T]) to its holder ([V]) and follows the holder's life in the list. */
interface ListDelegate<T, V> {
    fun bind(holder: V, item: T)

    fun bindWithPayloads(holder: V, item: T, payloads: List<Any>)

    fun isRecyclable(holder: V): Boolean

    fun onViewAttached(holder: V)

    fun onViewDetached(holder: V)

    fun onViewRecycled(holder: V)
}
