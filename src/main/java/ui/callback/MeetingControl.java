package ui.callback;

import android.app.Activity;
import android.content.Context;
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

/**
 * Meeting screen host: exposes the activity, fragments and root views, and tracks window mode,
 * orientation and immersive state.
 */
public interface MeetingControl {
    Activity getActivity();

    Context getContext();

    Fragment getCurrentFragment();

    <T extends BaseMeetingService> T getOrCreateViewModel(Class<T> cls);

    ViewGroup getRootView();

    /**
     * May be null.
     */
    @Nullable
    VCRootViewControl getRootViewControl();

    FragmentManager getSupportFragmentManager();

    void hideImmersed();

    boolean isContentControlVisible(InMeetingContentBaseViewControl inMeetingContentBaseViewControl);

    boolean isFloating();

    boolean isFullscreen();

    boolean isInBackground();

    boolean isLandscapeMode();

    boolean isMinimized();

    boolean isOrientationLocked();

    boolean isPipActive();

    /**
     * The boolean turns the orientation lock on or off; the priority ranks this request against
     * others.
     */
    void requestOrientationLock(boolean z, ScreenOrientationHelper.Priority priority);

    void setImmersedCallback(ImmersedBounds immersedBounds);

    void setMeetingListener(SessionState listener);

    void setOrientation(boolean z, ScreenOrientationHelper.Priority priority);

    void setPriority(ScreenOrientationHelper.Priority priority);

    /** The meeting screen's service of that class (folding, the speaker's main window ...), or null. */
    default <T> T getService(Class<T> serviceClass) {
        return null;
    }

    /** The content shown now asks to be laid out in [style] (shown, offset, padding). */
    default void updateContentStyle(SessionState style) {
    }

    /** The content asks the screen to lay its bars and content out again. */
    default void refreshLayout() {
    }
}
