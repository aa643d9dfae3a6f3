package collect.persistent

/**
 * A list that never changes: [add] and [remove] give a new vector and leave this one as it was, so
 * a reader holding a vector keeps the same elements however the holder replaces it.
 */
class PersistentVector<E> private constructor(private val items: List<E>) : AbstractList<E>() {
    override val size: Int get() = items.size

    override fun get(index: Int): E = items[index]

    /** A vector with [element] after this one's elements. */
    fun add(element: E): PersistentVector<E> = PersistentVector(items + element)

    /** A vector without the first [element]; this one when it holds none. */
    fun remove(element: E): PersistentVector<E> {
        val index = items.indexOf(element)
        if (index < 0) return this
        return PersistentVector(items.filterIndexed { i, _ -> i != index })
    }

    companion object {
        private val EMPTY = PersistentVector<Any?>(emptyList())

        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun <E> empty(): PersistentVector<E> = EMPTY as PersistentVector<E>
    }
}
