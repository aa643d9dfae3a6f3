/*
 * Fixed answers about the app variant plus one live tablet check; every mode method returns a
 * constant, and only isTablet reads the held application's configuration.
 */
package com.bytedance.ee.util.info

import app.runtime2.AppContextHolder

/**
 * Which app the documents run in and in what form. Here they run embedded in the messenger app
 * (not a stand-alone documents app), in its full form (neither lite nor simple) and current version.
 */
object AppInfoUtils {
    /**
     * Always true.
     */
    @JvmStatic
    fun isLarkApp(): Boolean = true

    /** The documents are embedded in a host app rather than being the app. */
    @JvmStatic
    fun isEmbeddedMode(): Boolean = true

    /**
     * The return type is nullable, but the result is never null because it forwards
     * isEmbeddedMode.
     */
    @JvmStatic
    fun isEmbeddedVariant(): Boolean? = isEmbeddedMode()

    /**
     * Always false, as are isSimpleMode and isOldVersion.
     */
    @JvmStatic
    fun isLiteMode(): Boolean = false

    @JvmStatic
    fun isSimpleMode(): Boolean = false

    /** Whether the app is an old version that lacks the new wiki pages. */
    @JvmStatic
    fun isOldVersion(): Boolean = false

    /** A tablet: the smallest screen width of the running app is at least 600 dp. */
    @JvmStatic
    fun isTablet(): Boolean =
        (AppContextHolder.application?.resources?.configuration?.smallestScreenWidthDp ?: 0) >= 600
}
