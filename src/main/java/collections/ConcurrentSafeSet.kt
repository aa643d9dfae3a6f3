package collections

import java.util.concurrent.ConcurrentHashMap

/**
 * A set that may be read and changed from several threads at once; it starts with the given
 * elements.
 */
class ConcurrentSafeSet<T>(elements: Collection<T> = emptyList()) :
    MutableSet<T> by ConcurrentHashMap.newKeySet<T>().apply({ addAll(elements) }) {

    override fun equals(other: Any?): Boolean = other is Set<*> && other.size == size && containsAll(other)

    override fun hashCode(): Int = sumOf { it?.hashCode() ?: 0 }

    override fun toString(): String = joinToString(prefix = "[", postfix = "]")
}
