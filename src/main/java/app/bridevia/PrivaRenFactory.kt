/*
 * Gives Java callers static access to the legacy stores, each built over a private
 * SharedPreferences file of the application held by AppContextHolder.
 */
package app.bridevia

import android.content.Context
import app.runtime2.AppContextHolder
import com.ss.android.lark.storage.kv.repo.PrivaRen
import com.ss.android.lark.storage.kv.repo.SpPrivaRen

/**
 * The legacy key-value stores: one app-wide store per name, kept in the SharedPreferences file of
 * that name.
 */
object PrivaRenFactory {
    /**
     * Each call wraps a new SpPrivaRen, but the same name always reaches the same preferences
     * file.
     */
    @JvmStatic
    fun createLegacyPrivaRen(name: String): PrivaRen =
        SpPrivaRen(AppContextHolder.application.getSharedPreferences(name, Context.MODE_PRIVATE))
}
