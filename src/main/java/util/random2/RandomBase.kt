/*
 * Adapts kotlin.random.Random onto a java.util.Random chosen by subclasses, forwarding each
 * overridden call to getDelegate().
 */
package util.random2

import kotlin.random.Random

/**
 * An abstract base for RNG.
 */
abstract class RandomBase : Random() {
    /**
     * Called anew for every draw, so an implementation may hand back a different instance each
     * time.
     */
    abstract fun getDelegate(): java.util.Random

    /**
     * Passes a full 32-bit delegate int, with bitCount, to RandomFactory.takeBits.
     */
    override fun nextBits(bitCount: Int): Int =
        RandomFactory.takeBits(getDelegate().nextInt(), bitCount)

    override fun nextBoolean(): Boolean = getDelegate().nextBoolean()
    /**
     * Fills the caller's array in place and returns that same array.
     */
    override fun nextBytes(array: ByteArray): ByteArray {
        getDelegate().nextBytes(array)
        return array
    }
   override fun nextDouble(): Double = getDelegate().nextDouble()
    override fun nextFloat(): Float = getDelegate().nextFloat()
    override fun nextInt(): Int = getDelegate().nextInt()
    override fun nextInt(until: Int): Int = getDelegate().nextInt(until)
    override fun nextLong(): Long = getDelegate().nextLong()
}
