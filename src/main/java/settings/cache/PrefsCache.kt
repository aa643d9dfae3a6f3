/*
 * Wraps one private SharedPreferences file, opened lazily, and stores each setting beside a marker
 * entry "__origin_Type__<key>" whose int code records how the value was written. put stages the
 * value and its marker on a caller-supplied Editor, turning Int into Long and Float, Double, maps
 * and lists into strings; the caller must apply or commit that editor. get picks a reader from the
 * runtime class of the default, and each reader looks up the marker through getOriginType to
 * choose the matching getter before converting with SettingValueConverter. Values without a marker
 * are read from getAll and converted from whatever type they hold. Every public method runs
 * ensurePrefs first; the private read helpers assume it already ran.
 */
package settings.cache

import android.content.Context
import android.content.SharedPreferences
import android.content.SharedPreferences.Editor
import com.bytedance.android.live.core.setting.v2.helper.SettingRaldeLio
import com.bytedance.android.live.core.setting.v2.helper.SettingGsonHelper
import com.bytedance.android.live.core.setting.v2.helper.SettingValueConverter
import com.google.gson.internal.LinkedTreeMap
import galnenex.AppLogger
import java.lang.reflect.Type

class PrefsCache(
    context: Context,
    private val prefsName: String,
) {
    /**
     * Kept only so ensurePrefs can open the preferences file on demand.
     */
    private var context: Context? = context
    /**
     * Null until ensurePrefs runs; all access goes through safe calls, so an unopened file yields
     * defaults, false or null instead of throwing.
     */
    private var prefs: SharedPreferences? = null
    /**
     * Read for its side effect: the first access opens the file and later ones do nothing, so a
     * bare ensurePrefs statement must come before any use of prefs.
     */
    private val ensurePrefs: Unit
        get() {
            if (prefs == null && context != null) {
                prefs = context!!.getSharedPreferences(
                    prefsName,
                    Context.MODE_PRIVATE
                )
            }
        }

    operator fun contains(key: String): Boolean {
        ensurePrefs
        val p = prefs
        // Comparing with true makes an unopened file count as not containing the key.
        return p?.contains(key) == true
    }

    val all: Map<String?, Any?>
        get() {
            ensurePrefs
            val p = prefs
            // Falls back to a new empty map so callers never receive null.
            return p?.getAll() ?: HashMap<String?, Any?>()
        }


    /**
     * Changes on the returned editor persist only after the caller applies or commits it; null
     * when the file could not be opened.
     */
    fun edit(): Editor? {
        ensurePrefs
        val p = prefs
        p?.let {
            return p.edit()
        }
        return null
    }

    /**
     * A null default takes the raw path: the stored value, of any type, is turned into text and
     * parsed into type, and a missing key yields null. Otherwise the runtime class of the default
     * picks the reader, so a default of 0 goes through readInt while 0L goes through readLong.
     */
    @Suppress("UNCHECKED_CAST")
    operator fun <T> get(key: String?, defaultValue: T, type: Type): T {
        var value: Any? = defaultValue
        ensurePrefs
        if (value == null) {
            val rawValue = prefs?.all?.get(key)
            if (rawValue != null) {
                return SettingGsonHelper.parse(rawValue.toString(), type) as T
            } else {
                return null as T
            }
        }

        // Readers may return null (readFloatFromAll does when no raw value exists), and that null
        // is returned as T.
        value = when (value) {
            is Boolean -> readBoolean(key, value)
            is String -> readString(key, value)
            is Int -> readInt(key, value)
            is Long -> readLong(key, value)
            is Float -> readFloat(key, value)
            is Double -> readDouble(key, value)
            else -> {
                // With this flag, stored JSON is parsed, and the default object itself is kept
                // when the key is absent or the JSON parses to null.
                if (SettingRaldeLio.isEnabled()) {
                    // parse the stored json, keep the default when nothing is stored
                    val jsonObject = readString(key, null)
                    jsonObject?.let { json ->
                        SettingGsonHelper.getGson().fromJson<Any>(json, type)
                    } ?: value
                } else {
                    // Without the flag, the default is serialized to JSON and used as the fallback
                    // string, so the caller gets a newly parsed object even when nothing is
                    // stored.
                    return SettingGsonHelper.getGson().fromJson(
                        readString(key, SettingGsonHelper.getGson().toJson(value)),
                        type
                    )
                }
            }
        }

        return value as T
    }

    private fun readBoolean(key: String?, defaultValue: Boolean): Boolean? {
        var res = defaultValue
        // An absent key, or an unopened file, returns the default before any marker lookup.
        if (prefs?.contains(key) != true) {
            return res
        }

        try {
            val type = getOriginType(key)

            // -1 means no marker was written, so the raw stored object is handed to the converter
            // whatever its type.
            if (type == -1) {
                val value = prefs?.all?.get(key)
                if (value != null) {
                    return SettingValueConverter.toBoolean(value, defaultValue)
                }
            } else {
                // Only these three markers are handled; JSON or ARRAY markers leave res at the
                // default.
                when (type) {
                    SPUtils_BOOLEAN -> {
                        val boolean = prefs?.getBoolean(key, defaultValue)
                        if (boolean != null) {
                            res = SettingValueConverter.toBoolean(boolean, defaultValue)
                        }
                    }

                    SPUtils_STRING -> {
                        val boolean = prefs?.getString(key, null)
                        if (boolean != null) {
                            res = SettingValueConverter.toBoolean(boolean, defaultValue)
                        }
                    }

                    SPUtils_LONG -> {
                        // -100 works as a not-found sentinel: a stored long of exactly -100 counts
                        // as absent and the default is returned.
                        val boolean = prefs?.getLong(key, -100)
                        if (boolean != null && boolean != -100L) {
                            res = SettingValueConverter.toBoolean(boolean, defaultValue)
                        }
                    }
                }
                return res
            }
        } catch (e: Exception) {
            // A ClassCastException from a getter whose type disagrees with the marker lands here;
            // the raw value is then converted as in the no-marker path.
            AppLogger.logException(e)
            // Sharepreferences 选择异常 双端类型不一致时 触发
            val value = prefs?.all?.get(key)
            if (value != null) {
                return SettingValueConverter.toBoolean(value, defaultValue)
            }
        }

        // Reached when neither the no-marker path nor the exception path finds a raw value.
        return defaultValue
    }

    private fun readDouble(key: String?, defaultValue: Double): Double? {
        if (prefs?.contains(key) != true) {
            return defaultValue
        }
        val type = getOriginType(key)

        // Without a marker the stored value is read as a string and parsed, which matches how put
        // writes Double values.
        if (type == -1) {
            return SettingValueConverter.toDouble(
                readString(key, defaultValue.toString()),
                defaultValue
            )
        } else {
            return readDouble(type, key, defaultValue)
        }
    }

    /**
     * Dispatches on the marker: STRING text is parsed, and a LONG value goes through its decimal
     * text, so 7L is passed as "7"; any other marker returns the default.
     */
    private fun readDouble(type: Int?, key: String?, defaultValue: Double): Double? {
        var res = defaultValue
        when (type) {
            SPUtils_STRING -> {
                val str = prefs?.getString(key, null)
                if (str != null) {
                    return SettingValueConverter.toDouble(str, defaultValue)
                }
                return res
            }

            SPUtils_LONG -> {
                // No -100 sentinel check here; the caller has already confirmed that the key
                // exists.
                val long = prefs?.getLong(key, -100)
                if (long != null) {
                    res = SettingValueConverter.toDouble(long.toString(), defaultValue)
                    return res
                }
            }
        }
        return res
    }

    private fun readFloat(key: String?, defaultValue: Float): Float? {
        if (prefs?.contains(key) != true) {
            return defaultValue
        }
        val type = getOriginType(key)

        if (type == -1) {
            return readFloatFromAll(key, defaultValue)
        } else {
            return readFloat(type, key, defaultValue)
        }
    }

    /**
     * Logs the lookup under the _GET_ALL tag, then converts the raw value's text; returns null,
     * not the default, when no raw value exists.
     */
    private fun readFloatFromAll(key: String?, defaultValue: Float): Float? {
        var res = defaultValue
        AppLogger.d("_GET_ALL", "key=" + key + ", defValue= " + defaultValue)
        val value = prefs?.all?.get(key)
        if (value != null) {
            res = SettingValueConverter.toFloat(value.toString(), defaultValue)
            return res
        }

        return null
    }

    /**
     * Same dispatch as the typed readDouble, using the float converter.
     */
    private fun readFloat(type: Int?, key: String?, defaultValue: Float): Float? {
        var res = defaultValue
        when (type) {
            SPUtils_STRING -> {
                val str = prefs?.getString(key, null)
                if (str != null) {
                    return SettingValueConverter.toFloat(str, defaultValue)
                }
                return res
            }

            SPUtils_LONG -> {
                val long = prefs?.getLong(key, -100)
                if (long != null) {
                    res = SettingValueConverter.toFloat(long.toString(), defaultValue)
                }
                return res
            }
        }
        return res
    }

    /**
     * Ints are written with putLong, so they are read back as a Long and narrowed by the
     * converter; the marker is not consulted.
     */
    private fun readInt(key: String?, defaultValue: Int): Int? {
        var res = readLong(key, defaultValue.toLong())
        if (res != null) {
            return SettingValueConverter.toInt(res, defaultValue)
        }
        return defaultValue
    }

    private fun readRawInt(key: String?, defaultValue: Int): Int? {
        return prefs?.getInt(key, defaultValue)
    }

    /**
     * The marker key is the setting key with the "__origin_Type__" prefix, so key "mode" becomes
     * "__origin_Type__mode". In remote mode a cached map entry wins when present; a non-Int entry
     * there, or a missing marker in prefs, gives -1.
     */
    private fun getOriginType(key: String?): Int {
        val keyType = "__origin_Type__$key"
        val integer: Int?
        if (SettingRaldeLio.isRemoteEnabled() && (originTypeMap?.containsKey(keyType) == true)) {
            integer = originTypeMap?.get(keyType) as? Int
        } else {
            integer = readRawInt(keyType, -1)
        }

        return integer ?: -1
    }

    /**
     * Reads without any marker check; returns null only when the file is not open.
     */
    private fun readLong(key: String?, defaultValue: Long): Long? {
        return prefs?.getLong(key, defaultValue)
    }

    /**
     * With no editor, a one-off editor is created and applied at once; with an editor, the change
     * is only staged and true is returned whenever the editor call returns an object.
     */
    private fun putBoolean(key: String?, value: Boolean, editor: Editor?): Boolean {
        if (editor == null) {
            return applyEditor(
                edit()?.putBoolean(key, value)
            )
        } else {
            return editor.putBoolean(key, value) != null
        }
    }

    private fun putInt(key: String?, value: Int, editor: Editor?): Boolean {
        if (editor == null) {
            return applyEditor(
                edit()?.putInt(key, value)
            )
        } else {
            return editor.putInt(key, value) != null
        }
    }

    private fun putLong(key: String?, value: Long, editor: Editor?): Boolean {
        if (editor == null) {
            return applyEditor(
                edit()?.putLong(key, value)
            )
        } else {
            return editor.putLong(key, value) != null
        }
    }

    private fun putString(key: String?, value: String?, editor: Editor?): Boolean {
        if (editor == null) {
            return applyEditor(
                edit()?.putString(key, value)
            )
        } else {
            return editor.putString(key, value) != null
        }
    }

    /**
     * apply() schedules the disk write asynchronously, so true means the change was handed to the
     * editor, not that it reached disk; false means the file could not be opened.
     */
    private fun applyEditor(editor: Editor?): Boolean {
        if (editor != null) {
            editor.apply()
            return true
        }
        return false
    }

    /**
     * Optional in-memory source of markers, keyed by the full marker key; getOriginType prefers it
     * in remote mode when it holds the key.
     */
    private var originTypeMap: Map<String, Any?>? = null

    /**
     * The default is returned when the key is absent.
     */
    private fun readString(key: String?, defaultValue: String?): String? {
        return prefs?.getString(key, defaultValue)
    }

    /**
     * Because editor is non-null here, every helper only stages writes, and nothing persists until
     * the caller applies or commits editor. Value and marker are staged together: put("k", 3, e)
     * stages k=3L and __origin_Type__k=2.
     */
    fun <T> put(key: String?, value: T, editor: Editor): Boolean {
        ensurePrefs
        var isSuccess = false
        // The result reflects only the marker write, except in the final branch, which reports the
        // JSON string write.
        when (value) {
            is Boolean -> {
                putBoolean(key, value, editor)
                isSuccess = putInt("__origin_Type__$key", SPUtils_BOOLEAN, editor)
            }

            is String -> {
                putString(key, value, editor)
                isSuccess = putInt("__origin_Type__$key", SPUtils_STRING, editor)
            }

            is Int -> {
                // Ints share the LONG marker so that readInt, which reads through getLong, finds a
                // Long.
                putLong(key, value.toLong(), editor)
                isSuccess = putInt("__origin_Type__$key", SPUtils_LONG, editor)
            }

            is Long -> {
                putLong(key, value, editor)
                isSuccess = putInt("__origin_Type__$key", SPUtils_LONG, editor)
            }

            is Float -> {
                // Float and Double are stored as text under the STRING marker and parsed back by
                // readFloat or readDouble.
                putString(key, value.toString(), editor)
                isSuccess = putInt("__origin_Type__$key", SPUtils_STRING, editor)
            }

            is Double -> {
                putString(key, value.toString(), editor)
                isSuccess = putInt("__origin_Type__$key", SPUtils_STRING, editor)
            }

            is LinkedTreeMap<*, *> -> {
                putString(key, SettingGsonHelper.getGson().toJson(value), editor)
                isSuccess = putInt("__origin_Type__$key", SPUtils_JSON, editor)
            }

            is ArrayList<*> -> {
                putString(key, SettingGsonHelper.getGson().toJson(value), editor)
                isSuccess = putInt("__origin_Type__$key", SPUtils_ARRAY, editor)
            }

            else -> isSuccess = putString(key, SettingGsonHelper.getGson().toJson(value), editor)
        }
        return isSuccess
    }

    /**
     * Removes the marker and the value with two separately applied editors; the result reflects
     * only the value removal, and a key that is not stored counts as success.
     */
    fun remove(key: String?): Boolean {
        ensurePrefs
        // The marker is removed only when the value exists, so a marker stored without its value
        // is left in place.
        if (prefs?.contains(key) == true) {
            val typeKey = "__origin_Type__$key"
            if (prefs?.contains(typeKey) == true) {
                applyEditor(edit()?.remove(typeKey))
            }
            return applyEditor(edit()?.remove(key))
        }
        return true
    }

    /**
     * These codes are persisted as markers, so changing a value makes markers already on disk read
     * as a different type.
     */
    companion object {
        private const val SPUtils_JSON = 0
        private const val SPUtils_ARRAY = 1
        private const val SPUtils_LONG = 2
        private const val SPUtils_STRING = 3
        private const val SPUtils_BOOLEAN = 4
    }
}
