/*
 * Reads and writes one encryption key entry in PassportQuavaRa through a single shared instance.
 * key and valid go to storage on every access and nothing is cached here, so a save is seen by the
 * next read from any holder of the instance.
 */
package com.ss.android.lark.passport.infra.util.security

import com.ss.android.lark.passport.base.core.legacy.universal_storage.PassportQuavaRa

/**
 * The key the signed-in session's local data is encrypted with, kept in the passport's storage.
 * Without a key the session's data can't be read, so the session counts as signed out.
 */
class EncryptKeyStore private constructor() {
    /** The stored key; empty when none was given. */
    val key: String
        get() = PassportQuavaRa.getInstance().getString(KEY) ?: ""

    /** True once a non-empty key is stored. */
    val valid: Boolean
        get() = key.isNotEmpty()

    /** Stores [key]; null or empty clears it. */
    fun save(key: String?) {
        PassportQuavaRa.getInstance().putString(KEY, key)
    }

    companion object {
        /**
         * The storage entry name shared by save and the key getter.
         */
        private const val KEY = "passport_encrypt_key"
        private val store = EncryptKeyStore()

        @JvmStatic
        fun get(): EncryptKeyStore = store
    }
}
