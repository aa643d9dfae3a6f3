// Stand-in for Tencent's MMKV key-value SDK (a native store no JVM build can load): each MMKV
// instance is one file under the root folder, holding its typed values, rewritten on each change.
package com.tencent.mmkv

import com.ss.android.lark.utils.LarkContext
import java.io.File
import java.io.ObjectInputStream
import java.io.ObjectOutputStream

class MMKV private constructor(private val file: File) {
    private val values: HashMap<String, Any> = load()

    @Suppress("UNCHECKED_CAST")
    private fun load(): HashMap<String, Any> {
        if (!file.exists()) return HashMap()
        return try {
            ObjectInputStream(file.inputStream()).use { it.readObject() as HashMap<String, Any> }
        } catch (e: Exception) {
            HashMap()
        }
    }

    private fun save() {
        file.parentFile?.mkdirs()
        ObjectOutputStream(file.outputStream()).use { it.writeObject(values) }
    }

    private fun put(key: String, value: Any?): Boolean = synchronized(values) {
        if (value == null) values.remove(key) else values[key] = value
        save()
        true
    }

    private inline fun <reified T> get(key: String, defValue: T): T = synchronized(values) {
        values[key] as? T ?: defValue
    }

    fun containsKey(key: String): Boolean = synchronized(values) { values.containsKey(key) }

    fun allKeys(): Array<String> = synchronized(values) { values.keys.toTypedArray() }

    fun clearAll() = synchronized(values) {
        values.clear()
        save()
    }

    fun removeValueForKey(key: String) {
        put(key, null)
    }

    fun putString(key: String, value: String?): Boolean = put(key, value)
    fun putInt(key: String, value: Int): Boolean = put(key, value)
    fun putLong(key: String, value: Long): Boolean = put(key, value)
    fun putBoolean(key: String, value: Boolean): Boolean = put(key, value)
    fun putFloat(key: String, value: Float): Boolean = put(key, value)
    fun putStringSet(key: String, value: Set<String>?): Boolean = put(key, value?.let { HashSet(it) })

    fun getString(key: String, defValue: String?): String? = get(key, defValue)
    fun getInt(key: String, defValue: Int): Int = get(key, defValue)
    fun getLong(key: String, defValue: Long): Long = get(key, defValue)
    fun getBoolean(key: String, defValue: Boolean): Boolean = get(key, defValue)
    fun getFloat(key: String, defValue: Float): Float = get(key, defValue)
    @Suppress("UNCHECKED_CAST")
    fun getStringSet(key: String, defValue: Set<String>?): Set<String>? =
        synchronized(values) { values[key] as? Set<String> ?: defValue }

    companion object {
        private val instances = HashMap<String, MMKV>()

        /** The folder the stores are kept in (the app's files folder / mmkv). */
        @JvmStatic
        fun getRootDir(): String = File(LarkContext.getApplication().filesDir, "mmkv").absolutePath

        /** The store of that id, opened once per root folder and id. */
        @JvmStatic
        fun mmkvWithID(mmapID: String): MMKV = synchronized(instances) {
            // No MMKV.initialize() call is needed before this. Tencent's MMKV throws
            // IllegalStateException when mmkvWithID runs before initialize, but this stub opens
            // the file at once under the app's files folder.
            val file = File(getRootDir(), mmapID)
            instances.getOrPut(file.absolutePath) { MMKV(file) }
        }
    }
}
