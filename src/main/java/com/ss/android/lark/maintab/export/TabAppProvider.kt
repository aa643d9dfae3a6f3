/*
 * Providers implement four required members. The five defaulted ones delegate to
 * TabAppProviderDefaults, whose JvmStatic methods let Java implementers reuse them. The defaults
 * depend only on getAppId: URL support and the enabled state derive from it, and every default
 * listener is one shared no-op.
 */
package com.ss.android.lark.maintab.export

import android.content.Context

/** One app of the main tab bar: its id and kind, its page, its look, and what a click on it does. */
interface TabAppProvider {

    fun getAppId(): String

    fun getAppType(): TabAppType

    fun getFragmentClass(): Class<out BaseTabFragment>

    fun getIconStyle(): TabBarConfig

    /**
     * Defaults to the same no-op listener as getLongClickListener.
     */
    fun getRedDotListener(): TabClickListener = TabAppProviderDefaults.getDefaultLongClickListener(this)

    fun getClickListener(): TabClickListener = TabAppProviderDefaults.getDefaultClickListener(this)

    fun getLongClickListener(): TabClickListener = TabAppProviderDefaults.getDefaultLongClickListener(this)

    fun supportsUrl(url: String?): Boolean = TabAppProviderDefaults.isDefaultUrlSupported(this, url)

    fun isEnable(): Boolean = TabAppProviderDefaults.isDefaultEnabled(this)

    /** Told when the user clicks (or long-clicks) the tab. */
    interface TabClickListener {
        fun onTabClick(context: Context, info: TabAppInfo?)
    }

    /** What a tab does unless its provider says otherwise. */
    object TabAppProviderDefaults {
        /**
         * One shared instance for all providers; it ignores both arguments, including a null info.
         */
        private val NOTHING = object : TabClickListener {
            override fun onTabClick(context: Context, info: TabAppInfo?) {
            }
        }

        /** A click on the tab only selects it, which the tab bar does itself. */
        @JvmStatic
        fun getDefaultClickListener(provider: TabAppProvider): TabClickListener = NOTHING

        /**
         * Returns the same no-op as the click default, so a tab does nothing on long click unless
         * its provider overrides.
         */
        @JvmStatic
        fun getDefaultLongClickListener(provider: TabAppProvider): TabClickListener = NOTHING

        /** A tab opens the app links whose path starts with "/client/<app id>". */
        @JvmStatic
        fun isDefaultUrlSupported(provider: TabAppProvider, url: String?): Boolean {
            if (url.isNullOrEmpty()) return false
            // Scheme, host and query are ignored, and a URI with no path, such as an opaque one,
            // gives false.
            val path = android.net.Uri.parse(url).path ?: return false
            // A plain prefix test: for app id mail, the paths /client/mail/inbox and
            // /client/mailbox both give true.
            return path.startsWith("/client/" + provider.getAppId())
        }

        /** A tab shows once it has an id. */
        @JvmStatic
        fun isDefaultEnabled(provider: TabAppProvider): Boolean = provider.getAppId().isNotEmpty()
    }
}
