package util.random2

import java.util.Random

/**
 * Thread local storage for java.util.Random instances.
 */
class RandomHolder : ThreadLocal<Random>()  {
    /**
     * Called once per thread on first get, giving each thread a separately seeded Random.
     */
    override fun initialValue(): Random {
        return Random()
    }
}
