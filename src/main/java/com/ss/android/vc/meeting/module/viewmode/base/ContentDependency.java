/*
 * Sets the contract between a view mode's content and its presenter. It has queries that read the
 * meeting (who is local, speaking, pinned or focused; what is shared; the layout flags) and
 * commands that write view-mode state back or show, move and release share content. Boxed Boolean
 * and Integer returns let an implementation answer null when there is no meeting. In
 * InMeetingContentBasePresenter most commands end in the session's view-mode control, the router
 * or the show-as-in-main module, and several are no-ops.
 */
package com.ss.android.vc.meeting.module.viewmode.base;

import android.graphics.Rect;
import android.view.View;

import com.ss.android.vc.entity.DravinixUser;
import com.ss.android.vc.entity.Participant;
import com.ss.android.vc.framework.ui.immersed.ImmersedComposer;
import com.ss.android.vc.meeting.module.base.content.ContentViewType;
import com.ss.android.vc.meeting.module.mvp.MeetingViewDependency;
import com.ss.android.vc.meeting.module.viewmode.ViewModeControl;

import app.fragment.presenter.MeetingComponents;
import app.fragment.presenter.MeetingSession;
import event.payload2.SessionState;

/**
 * What a view mode's content (grid, speaker, webinar live ...) asks of its presenter: the meeting
 * it shows, and the view-mode state it hands back. {@link InMeetingContentBasePresenter} answers
 * these for every mode from the meeting session; each mode's own dependency adds what only it needs.
 */
public interface ContentDependency extends MeetingViewDependency {
    /** The meeting session the content shows; null once the meeting is gone. */
    MeetingSession getSession();

    /** The same session, as the speaker content names it. */
    default MeetingSession getMeeting() {
        // Only delegates, so an implementation overrides getSession alone.
        return getSession();
    }

    /** The content now shows in [viewMode], with the share content in it or not. */
    void setViewModeState(ViewModeControl.ViewMode viewMode, boolean isSharing);

    /** Whether the active speaker's video plays muted in this content. */
    void setSpeakerMuted(boolean muted);

    /** Whether the meeting is end-to-end encrypted. */
    boolean isEncrypted();

    /** The content's view joins its presenter once the presenter is made. */
    void attachView(ViewModeView view);

    /** The layout is about to be updated for a new share state. */
    void prepareUpdate();

    void onViewModeUpdate(ViewModeControl.ViewMode viewMode, boolean isFocus);

    /**
     * isByUser tells a tap from an automatic switch; the base presenter passes both to its router.
     */
    void switchViewMode(ViewModeControl.ViewMode viewMode, boolean isByUser);

    /** The active speaker moved into (true) or out of (false) the main window; [isByUser] when a tap moved it. */
    void onShowAsChanged(boolean isAsInMain, boolean isByUser);

    /** 1 when share content in the float window swaps into the main one whenever the float participant hides. */
    Integer getAsDisplayMode();

    /**
     * Null as well as false can mean no focus; the base presenter answers from the meeting's focus
     * control.
     */
    Boolean getFocusEnabled();

    DravinixUser getFocusUser();

    Participant getLocalParticipant();

    Participant getSpeakerParticipant();

    Participant getPinnedParticipant();

    /**
     * True while the active speaker keeps the main window. onShowAsChanged writes the same state.
     */
    Boolean getPreferVideoInMain();

    Boolean getShareContentEnabled();

    /**
     * Null when the session is not also a MeetingComponents.
     */
    MeetingComponents getUserComponentContext();

    <T> T getModuleEvent(Class<T> eventClass);

    Boolean isHideSelfEnabled();

    Boolean isHideNonVideoEnabled();

    boolean isShowCompanyInfo();

    Boolean isAiSummaryShowing();

    void setAiSummaryVisible(boolean visible);

    void showAiSummaryInMain(boolean isShareStopped, boolean isHostOrReceiveAS);

    /**
     * In the base presenter this means a received shared screen only. isReceivingShare counts
     * every share from someone else, including whiteboard and magic share.
     */
    boolean isReceiveScreen();

    boolean isReceivingShare();

    /**
     * The local device's own screen share; isProjectingScreen covers the same user sharing from
     * another device.
     */
    boolean isSharingScreen();

    boolean isProjectingScreen();

    boolean isWhiteBoardSharing();

    boolean isInFollow();

    boolean isSketchSupported();

    /**
     * Shows the received screen's panel. shouldRestoreShareScreen and restoreShareScreen bring it
     * back after a release that kept its state.
     */
    void showShareScreen();

    boolean shouldRestoreShareScreen();

    void restoreShareScreen();

    void showWhiteBoard();

    /**
     * true puts the share in the main window, so the base presenter moves the speaker out of it;
     * the whiteboard and magic share setters work the same way.
     */
    void setScreenShareInMain(boolean inMain);

    void setWhiteBoardInMain(boolean inMain);

    /** Magic share (CalveTor): whether the followed document is shared, and its view's place. */
    boolean isCalveTorScreen();

    void prepareCalveTor();

    void closeCalveTor();

    void setCalveTorActive(boolean active);

    void setCalveTorInMain(boolean inMain);

    /** The view showing share content of [type]; null when none. */
    View getContentView(ContentViewType type);

    /** The content view of [type] is let go; [keepState] keeps what it shows for its return. */
    void releaseContentView(ContentViewType type, boolean keepState);

    /**
     * Releases without keeping state, so a later shouldRestoreShareScreen answers false.
     */
    default void releaseContentView(ContentViewType type) {
        releaseContentView(type, false);
    }

    /** The content style (offset, padding) share content of [type] asks for; null for the mode's own. */
    SessionState getShareContentStyle(ContentViewType type);

    /**
     * Per-type layout hooks; the base presenter leaves all four to the layout.
     */
    void applyContentInsets(ContentViewType type, Rect insets);

    void applyImmersed(ContentViewType type, ImmersedComposer composer);

    void clearImmersed(ContentViewType type);

    void onContentOrientationChanged(ContentViewType type, boolean isLandscape, boolean relayoutFloatWindow);
}
