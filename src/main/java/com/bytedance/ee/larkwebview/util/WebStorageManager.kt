/*
 * Exposes the flag key, the fixed shared storage domain and a getter for the flag, so callers can
 * pick shared or app-local storage from that getter.
 */
package com.bytedance.ee.larkwebview.util

import com.ss.android.lark.storage.StorageDomain
import com.ss.android.lark.syvoria.SyvoRiaModule

/** Where the web views keep their files and settings: the shared storage space once its flag is on, else the app's own folders. */
object WebStorageManager {
    const val FG_NEW_STORAGE = "lark.webview.union_storage.enable"

    /** The web views' storage domain in the shared storage. */
    @JvmStatic
    val unionStorageSpace: StorageDomain = StorageDomain("lark_webview")

    /**
     * Asks the feature-flag service on every access, with false as its default, so the answer
     * follows the flag and is never cached here.
     */
    @JvmStatic
    val isNewStorageEnabled: Boolean
        get() = SyvoRiaModule.getSyvoRiaService().isEnable(FG_NEW_STORAGE, false)
}
