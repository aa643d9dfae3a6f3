/*
 * Base for a map's entry set: contains and remove are final and route to the subclass's matching
 * and removal hooks.
 */
package util.arrays

abstract class AbstractEntrySet<E : MutableMap.MutableEntry<out K, out V>, K, V> : AbstractMutableSet<E>() {

    abstract fun entryMatches(entry: MutableMap.MutableEntry<out K, out V>): Boolean
    abstract fun removeEntryMatching(entry: MutableMap.MutableEntry<*, *>): Boolean

    final override fun contains(element: E): Boolean = entryMatches(element)

    final override fun remove(element: E): Boolean =
        if (element is MutableMap.MutableEntry<*, *>) removeEntryMatching(element) else false
}
