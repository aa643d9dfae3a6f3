/*
 * Decides when an in-meeting cursor share starts or ends, from four flags: screen stream added,
 * stream subscribed, the in-meeting setting enabled, and not already started. Each update method
 * posts its change to the main thread, stores the flag, then tries to start or end sharing, and
 * setRenderer tries to start again once a controller arrives. Starting needs a live
 * GestureController, held weakly. Ending dismisses the cursor renderer, gives the controller an
 * empty renderer and releases the CursorManager. initRenderer builds the renderer with a refresh
 * interval picked by device tier.
 */
package vc.cursor

import android.content.Context
import com.ss.android.vc.common.utils.DeviceUtils2
import com.ss.android.vc.common.utils.ThreadUtils2
import com.ss.android.vc.irtc.impl.widget.cursor.CursorManager
import com.ss.android.vc.irtc.impl.widget.cursor.CursorRendererEmpty
import com.ss.android.vc.irtc.impl.widget.cursor.ICursorRenderer
import com.ss.android.vc.meeting.module.receivescreen.gesture.GestureController
import com.ss.android.vc.net.service.VCFeatureSettingsService
import com.ss.vc.base.platform.impl.Logger
import java.lang.ref.WeakReference

class CursorShareManager {
    companion object {
        private const val DEFAULT_REFRESH_INTERVAL = 16
    }

    private val cursorManager: CursorManager = CursorManager()
    private var screenStreamSubscribe = false
    private var screenStreamAdd = false
    /**
     * Set to true only once a controller was present and startCursor was called on it.
     */
    private var cursorShareStarted = false
    private var inMeetingCursorShareEnable = false

    /**
     * Weak, so this manager does not keep the controller alive; once it is collected,
     * startCursorShare does nothing.
     */
    private var renderer: WeakReference<GestureController>? = null

    /**
     * Same condition as startCursorShare, checked first so the "needStarted" log appears only when
     * a start is possible.
     */
    private fun checkNeedStarted() {
        if (screenStreamAdd && !cursorShareStarted && inMeetingCursorShareEnable && screenStreamSubscribe) {
            Logger.t(
                "VcCursorManager",
                "[checkNeedStarted]",
                "needStarted = true"
            )
            startCursorShare()
        }
    }

    /**
     * Unlike endCursorShare, this releases and clears every flag without dismissing the renderer
     * or resetting the controller's renderer.
     */
    fun reset() {
        releaseCursor()
        cursorShareStarted = false
        screenStreamAdd = false
        inMeetingCursorShareEnable = false
        screenStreamSubscribe = false
        renderer = null
    }

    fun endCursorShare() {
        Logger.t(
            "VcCursorManager",
            "[endCursorShare]",
            "screenStreamAdd:$screenStreamAdd cursorShareStarted:$cursorShareStarted, inMeetingCursorShareEnable:$inMeetingCursorShareEnable, screenStreamSubscribe:$screenStreamSubscribe"
        )
        // Ends only a started share once any one condition has turned false, e.g. stream still
        // added and subscribed but the setting switched off.
        if (cursorShareStarted && (!screenStreamAdd || !inMeetingCursorShareEnable || !screenStreamSubscribe)) {
            Logger.t(
                "VcCursorManager",
                "[endCursorShare]",
                "do endCursor"
            )
            cursorShareStarted = false
            cursorManager.cursorRenderer?.let {
                it.dismiss()
            }
            renderer?.get()?.let {
                it.setCursorRender(CursorRendererEmpty())
            }
            releaseCursor()
        }
    }

    fun getCursorRenderer(): ICursorRenderer? {
        return cursorManager.cursorRenderer
    }

    fun getRenderer(): GestureController? {
        return renderer?.get()
    }

    fun isCursorInited(): Boolean {
        return cursorManager.isInited()
    }

    fun releaseCursor() {
        cursorManager.releaseAndClear()
    }

    fun startCursorShare() {
        Logger.t(
            "VcCursorManager",
            "[startCursorShare]",
            "beginCursorShare screenStreamAdd:$screenStreamAdd, isCursorShareEnabled:$cursorShareStarted, inMeetingCursorShareEnable:$inMeetingCursorShareEnable, screenStreamSubscribe:$screenStreamSubscribe"
        )
        if (screenStreamAdd &&
            !cursorShareStarted &&
            inMeetingCursorShareEnable && screenStreamSubscribe
        ) {
            Logger.t(
                "VcCursorManager",
                "[startCursorShare]",
                "do enableCursor in meeting share"
            )
            // With no live controller the started flag stays false, so a later setRenderer can
            // still start sharing.
            getRenderer()?.let {
                Logger.t(
                    "VcCursorManager",
                    "[startCursorShare]",
                    "do startCursor in meeting share"
                )
                cursorShareStarted = true
                it.startCursor()
            }
        }
    }

    fun beginCursorShare(enable: Boolean) {
        cursorManager.beginCursorShare(enable)
    }

    fun setRenderer(gestureController: GestureController?) {
        // The outgoing controller gets an empty renderer before it is replaced, so it stops
        // drawing the cursor.
        getRenderer()?.setCursorRender(CursorRendererEmpty())
        renderer = WeakReference<GestureController>(gestureController)
        checkNeedStarted()
    }

    fun setScreenUid(screenUid: String) {
        cursorManager.setScreenUid(screenUid)
    }

    fun updateInMeetingCursorShareEnable(cursorShareEnable: Boolean) {
        // Flag writes and the start or end checks all run on the main thread, so they never
        // interleave.
        ThreadUtils2.runOnMainThread {
            Logger.t(
                "VcCursorManager",
                "[updateInMeetingCursorShareEnable]",
                "cursorShareEnable:$cursorShareEnable"
            )
            this.inMeetingCursorShareEnable = cursorShareEnable
            if (inMeetingCursorShareEnable) {
                startCursorShare()
            } else {
                endCursorShare()
            }
        }
    }

    fun updateScreenStreamAdd(screenStreamAdd: Boolean) {
        ThreadUtils2.runOnMainThread {
            Logger.t(
                "VcCursorManager",
                "[updateScreenStreamAdd]",
                "screenStreamAdd:$screenStreamAdd"
            )
            this.screenStreamAdd = screenStreamAdd
            if (this.screenStreamAdd) {
                startCursorShare()
            } else {
                // A removed stream also counts as unsubscribed, so adding it back does not restart
                // sharing until a subscribe update arrives.
                screenStreamSubscribe = false
                endCursorShare()
            }
        }
    }

    fun updateScreenStreamSubscribe(pause: Boolean) {
        ThreadUtils2.runOnMainThread {
            Logger.t(
                "VcCursorManager",
                "[updateScreenStreamSubscribe]",
                "mScreenStreamSubscribe:${!pause}"
            )
            // The argument means paused, so it is stored inverted.
            this.screenStreamSubscribe = !pause
            if (screenStreamSubscribe) {
                startCursorShare()
            } else {
                endCursorShare()
            }
        }
    }

    // The refresh interval depends on the device level, falling back to the default when no setting is present
    fun initRenderer(context: Context?, screenUid: String?): ICursorRenderer? {
        val jsonObject = VCFeatureSettingsService.getSettings("vc_cursor_refresh_interval")
        // The settings key is chosen by device tier: high, then middle, otherwise low. The default
        // of 16 is used only when the settings object itself is null.
        val refreshInterval = if (DeviceUtils2.isHighLevelDevice()) {
            jsonObject?.optInt("high")
        } else if (DeviceUtils2.isMiddleLevelDevice()) {
            jsonObject?.optInt("middle")
        } else {
            jsonObject?.optInt("low")
        }
        return cursorManager.initAndGetRenderer(context, screenUid, refreshInterval ?: DEFAULT_REFRESH_INTERVAL)
    }
}
