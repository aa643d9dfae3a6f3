/*
 * Static helpers that take a MeetingControl and answer on its behalf. Only getViewModel reads the
 * control: it looks up a service by the control's activity and the requested class. The other
 * helpers return null or false, or do nothing, whatever control or arguments they get. No state is
 * kept between calls.
 */
package ui.callback;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.ss.android.vc.framework.ui.immersed.ImmersedBounds;
import com.ss.android.vc.meeting.module.VCRootViewControl;
import com.ss.android.vc.meeting.module.orientation.ScreenOrientationHelper;
import com.ss.android.vc.meeting.module.viewmode.base.InMeetingContentBaseViewControl;

import javax.annotation.Nullable;

import app.meeting.service.BaseMeetingService;
import event.payload2.SessionState;
import meeting.participantcontrol.ServiceLocatorKt;

public final class MeetingControlUtils {
    public static void requestOrientation(MeetingControl control, ScreenOrientationHelper.Priority priority) {
    }

    public static FragmentManager getFragmentManager(MeetingControl control) {
        return null;
    }

    public static Fragment getFragment(MeetingControl control) {
        return null;
    }

    /**
     * The control's activity serves as the lookup scope for ServiceLocatorKt.getService. clazz is
     * a raw Class, so the compiler does not check that the requested class matches the
     * BaseMeetingService return type.
     */
    public static BaseMeetingService getViewModel(MeetingControl control, Class clazz) {
        return ServiceLocatorKt.getService(control.getActivity(), clazz);
    }

    public static ViewGroup getContainerView(MeetingControl control) {
        return null;
    }

    /**
     * Marked Nullable, so callers must handle a null result; this body returns null for every
     * control.
     */
    @Nullable
    public static VCRootViewControl getRootControl(MeetingControl control) {
        return null;
    }

    /**
     * Returns false without calling the control's own isLandscapeMode.
     */
    public static boolean isLandscape(MeetingControl control) {
        return false;
    }

    public static void setImmersedController(MeetingControl control, ImmersedBounds callback) {
    }

    public static boolean isOrientationLocked(MeetingControl control) {
        return false;
    }

    public static void setOrientationLock(MeetingControl control, boolean lock, ScreenOrientationHelper.Priority priority) {
    }

    public static boolean isFloating(MeetingControl control) {
        return false;
    }

    public static void clearLayout(MeetingControl control) {
    }

    /**
     * Returns false for any view control, without asking the control's isContentControlVisible.
     */
    public static boolean isViewControlActive(MeetingControl control, InMeetingContentBaseViewControl viewControl) {
        return false;
    }

    public static void setScreenOrientation(MeetingControl control, boolean isFullscreen, ScreenOrientationHelper.Priority priority) {
    }

    public static void setMeetingListener(MeetingControl control, SessionState listener) {
    }
}
