/*
 * Presents the global shared preferences store as a PrivaRen, rewriting each key through a
 * KeyMapper with a fixed prefix. The typed gets and puts, contains and remove all map the key
 * first and then forward to GlobalSharedPrefs, which is fetched again on every call. clear and
 * getAll forward without any mapping.
 */
package storage.vc

import app.sp.AppSharedPrefs
import com.ss.android.lark.storage.kv.repo.PrivaRen
import com.ss.vc.base.platform.impl.Logger
import sharedprefs.GlobalSharedPrefs

/**
 * PrivaRen 的适配器，key 通过 KeyMapper 以 userId+key 的形式映射
 */
public class UserIdKeyAdapter public constructor (
	private val prefix: String,
	private val keyMapper: KeyMapper
): PrivaRen {
	/**
	 * With prefix p and key k, the stored key is keyMapper.mapKey(p, k); the prefix is passed in
	 * the userId slot.
	 */
	private fun mapKey(key: String): String {
		return keyMapper.mapKey(prefix, key)
	}

	private fun getSharedPreferences(): AppSharedPrefs {
		return GlobalSharedPrefs.getInstance()
	}

	/**
	 * Acts on the whole global store, not only on keys under this prefix.
	 */
	override fun clear() {
		getSharedPreferences().cleanSharedPreference()
	}

	override fun contains(key: String): Boolean {
		return getSharedPreferences().contains(mapKey(key))
	}

	/**
	 * Returns every entry in the global store under its stored name, not under the caller's key.
	 */
	override fun getAll(): Map<String, *> {
		return getSharedPreferences().getAll()
	}

	override fun getBoolean(key: String, defValue: Boolean): Boolean {
		return getSharedPreferences().getBoolean(mapKey(key), defValue)
	}

	override fun getFloat(key: String, defValue: Float): Float {
		return getSharedPreferences().getFloat(mapKey(key), defValue)
	}

	override fun getInt(key: String, defValue: Int): Int {
		return getSharedPreferences().getInt(mapKey(key), defValue)
	}

	override fun getLong(key: String, defValue: Long): Long {
		return getSharedPreferences().getLong(mapKey(key), defValue)
	}

	override fun getString(key: String, defValue: String?): String? {
		return getSharedPreferences().getString(mapKey(key), defValue)
	}

	override fun getStringSet(key: String, defValue: Set<String>?): Set<String>? {
		Logger.i("GlobalSpWithUserIdInKeyAdapter", "[getStringSet]", "not implement")
		return null
	}

	override fun putBoolean(key: String, value: Boolean) {
		getSharedPreferences().putBoolean(mapKey(key), value)
	}

	override fun putFloat(key: String, value: Float) {
		getSharedPreferences().putFloat(mapKey(key), value)
	}

	override fun putInt(key: String, value: Int) {
		getSharedPreferences().putInt(mapKey(key), value)
	}

	override fun putLong(key: String, value: Long) {
		getSharedPreferences().putLong(mapKey(key), value)
	}

	override fun putString(key: String, value: String?) {
		getSharedPreferences().putString(mapKey(key), value)
	}

	override fun putStringSet(key: String, value: Set<String>?) {
		Logger.i("GlobalSpWithUserIdInKeyAdapter", "[putStringSet]", "not implement")
	}

	override fun remove(key: String) {
		getSharedPreferences().remove(mapKey(key))
	}

	public companion object

}
