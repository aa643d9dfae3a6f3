/*
 * Works only on the profiles that handleCrashProfiles gathered, so it deletes nothing unless
 * matching ran first.
 */
package com.norriren.component.safemode.v1.restart.action

import android.content.Context
import com.alibaba.fastjson.JSON
import safemode3.RestartStatus
import safemode5.SafeModeStorage
import java.io.File

/**
 * Deletes the file or directory that each matched profile's externalInfo names as "filePath".
 */
class RestartDeleteSpecificFileAction : BaseRestartAction() {
    override fun name(): String = "RestartDeleteSpecificFileAction"

    override fun execute(target: RestartStatus, context: Context): Boolean {
        reportStatus(target)
        for (profile in crashProfiles) {
            // A profile without externalInfo, or whose JSON lacks "filePath", is skipped.
            val filePath = profile.externalInfo?.let { JSON.parseObject(it).getString("filePath") } ?: continue
            SafeModeStorage.deleteRecursively(File(filePath))
        }
        // Returns true even when no path was deleted.
        return true
    }
}
