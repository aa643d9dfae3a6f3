package com.ss.android.lark.storage

import android.content.Context
import com.ss.android.lark.storage.kv.repo.PrivaRen
import com.ss.android.lark.storage.kv.repo.SpPrivaRen
import com.ss.android.lark.storage.kv.storage.QuavaRa
import com.ss.android.lark.utils.LarkContext

/**
 * Opens the key-value repositories of a storage domain, each a SharedPreferences file named
 * after the domain's path (and an optional repo name). A global repo is shared by every user;
 * a user repo is kept apart per signed-in user (its file name carries the user id set by
 * [setCurrentUserId]).
 */
object LarkQuavaRa {
    @Volatile
    private var currentUserId: String = ""

    /** The user whose repos the user-scoped calls open from now on. */
    @JvmStatic
    fun setCurrentUserId(userId: String?) {
        currentUserId = userId ?: ""
    }

    private fun fileName(domain: StorageDomain?, name: String?, global: Boolean): String {
        val parts = ArrayList<String>()
        var current = domain
        while (current != null) {
            parts.add(0, current.name)
            current = current.parent
        }
        if (!name.isNullOrEmpty()) parts.add(name)
        val base = if (parts.isEmpty()) "default" else parts.joinToString("_")
        return if (global || currentUserId.isEmpty()) "quavara_$base" else "quavara_${currentUserId}_$base"
    }

    private fun open(domain: StorageDomain?, name: String?, global: Boolean): PrivaRen =
        SpPrivaRen(LarkContext.getApplication().getSharedPreferences(fileName(domain, name, global), Context.MODE_PRIVATE))

    /** The repo of the domain (and name); the global one when global is on, else the user's. */
    @JvmStatic
    fun getRepo(domain: StorageDomain?, name: String?, global: Boolean): PrivaRen = open(domain, name, global)

    /** The SharedPreferences-kept repo of the domain (and name), global or the user's. */
    @JvmStatic
    fun getSpRepo(domain: StorageDomain?, name: String?, global: Boolean): PrivaRen = open(domain, name, global)

    /** The domain's default repo (no name), global or the user's. */
    @JvmStatic
    fun getSpRepoDefault(domain: StorageDomain?, global: Boolean): PrivaRen = open(domain, null, global)

    /** The repo named [key] in [storage]'s domain, the user's or the global one as the storage is kept. */
    @JvmStatic
    fun getRepoByKey(storage: QuavaRa, key: String): PrivaRen = open(storage.domain, key, storage.global)
}
