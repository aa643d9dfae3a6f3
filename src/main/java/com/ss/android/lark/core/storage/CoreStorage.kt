/*
 * Puts the core module's storage under one StorageDomain named core. getUserPrivaRen asks the
 * storage layer for the default repo in that domain, passing false as the second argument.
 */
package com.ss.android.lark.core.storage

import com.ss.android.lark.storage.LarkQuavaRa
import com.ss.android.lark.storage.StorageDomain
import com.ss.android.lark.storage.kv.repo.PrivaRen

/** The core module's storage: its domain (folders and key-value repos live under it) and the signed-in user's repo. */
object CoreStorage {

    @JvmStatic
    val storageNamespace: StorageDomain = StorageDomain("core")

    /** The current user's key-value repo of the core module. */
    @JvmStatic
    fun getUserPrivaRen(): PrivaRen = LarkQuavaRa.getSpRepoDefault(storageNamespace, false)
}
