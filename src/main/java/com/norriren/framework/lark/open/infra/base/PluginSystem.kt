package com.norriren.framework.lark.open.infra.base

import android.content.Intent
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The open platform's plugin system as an API handler sees it: the listeners of activity results
 * (an API that started an activity gets its answer through it).
 */
class PluginSystem {
    fun interface ActivityResultListener {
        fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean
    }

    private val listeners = CopyOnWriteArrayList<ActivityResultListener>()

    fun addActivityResultListener(listener: ActivityResultListener) {
        listeners.addIfAbsent(listener)
    }

    fun removeActivityResultListener(listener: ActivityResultListener) {
        listeners.remove(listener)
    }

    /** True when a listener took the result. */
    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean =
        listeners.any { it.onActivityResult(requestCode, resultCode, data) }
}
