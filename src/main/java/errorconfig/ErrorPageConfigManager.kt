/*
 * Keeps one process-wide ConfigProvider that the host sets and the error page reads. It starts as
 * null, meaning none, and setting null clears it. Because the field is volatile, a provider set on
 * one thread is seen by reads on others.
 */
package errorconfig

import web.errorpage.ErrorPageInfoProvider

/** Where the web error page takes its custom configuration from: the provider the host app sets, if any. */
object ErrorPageConfigManager {
    /** Hands out the error page's info provider. */
    fun interface ConfigProvider {
        fun getErrorPageInfoProvider(): ErrorPageInfoProvider?
    }

    @Volatile
    private var configProvider: ConfigProvider? = null

    @JvmStatic
    fun getConfigProvider(): ConfigProvider? = configProvider

    @JvmStatic
    fun setConfigProvider(provider: ConfigProvider?) {
        configProvider = provider
    }
}
