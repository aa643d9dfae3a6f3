/*
 * Writes one shared-preference value for each matched profile, as set out by the JSON in its
 * externalInfo. spKey names the key, spType chooses the store, spValueType chooses the typed put
 * and spValue holds the value. Profiles without externalInfo are skipped.
 */
package safemode.action

import android.content.Context
import app.safemode.monitor.JavaExceptionInfo
import com.alibaba.fastjson.JSON
import com.ss.android.lark.log.Log
import com.ss.android.lark.sp.AbstractSharedPreferences
import com.ss.android.lark.util.share_preference.UserSP
import prefs.AppSharedPrefs
import safemode.ActionStatusReporter

class RuntimeModifySpAction : BaseRuntimeAction() {
    override fun name(): String = "RuntimeModifySpAction"

    override fun execute(
        runtimeExceptionInfo: JavaExceptionInfo,
        context: Context
    ): Boolean {

        return try {

            Log.i(safeModeKey, "runtime modify sp action")

            ActionStatusReporter.reportActionStatus(name(), "JAVA")

            for (profile in crashProfiles) {
                profile.externalInfo?.let {
                    val json = JSON.parseObject(it)
                    val spKey = json.getString("spKey")
                    val spType = json.getString("spType")
                    val spValueType = json.getString("spValueType")
                    // Only userSp selects UserSP; globalSp, any other value or a missing spType
                    // all use AppSharedPrefs.
                    val sp: AbstractSharedPreferences = when (spType) {
                        "userSp" -> UserSP.getInstance()
                        "globalSp" -> AppSharedPrefs.getInstance()
                        else -> AppSharedPrefs.getInstance()
                    }
                    // Example: {"spKey":"k","spType":"userSp","spValueType":"int","spValue":3}
                    // calls UserSP.putInt("k", 3). An unknown or missing spValueType stores the
                    // raw spValue through putJSONObject.
                    when (spValueType) {
                        "string" -> sp.putString(spKey, json.getString("spValue"))
                        "int" -> sp.putInt(spKey, json.getIntValue("spValue"))
                        "long" -> sp.putLong(spKey, json.getLongValue("spValue"))
                        "boolean" -> sp.putBoolean(spKey, json.getBoolean("spValue"))
                        "float" -> sp.putFloat(spKey, json.getFloatValue("spValue"))
                        else -> sp.putJSONObject(spKey, json["spValue"])
                    }
                }
            }
            // Any exception stops the remaining profiles and returns false; writes already made
            // stay in place.
            true
        } catch (e: Throwable) {
            Log.e(safeModeKey, e)
            false
        }
    }
}
