package com.ss.android.lark.flutter.plugin.core

// 安装超时后按实际安装状态通知所有等待的回调
internal object TimeoutRunnable : Runnable {
    override fun run() {
        // Clears the flag and takes the listeners together, so a new install can start even if the
        // old one still hangs, and a late result from the hung install reaches nobody.
        val listeners = FlutterPluginInstaller.takeListeners()
        if (FlutterPluginInstaller.isInstalled2()) {
            for (cb in listeners) cb.onSuccess()
        } else {
            for (cb in listeners) {
                cb.onFailed("failed: timeout")
            }
        }
    }
}
