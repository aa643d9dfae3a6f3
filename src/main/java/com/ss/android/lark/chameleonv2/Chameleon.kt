/*
 * config is volatile, so an attach on one thread is seen by others; it is null until attachConfig,
 * and the last call wins.
 */
package com.ss.android.lark.chameleonv2

import com.ss.android.lark.chameleon.ChameleonConfig

/** The web container: the config attached last, which web views created without one use. */
object Chameleon {
    @Volatile
    var config: ChameleonConfig? = null
        private set

    @JvmStatic
    fun attachConfig(config: ChameleonConfig) {
        this.config = config
    }
}
