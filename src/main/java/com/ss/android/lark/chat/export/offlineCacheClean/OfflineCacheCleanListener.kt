/*
 * A single callback, called once for each notifyCleaned on a registry it is registered with.
 */
package com.ss.android.lark.chat.export.offlineCacheClean

/** Told when the chats' offline cache has been cleaned (the pages showing cached chats close). */
interface OfflineCacheCleanListener {
    fun onOfflineCacheCleaned()
}
