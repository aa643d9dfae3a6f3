/*
 * For each profile gathered by handleCrashProfiles, opens the named preferences file and writes
 * one string. commit stores the value synchronously before the next profile is handled.
 */
package com.norriren.component.safemode.v1.restart.action

import android.content.Context
import com.alibaba.fastjson.JSON
import safemode3.RestartStatus

/**
 * Writes the "spValue" string of each matched profile's externalInfo under "spKey" in the
 * shared preferences file "spName".
 */
class RestartModifySpValueAction : BaseRestartAction() {
    override fun name(): String = "RestartModifySpValueAction"

    override fun execute(target: RestartStatus, context: Context): Boolean {
        reportStatus(target)
        for (profile in crashProfiles) {
            // Only a profile without externalInfo is skipped here.
            val json = profile.externalInfo?.let { JSON.parseObject(it) } ?: continue
            context.getSharedPreferences(json.getString("spName"), Context.MODE_PRIVATE).edit()
                .putString(json.getString("spKey"), json.getString("spValue")).commit()
        }
        // Returns true whether or not any value was written.
        return true
    }
}
