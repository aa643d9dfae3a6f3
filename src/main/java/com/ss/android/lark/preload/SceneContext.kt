/*
 * Holds process-wide usage figures for the preloader, reached through the single instance that
 * get() returns. It keeps a share of use for each Biz and a cache hit rate for each task name, and
 * the setters write both. The cut-offs 0.05 and 0.1 are fixed constants.
 */
package com.ss.android.lark.preload

import com.ss.android.lark.appreciablelib.Biz
import java.util.concurrent.ConcurrentHashMap

/**
 * What the preloader knows of how the app is used: each business's share of use, each preload
 * task's cache hit rate, and the values below which a task is not worth preloading.
 */
class SceneContext {
    /**
     * Concurrent maps, so setters and getters may run on different threads; a new value for a key
     * replaces the old one.
     */
    private val bizFrequencies = ConcurrentHashMap<Biz, Double>()
    private val hitRates = ConcurrentHashMap<String, Double>()

    /** A business used less than this share of the time is not preloaded for. */
    fun getBizFrequencyDisableValue(): Double = BIZ_FREQUENCY_DISABLE_VALUE

    /** A task whose preloads hit the cache less than this share of the time is not run. */
    fun getHitRateDisableValue(): Double = HIT_RATE_DISABLE_VALUE

    /**
     * Returns a HashMap copy, so a map already handed out doesn't change with later setters, and
     * callers can't write into the shared one.
     */
    fun getBizFrequencies(): Map<Biz, Double> = HashMap(bizFrequencies)

    fun getHitRates(): Map<String, Double> = HashMap(hitRates)

    fun setBizFrequency(biz: Biz, share: Double) {
        bizFrequencies[biz] = share
    }

    /** [taskName] is the preload task's class simple name. */
    fun setHitRate(taskName: String, rate: Double) {
        hitRates[taskName] = rate
    }

    companion object {
        private const val BIZ_FREQUENCY_DISABLE_VALUE = 0.05
        private const val HIT_RATE_DISABLE_VALUE = 0.1
        private val instance = SceneContext()

        @JvmStatic
        fun get(): SceneContext = instance
    }
}
