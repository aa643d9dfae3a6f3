/*
 * Lifecycle observer that removes a destroyed activity from FlutterWebContainerManager's
 * activities and ignores every other event.
 */
package com.ss.android.lark.flutter.dock.web.jsapi

import android.app.Activity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.ss.android.lark.zaltaza.base.ZaltazaLog
import flutter.web.FlutterWebContainerManager

class LifecycleObserver2 internal constructor(private val activity: Activity) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) = when (event) {
        Lifecycle.Event.ON_DESTROY -> {
            ZaltazaLog.logInfo("flutter web container destroy.")
            // 移除已销毁的Activity
            with(FlutterWebContainerManager.instance.activities) { remove(activity) }
            // The expression body must yield Unit, so the value remove returns is dropped here to
            // match the empty else branch.
            Unit
        }
        else -> {}
    }

}
