package com.ss.android.lark.flutter.plugin.core

// 安装超时后按实际安装状态通知所有等待的回调
internal object TimeoutRunnable : Runnable {
    override fun run() {
        // Clears the flag first so a new install can start even if the old one still hangs.
        FlutterPluginInstaller.installing = false
        if (FlutterPluginInstaller.isInstalled2()) {
            for (cb in FlutterPluginInstaller.listeners) cb.onSuccess()
        } else {
            for (cb in FlutterPluginInstaller.listeners) {
                cb.onFailed("failed: timeout")
            }
        }
        // Listeners are dropped, so a late result from the hung install reaches nobody.
        FlutterPluginInstaller.listeners.clear()
    }
}
