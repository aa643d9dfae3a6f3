package util.random2

import java.util.Random

/**
 * An RNG that delegates to a java.util.Random instance per thread.
 */
class DefaultRandom : RandomBase() {
    /**
     * Each thread gets its own delegate, so instances are never shared across threads.
     */
    private val holder = RandomHolder()
    override fun getDelegate(): Random {
        return holder.get()
    }
}
