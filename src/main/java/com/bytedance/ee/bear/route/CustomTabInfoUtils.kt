/*
 * Keeps title and icon caches by token, filled whenever tab info is built or cached and read back
 * as an empty string for a null or unknown token. Titles live in the companion and icons in the
 * single instance, so both are shared across the process.
 */
package com.bytedance.ee.bear.route

import java.util.concurrent.ConcurrentHashMap

/**
 * The documents' tabs: what a tab shows ([CustomTabInfo]), and the titles and icons last shown
 * for each token, so a tab reopened for a moved document keeps them.
 */
class CustomTabInfoUtils private constructor() {
    data class CustomTabInfo(val token: String, val url: String, val title: String, val iconContent: String)

    /**
     * A concurrent map, so tabs can be cached and read from different threads.
     */
    private val icons = ConcurrentHashMap<String, String>()

    fun buildCustomTabInfo(token: String, url: String, title: String, iconContent: String): CustomTabInfo {
        titles[token] = title
        icons[token] = iconContent
        return CustomTabInfo(token, url, title, iconContent)
    }

    fun getCacheIconContent(token: String?): String = token?.let { icons[it] } ?: ""

    /**
     * A later call for the same token overwrites what is cached.
     */
    fun putCache(token: String, title: String, iconContent: String) {
        titles[token] = title
        icons[token] = iconContent
    }

    companion object {
        private val titles = ConcurrentHashMap<String, String>()

        @JvmStatic
        val instance = CustomTabInfoUtils()

        @JvmStatic
        fun getCacheTitle(token: String?): String = token?.let { titles[it] } ?: ""
    }
}
