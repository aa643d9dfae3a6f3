/*
 * Wraps one private SharedPreferences file and stores lists and objects as JSON strings written
 * with fastjson. Reads try fastjson first and fall back to Gson; when both fail they log the error
 * and return null. Writes go through apply, which is asynchronous, while commit writes
 * synchronously and returns whether it succeeded.
 */
package safemode5

import android.content.Context
import com.alibaba.fastjson.JSON
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ss.android.lark.log.Log
import logtrace.LogLocation

class SafeModePreferences(context: Context) {

    companion object

    private val prefs = context.getSharedPreferences("safe_mode_v2_share_prefer", Context.MODE_PRIVATE)

    fun commit(): Boolean {
        // Opens a fresh editor with no changes and returns the result of its synchronous commit.
        return prefs.edit().commit()
    }

    fun  getBoolean(key: String, defaultValue: Boolean): Boolean {
        return prefs.getBoolean(key, defaultValue)
    }

    fun <T> getList(key: String, clazz: Class<T>): MutableList<T>? {
        return try {
            JSON.parseArray(getString(key), clazz)
        } catch (e: Exception) {
            try {
                val json = getString(key)
                // T is erased at runtime, so getParameterized builds MutableList<clazz> to give
                // Gson the element type it must construct.
                Gson().fromJson<MutableList<T>>(json, TypeToken.getParameterized(MutableList::class.java, clazz).type)
            } catch (t: Throwable) {
                LogLocation.record("modules/platform-feature/safemode/", "SafeModeV2SharedPreferences", "112")
                Log.e("safe_mode_2_0_SafeModeV2SharedPreferences", t)
                null
            }
        }
    }
    fun <T> getObject(key: String, clazz: Class<T>): T? {
        return try {
            JSON.parseObject(getString(key), clazz)
        } catch (e: Throwable) {
            try {
                val json = getString(key)
                Gson().fromJson<T>(json, TypeToken.get(clazz).type)
            } catch (t: Throwable) {
                LogLocation.record("modules/platform-feature/safemode/", "SafeModeV2SharedPreferences", "81")
                Log.e("safe_mode_2_0_SafeModeV2SharedPreferences", t)
                null
            }
        }
    }

    fun getString(key: String): String? {
        return prefs.getString(key, null)
    }

    fun putBoolean(key: String, value: Boolean) {
        prefs.edit().putBoolean(key, value).apply()
    }

    fun putList(key: String, value: List<*>) {
        try {
            putString(key, JSON.toJSONString(value))
        } catch (t: Throwable) {
            LogLocation.record("modules/platform-feature/safemode/", "SafeModeV2SharedPreferences", "96")
            Log.e("safe_mode_2_0_SafeModeV2SharedPreferences", t)
        }
    }

    fun putObject(key: String, value: Any) {
        try {
            putString(key, JSON.toJSONString(value))
        } catch (t: Throwable) {
            LogLocation.record("modules/platform-feature/safemode/", "SafeModeV2SharedPreferences", "67")
            Log.e("safe_mode_2_0_SafeModeV2SharedPreferences", t)
        }
    }

    fun putString(key: String, value: String?) {
        prefs.edit().putString(key, value).apply()
    }

}
