/*
 * An install reports through these four calls, and only onFailed carries a reason, as text.
 */
package com.ss.android.lark.zaltaza.base

/**
 * Told of an install of the Flutter plugin: its start, the download's progress (percent), and its
 * end.
 */
interface PluginInstallCallback {
    fun onStart()

    fun onProgress(progress: Int)

    fun onSuccess()

    fun onFailed(errormsg: String)
}
