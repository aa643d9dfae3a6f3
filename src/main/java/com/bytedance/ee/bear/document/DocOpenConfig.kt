/*
 * Holds process-wide open settings in a replaceable config object; getOpenTimeout reads the
 * current one, so assigning config changes every later call.
 */
package com.bytedance.ee.bear.document

/** How documents open: time limits, and whether pages load over plain http. */
object DocOpenConfig {

    /** The time limits of opening a document, in milliseconds. */
    class Config(
        @JvmField val ssr_webview_get_pos_gap_time: Long = 500L,
        @JvmField val preload_ssr_template_timeout: Long = 10_000L,
        @JvmField val open_timeout: Long = 20_000L,
    )

    /**
     * Until it is replaced, the defaults give an open timeout of 20000 ms.
     */
    @JvmStatic
    var config = Config()

    @JvmStatic
    var isLegacyHttp = false

    /** How long opening a document may take, in milliseconds. */
    @JvmStatic
    fun getOpenTimeout(): Long = config.open_timeout
}
