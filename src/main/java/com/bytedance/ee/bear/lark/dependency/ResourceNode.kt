/*
 * Reads one host setting through AppSettings.
 */
package com.bytedance.ee.bear.lark.dependency

import com.bytedance.ee.bear.appsetting.AppSettings

/**
 * The documents' resources the host sets: how long (minutes) a DLP check result is kept before
 * the content is checked again ("ccm.permission.dlp_cache_timeout", 10 when not set).
 */
class ResourceNode {
    /**
     * A getter with no backing field: every read asks AppSettings again, so a changed setting
     * applies on the next read.
     */
    val cacheTimeout: Int
        get() = AppSettings.getInstance().getSetting("ccm.permission.dlp_cache_timeout", Int::class.javaObjectType, DEFAULT_CACHE_TIMEOUT)

    companion object {
        private const val DEFAULT_CACHE_TIMEOUT = 10
    }
}
