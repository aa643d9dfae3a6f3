/*
 * Gives each view mode a shared base over the meeting screen: it keeps the container and
 * MeetingControl host passed in at construction and answers the host's questions about layout,
 * content type and bottom bar with defaults a mode may override. The attached flag rises in
 * showRootView and falls in releaseViews, which releaseResources calls, so a subclass's
 * releaseViews also runs on release. Immersed mode flows one way: the host calls
 * setImmersedComposer, the composer is stored, and the listener bound through bindImmersedListener
 * is told to lay out immersed or not. The meeting's ViewModeControl is looked up through the
 * dependency's session on each call rather than held.
 */
package com.ss.android.vc.meeting.module.viewmode.base;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ss.android.vc.framework.ui.immersed.ImmersedBounds;
import com.ss.android.vc.framework.ui.immersed.ImmersedComposer;
import com.ss.android.vc.framework.ui.immersed.ImmersedLayoutListener;
import com.ss.android.vc.meeting.module.base.content.ContentViewType;
import com.ss.android.vc.meeting.module.mvp.MeetingViewControl;
import com.ss.android.vc.meeting.module.viewmode.ViewModeControl;

import app.fragment.presenter.MeetingSession;
import event.payload2.SessionState;
import ui.callback.MeetingControl;

/**
 * The base of a view mode's content on the meeting screen: the container it shows in, the meeting
 * screen that hosts it, and the dependency (its presenter) the mode reaches its meeting through.
 * The host hands the mode its content frame ({@link #attachContentView}), shows it
 * ({@link #showRootView}), tells it of immersed mode and asks for its style and bottom bar.
 */
public abstract class InMeetingContentBaseViewControl<D extends ContentDependency> extends MeetingViewControl<D>
        implements ImmersedLayoutListener {
    protected final ViewGroup container;
    protected final MeetingControl meetingControl;
    /**
     * True from showRootView until releaseViews; it does not follow the container's visibility,
     * which releaseViews leaves as it is.
     */
    private boolean attached;
    /**
     * Null until a mode binds one; while null, immersed changes are only stored.
     */
    private ImmersedLayoutListener immersedListener;
    /**
     * Null while immersed mode is off; only setImmersedComposer sets it.
     */
    private ImmersedComposer immersedComposer;

    protected InMeetingContentBaseViewControl(ViewGroup container, MeetingControl meetingControl) {
        super(container, meetingControl);
        this.container = container;
        this.meetingControl = meetingControl;
    }

    @Override
    public ViewGroup getContainer() {
        return container;
    }

    @Override
    public MeetingControl getMeetingControl() {
        return meetingControl;
    }

    /** The meeting screen that hosts this content. */
    public MeetingControl getMeetingViewHost() {
        return meetingControl;
    }

    /** The scene the mode's videos render in, as the renderer reports it: the mode's own name. */
    public String getRenderScene() {
        return getTAG();
    }

    /** Puts the mode's views into [contentView], the host's content frame (may be null). */
    public abstract void attachContentView(FrameLayout contentView);

    /** Shows the container: the content counts as attached until its views are released. */
    public void showRootView() {
        if (container != null) {
            container.setVisibility(View.VISIBLE);
        }
        // Set even with a null container, so a content without a container still counts as
        // attached.
        attached = true;
    }

    public boolean isAttached() {
        return attached;
    }

    /** Whether the host shows this control's content now. */
    public boolean isBoundToHost() {
        // It asks the host each time; with a null host the content is never bound, whatever
        // isAttached says.
        return meetingControl != null && meetingControl.isContentControlVisible(this);
    }

    /** How the host lays the content out: shown, no offset, no padding unless the mode says so. */
    public SessionState getContentStyle() {
        // A fresh SessionState on each call, so a caller that changes the returned object does not
        // change what the next call returns.
        return new SessionState();
    }

    public ContentViewType getContentViewType() {
        return ContentViewType.VIDEO_GRID;
    }

    /** The content type that shows a share of [shareType]: the video grid when nothing is shared. */
    public ContentViewType toContentViewType(ViewModeControl.ShareType shareType) {
        // A null share type and any type without a case below both give the video grid; for
        // example RECEIVE_SHARED_SCREEN maps to RECEIVE_SCREEN, while the other three share types
        // keep their names.
        if (shareType == null) {
            return ContentViewType.VIDEO_GRID;
        }
        switch (shareType) {
            case HOST_SHARE_SCREEN:
                return ContentViewType.HOST_SHARE_SCREEN;
            case RECEIVE_SHARED_SCREEN:
                return ContentViewType.RECEIVE_SCREEN;
            case WHITE_BOARD:
                return ContentViewType.WHITE_BOARD;
            case MAGIC_SHARE:
                return ContentViewType.MAGIC_SHARE;
            default:
                return ContentViewType.VIDEO_GRID;
        }
    }

    /** The meeting's view-mode control, which says what is shared now; null without a session. */
    public ViewModeControl getShareController2() {
        D dependency = getViewDependency();
        // Any missing link, whether no dependency or no session, gives null, so callers must check
        // the result before use.
        MeetingSession session = dependency == null ? null : dependency.getSession();
        return session == null ? null : session.getViewModeControl();
    }

    /** The content type whose bottom bar the host shows under this content. */
    public ContentViewType getBottomBar() {
        // Follows getContentViewType, so a mode that overrides only that method also changes its
        // bottom bar.
        return getContentViewType();
    }

    /** The control bar hides while the meeting screen is full screen. */
    public boolean shouldHideControlBar() {
        // With a null host the bar stays shown.
        return meetingControl != null && meetingControl.isFullscreen();
    }

    /** The mode's views are taken down: it is no longer attached. */
    public void releaseViews() {
        attached = false;
    }

    /** Releases what the content holds, its views first. */
    public void releaseResources() {
        // Calls the possibly overridden releaseViews, so a mode that frees its views there gets
        // that on release as well, and attached ends false as long as the override calls super.
        releaseViews();
    }

    public void onStart() {
    }

    public void onStop() {
    }

    /** The room the bars take changed; null when it is not known. */
    public void onImmersedBoundsChanged(ImmersedBounds bounds) {
    }

    /**
     * Does nothing here; it runs only when a mode binds this control as its own listener and
     * overrides it.
     */
    @Override
    public void onLayoutImmersed(ImmersedComposer composer) {
    }

    @Override
    public void onLayoutNonImmersed() {
    }

    /** [listener] lays out for immersed mode from now on (each mode binds itself). */
    public void bindImmersedListener(ImmersedLayoutListener listener) {
        // Replaces any listener bound before; null unbinds, after which setImmersedComposer only
        // stores the composer.
        immersedListener = listener;
    }

    /** The composer while immersed mode is on, else null. */
    public ImmersedComposer getImmersedComposer() {
        return immersedComposer;
    }

    /** The host turns immersed mode on (with its composer) or off (null); the bound listener lays out. */
    public void setImmersedComposer(ImmersedComposer composer) {
        // The composer is stored before the listener check, so getImmersedComposer reflects the
        // host's state even when no listener is bound yet; a listener bound later is not told the
        // current state until the next call.
        immersedComposer = composer;
        if (immersedListener == null) {
            return;
        }
        if (composer != null) {
            immersedListener.onLayoutImmersed(composer);
        } else {
            immersedListener.onLayoutNonImmersed();
        }
    }
}
