/*
 * Forwards back-press scene listeners only to activities that implement DialogHost; any other
 * activity is ignored without notice, so add and remove should target the same activity.
 */
package app.meeting.scene

import android.app.Activity
import com.ss.android.vc.meeting.module.base.DialogHost
import fullscreen.BackPressable

/**
 * 会议场景关联的 Activity 统一处理
 */
object SceneListenerHelper {
fun addSceneListener(activity: Activity, listener: BackPressable) {
    if (activity is DialogHost) {
        activity.registerSceneListener(listener)
    }
}

fun removeSceneListener(activity: Activity, listener: BackPressable) {
    if (activity is DialogHost) {
        activity.unregisterSceneListener(listener)
    }
}
}
