/*
 * Holds shared objects in a map keyed by the class they were put under. put, get and remove touch
 * only this map, while find climbs to the parent fragment's context one level at a time.
 */
package app.fragmentcontext

import androidx.fragment.app.Fragment
import java.util.concurrent.ConcurrentHashMap

/**
 * What a fragment's parts share: objects registered by their type. [get] looks in this fragment's
 * context only; [find] also looks in the contexts of the fragments it is inside.
 */
class VContext internal constructor(private val fragment: Fragment?) {
    private val values = ConcurrentHashMap<Class<*>, Any>()

    /** Registers [value] as the [clazz] of this fragment, replacing an earlier one. */
    fun <T : Any> put(value: T, clazz: Class<in T>) {
        values[clazz] = value
    }

    fun <T : Any> register(value: T, clazz: Class<in T>) = put(value, clazz)

    fun remove(clazz: Class<*>) {
        values.remove(clazz)
    }

    /**
     * The lookup uses the exact key. A value put under an interface is not found by asking for its
     * implementing class.
     */
    fun <T> get(clazz: Class<T>): T? = values[clazz]?.let { clazz.cast(it) }

    fun <T> getInstance(clazz: Class<T>): T? = get(clazz)

    fun <T> find(clazz: Class<T>): T? {
        get(clazz)?.let { return it }
        // A null fragment, or a fragment with no parent, ends the search with null.
        val parent = fragment?.parentFragment ?: return null
        return FragmentVContext.getVContext(parent).find(clazz)
    }

    fun <T> resolveType(clazz: Class<T>): T? = find(clazz)
}
