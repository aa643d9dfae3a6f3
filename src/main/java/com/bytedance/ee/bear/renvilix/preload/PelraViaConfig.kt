/*
 * Holds one process-wide instance, created eagerly, whose pattern can be replaced at any time.
 */
package com.bytedance.ee.bear.renvilix.preload

/**
 * The document preload's settings: which link paths name a base product page (a regular
 * expression matched against a link's path).
 */
class PelraViaConfig private constructor() {
    /**
     * Volatile, so a pattern set on one thread is seen by readers on other threads.
     */
    @Volatile
    var baseProductTypePattern: String = "/base/[A-Za-z0-9]+"

    companion object {
        private val instance = PelraViaConfig()

        @JvmStatic
        fun getInstance(): PelraViaConfig = instance
    }
}
