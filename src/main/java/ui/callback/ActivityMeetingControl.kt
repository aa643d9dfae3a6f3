/*
 * Adapts a plain Activity to the meeting screen's control interface. Views come from the
 * activity's content root, and fragments come from its support manager when it is a
 * FragmentActivity. Meeting services come from a per-class cache that lives as long as this
 * object. Orientation and background state are read live from the activity, while immersed and
 * orientation-lock requests are accepted and ignored.
 */
package ui.callback

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import app.fragment.presenter.MeetingSession
import app.meeting.service.BaseMeetingService
import com.ss.android.vc.framework.ui.immersed.ImmersedBounds
import com.ss.android.vc.meeting.module.VCRootViewControl
import com.ss.android.vc.meeting.module.orientation.ScreenOrientationHelper
import com.ss.android.vc.meeting.module.viewmode.base.InMeetingContentBaseViewControl
import event.payload2.SessionState

/**
 * The meeting screen's host over one [activity]: its views, fragments and meeting services, in a
 * plain window (not floating, minimised, in picture-in-picture or immersed) that follows the
 * device's orientation.
 */
class ActivityMeetingControl(private val activity: Activity) : MeetingControl {
    /**
     * Holds one service per requested class and is filled by getOrCreateViewModel.
     */
    private val services = HashMap<Class<*>, BaseMeetingService>()
    private var meetingListener: SessionState? = null

    override fun getActivity(): Activity = activity

    override fun getContext(): Context = activity

    override fun getCurrentFragment(): Fragment? = null

    /**
     * On the first call for a class, the service is built by reflection through its constructor
     * that takes a MeetingSession; later calls return the cached instance. A class without that
     * constructor makes getConstructor throw NoSuchMethodException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : BaseMeetingService> getOrCreateViewModel(cls: Class<T>): T =
        services.getOrPut(cls) { cls.getConstructor(MeetingSession::class.java).newInstance(null) } as T

    /**
     * android.R.id.content is the frame that holds the activity's content view.
     */
    override fun getRootView(): ViewGroup = activity.findViewById(android.R.id.content)

    override fun getRootViewControl(): VCRootViewControl? = null

    /**
     * Null when the activity is not a FragmentActivity, since only that type has a support
     * fragment manager.
     */
    override fun getSupportFragmentManager(): FragmentManager? = (activity as? FragmentActivity)?.supportFragmentManager

    override fun hideImmersed() {}

    override fun isContentControlVisible(inMeetingContentBaseViewControl: InMeetingContentBaseViewControl<*>?): Boolean = false

    override fun isFloating(): Boolean = false

    override fun isFullscreen(): Boolean = false

    /**
     * For a FragmentActivity this is true while its lifecycle is below STARTED, for example after
     * onStop; for any other activity the chain yields null and isFinishing decides.
     */
    override fun isInBackground(): Boolean =
        (activity as? FragmentActivity)?.lifecycle?.currentState?.isAtLeast(Lifecycle.State.STARTED)?.not()
            ?: activity.isFinishing

    /**
     * Read from the current configuration on every call, so it follows rotations.
     */
    override fun isLandscapeMode(): Boolean =
        activity.resources.configuration.orientation == android.content.res.Configuration.ORIENTATION_LANDSCAPE

    override fun isMinimized(): Boolean = false

    override fun isOrientationLocked(): Boolean = false

    override fun isPipActive(): Boolean = false

    override fun requestOrientationLock(z: Boolean, priority: ScreenOrientationHelper.Priority?) {}

    override fun setImmersedCallback(immersedBounds: ImmersedBounds?) {}

    /**
     * The listener is only stored here; passing null clears it.
     */
    override fun setMeetingListener(listener: SessionState?) {
        meetingListener = listener
    }

    override fun setOrientation(z: Boolean, priority: ScreenOrientationHelper.Priority?) {}

    override fun setPriority(priority: ScreenOrientationHelper.Priority?) {}
}
