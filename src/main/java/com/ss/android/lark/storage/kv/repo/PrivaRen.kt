package com.ss.android.lark.storage.kv.repo

/**
 * A key-value repository (one user's or the whole app's settings of one module).
 */
interface PrivaRen {
    fun clear()

    fun contains(key: String): Boolean

    fun getAll(): Map<String, *>

    fun getBoolean(key: String, defValue: Boolean): Boolean

    fun getFloat(key: String, defValue: Float): Float

    fun getInt(key: String, defValue: Int): Int

    fun getLong(key: String, defValue: Long): Long

    fun getString(key: String, defValue: String?): String?

    fun getStringSet(key: String, defValue: Set<String>?): Set<String>?

    fun putBoolean(key: String, value: Boolean)

    fun putFloat(key: String, value: Float)

    fun putInt(key: String, value: Int)

    fun putLong(key: String, value: Long)

    fun putString(key: String, value: String?)

    fun putStringSet(key: String, value: Set<String>?)

    fun remove(key: String)
}
