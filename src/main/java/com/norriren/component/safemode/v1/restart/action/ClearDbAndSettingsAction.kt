/*
 * Reports itself, then deletes every entry inside the databases and shared_prefs folders next to
 * the app's files folder, leaving the two folders in place.
 */
package com.norriren.component.safemode.v1.restart.action

import android.content.Context
import safemode3.RestartStatus
import safemode5.SafeModeStorage
import java.io.File

/**
 * Deletes the app's databases and shared preferences files, so the next start begins clean.
 */
class ClearDbAndSettingsAction : BaseRestartAction() {
    override fun name(): String = "ClearDbAndSettingsAction"

    override fun execute(target: RestartStatus, context: Context): Boolean {
        reportStatus(target)
        // The parent of filesDir is the app's data folder; without one the action returns false.
        val appDir = context.filesDir.parentFile ?: return false
        // listFiles gives null for a missing folder, so that case deletes nothing.
        File(appDir, "databases").listFiles()?.forEach { SafeModeStorage.deleteRecursively(it) }
        File(appDir, "shared_prefs").listFiles()?.forEach { SafeModeStorage.deleteRecursively(it) }
        return true
    }
}
