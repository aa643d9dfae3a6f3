/*
 * Reports itself, then launches the package's launcher activity in a fresh task that replaces the
 * old one. The intent carries a true EXTRA_SAFE_MODE that the start page can read.
 */
package com.norriren.component.safemode.v1.restart.action

import android.content.Context
import android.content.Intent
import safemode3.RestartStatus

/**
 * Opens the app's start page afresh, marked with EXTRA_SAFE_MODE, instead of the page that kept
 * crashing.
 */
class StartSafeModePageAction : BaseRestartAction() {
    override fun name(): String = "StartSafeModePageAction"

    override fun execute(target: RestartStatus, context: Context): Boolean {
        reportStatus(target)
        // Without a launch intent for the package, the action returns false and starts nothing.
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName) ?: return false
        intent.putExtra(EXTRA_SAFE_MODE, true)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        context.startActivity(intent)
        return true
    }

    companion object {
        const val EXTRA_SAFE_MODE = "safe_mode"
    }
}
