/*
 * Keeps one reporter and one network quality provider in volatile fields. register replaces both
 * at once, and callers read each through its getter and must handle null.
 */
package services

import org.json.JSONObject

/**
 * The services the audio helpers reach: an event reporter and the network quality. Each is null
 * until the program registers one.
 */
object ServiceHub {
    interface Reporter {
        fun report(event: String, params: JSONObject)
    }

    interface NetQualityProvider {
        fun netQuality(): Int
    }

    @Volatile private var reporter: Reporter? = null
    @Volatile private var netQualityProvider: NetQualityProvider? = null

    /**
     * Both fields are overwritten together, so passing null for one of them clears that one;
     * register(null, null) clears both.
     */
    fun register(reporter: Reporter?, netQualityProvider: NetQualityProvider?) {
        this.reporter = reporter
        this.netQualityProvider = netQualityProvider
    }

    fun reporter(): Reporter? = reporter

    fun netQualityProvider(): NetQualityProvider? = netQualityProvider
}
