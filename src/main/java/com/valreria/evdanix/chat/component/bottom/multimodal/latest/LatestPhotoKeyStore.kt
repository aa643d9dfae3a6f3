/*
 * Persists photo keys in private SharedPreferences, as one string-set entry.
 */
package com.valreria.evdanix.chat.component.bottom.multimodal.latest

import android.content.Context
import com.valreria.common.apphost.AppHost

/**
 * The keys (content uris) of album photos that the chat's "latest photo" suggestion must not offer:
 * those already shown, and those the chat saved itself. Kept in the "latest_photo_keys" preferences.
 */
object LatestPhotoKeyStore {
    private const val PREFS_NAME = "latest_photo_keys"
    private const val KEY_SHOWN = "shown"

    /** Records [key] as shown, so it is not suggested again. */
    @Synchronized
    fun markShown(key: String) {
        val prefs = AppHost.application.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        // Builds a new set from the stored set plus the key instead of changing the returned set,
        // which SharedPreferences forbids; a duplicate key leaves the set unchanged.
        val shown = prefs.getStringSet(KEY_SHOWN, null).orEmpty() + key
        // apply writes asynchronously; the synchronized method keeps concurrent read-add-write
        // rounds from losing keys.
        prefs.edit().putStringSet(KEY_SHOWN, shown).apply()
    }
}
