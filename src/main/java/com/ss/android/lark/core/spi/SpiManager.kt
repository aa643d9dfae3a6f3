/*
 * A process-wide holder of one ISpiApi. setSpi replaces it and getSpi reads it without locking;
 * @Volatile makes a replacement visible on other threads. The private constructor leaves
 * getInstance as the only way in.
 */
package com.ss.android.lark.core.spi

/**
 * Holds the program's service finder (the [ISpiApi] now in force): the user's channel tasks put in
 * a new one when a user comes online or goes offline, and lookups go to the one last set.
 */
class SpiManager private constructor() {
    @Volatile
    private var spi: ISpiApi? = null

    fun setSpi(spi: ISpiApi) {
        this.spi = spi
    }

    /** The finder last set, or null before any was. */
    fun getSpi(): ISpiApi? = spi

    companion object {
        private val instance = SpiManager()

        @JvmStatic
        fun getInstance(): SpiManager = instance
    }
}
