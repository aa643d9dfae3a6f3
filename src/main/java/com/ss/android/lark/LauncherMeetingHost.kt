/*
 * Lets a meeting's views run inside LauncherActivity by answering the host calls they make:
 * services and the root view control come from the MeetingSession, the context and fragment
 * manager from the activity, and the root view is the one passed in. Every state query except
 * orientation gives a fixed answer, and every call that would change immersion, orientation or
 * listeners is ignored.
 */
package com.ss.android.lark

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.fragment.presenter.MeetingSession
import app.meeting.service.BaseMeetingService
import com.ss.android.vc.framework.ui.immersed.ImmersedBounds
import com.ss.android.vc.meeting.module.VCRootViewControl
import com.ss.android.vc.meeting.module.orientation.ScreenOrientationHelper
import com.ss.android.vc.meeting.module.root.LanguageControl
import com.ss.android.vc.meeting.module.subtitle.realtime.mvp.RealtimeSubtitleHost
import com.ss.android.vc.meeting.module.viewmode.base.InMeetingContentBaseViewControl
import event.payload2.SessionState
import ui.callback.MeetingControl

/**
 * The launcher as the host of a meeting's views that it opens: its activity and [root] view, the
 * meeting's root views; it is in the foreground, full size and in the device's orientation, and
 * keeps no view models, immersion or orientation locks of its own. For the meeting's subtitles it is
 * the meeting's info: the subtitle feature is on while the meeting's languages have subtitles enabled.
 */
class LauncherMeetingHost(
    private val activity: LauncherActivity,
    private val root: ViewGroup,
    private val session: MeetingSession,
) : MeetingControl, RealtimeSubtitleHost.FullMeetingInfoProvider {
    /**
     * False when the session holds no LanguageControl at all, not only when subtitles are off.
     */
    override val isSubtitleFeatureOn: Boolean
        get() = session.getService(LanguageControl::class.java)?.isSubtitleEnabled == true

    override fun getActivity(): Activity = activity
    override fun getContext(): Context = activity
    /**
     * The fragment added last to the activity's manager, or null when it holds none.
     */
    override fun getCurrentFragment(): Fragment? = activity.supportFragmentManager.fragments.lastOrNull()
    /**
     * Nothing is created: the session's service for cls is returned, or null.
     */
    override fun <T : BaseMeetingService?> getOrCreateViewModel(cls: Class<T>): T? = session.getService(cls)
    override fun getRootView(): ViewGroup = root
    override fun getRootViewControl(): VCRootViewControl? = session.getService(VCRootViewControl::class.java)
    override fun <T : Any?> getService(serviceClass: Class<T>): T? = session.getService(serviceClass)
    override fun getSupportFragmentManager(): FragmentManager = activity.supportFragmentManager
    override fun hideImmersed() {}
    override fun isContentControlVisible(inMeetingContentBaseViewControl: InMeetingContentBaseViewControl<*>?): Boolean = false
    override fun isFloating(): Boolean = false
    override fun isFullscreen(): Boolean = false
    override fun isInBackground(): Boolean = false
    /**
     * Read from the current configuration on every call, so it follows rotations.
     */
    override fun isLandscapeMode(): Boolean =
        activity.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
    override fun isMinimized(): Boolean = false
    /**
     * Stays false because requestOrientationLock below ignores every request.
     */
    override fun isOrientationLocked(): Boolean = false
    override fun isPipActive(): Boolean = false
    override fun requestOrientationLock(z: Boolean, priority: ScreenOrientationHelper.Priority?) {}
    override fun setImmersedCallback(immersedBounds: ImmersedBounds?) {}
    /**
     * The listener is dropped, so session-state changes are never reported through this host.
     */
    override fun setMeetingListener(listener: SessionState?) {}
    override fun setOrientation(z: Boolean, priority: ScreenOrientationHelper.Priority?) {}
    override fun setPriority(priority: ScreenOrientationHelper.Priority?) {}
}
