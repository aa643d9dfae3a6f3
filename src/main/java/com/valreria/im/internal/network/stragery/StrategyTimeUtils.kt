package com.valreria.im.internal.network.stragery

/** The clock that the network strategies' config times are read on. */
object StrategyTimeUtils {
    /** The current time on that clock, in milliseconds. */
    @JvmStatic
    fun getConfigTimeout(): Long = System.currentTimeMillis()
}
