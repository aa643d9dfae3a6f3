package weakref

import java.lang.ref.WeakReference

/**
 * Weak reference that is equal to another one when both hold the same referent,
 * and keeps the referent's hash code from construction time.
 */
class WeakRef<T>(o: T?) : WeakReference<T>(o) {
    private val hash: Int

    init {
        // The hash is fixed at construction so it stays the same after the referent is collected;
        // a null referent hashes to 0.
        hash = if (o != null) {
            o.hashCode()
        } else {
            0
        }
    }

    /**
     * Equality compares the referents as they are at call time, not when the references were
     * created.
     */
    override fun equals(other: Any?): Boolean {
        if (other is WeakRef<*>) {
            return get() == other.get()
        }
        return false
    }

    override fun hashCode(): Int {
        return hash
    }
}
