package com.ss.android.lark.storage

import android.content.Context
import com.ss.android.lark.storage.kv.repo.PrivaRen
import com.ss.android.lark.storage.kv.repo.SpPrivaRen

/**
 * Opens the key-value repo of a given user (not only the current one) in a storage domain.
 */
object QuavaRaHelper {
    /**
     * The repo of [userId] in the domain (and name). When an adapter is given, the repo is that
     * adapter: its values stay kept where it keeps them (an older key scheme).
     */
    @JvmStatic
    fun getUserRepo(context: Context, userId: String?, domain: StorageDomain?, name: String?, adapter: PrivaRen?): PrivaRen {
        if (adapter != null) return adapter
        val parts = ArrayList<String>()
        var current = domain
        while (current != null) {
            parts.add(0, current.name)
            current = current.parent
        }
        if (!name.isNullOrEmpty()) parts.add(name)
        val base = if (parts.isEmpty()) "default" else parts.joinToString("_")
        val file = if (userId.isNullOrEmpty()) "quavara_$base" else "quavara_${userId}_$base"
        return SpPrivaRen(context.getSharedPreferences(file, Context.MODE_PRIVATE))
    }
}
