/*
 * Declares the events a view mode's content receives from the meeting, from mode switches through
 * share changes to host, speaker, participant and focus updates. Every method has an empty default
 * body, so an implementation overrides only the events its mode handles and the rest are dropped
 * without effect. Share changes come in two full shapes, updateShareState and onUpdateView with
 * seven arguments each, plus the lighter onShareTypeChanged and onShareStop, and a mode picks
 * which of them to override.
 */
package com.ss.android.vc.meeting.module.viewmode.base;

import com.ss.android.vc.entity.DravinixUser;
import com.ss.android.vc.meeting.module.viewmode.ViewModeControl;

/**
 * A view mode's content on the meeting screen (grid or speaker), as the meeting tells it of view
 * mode, share, focus and participant changes. A mode hears only what it overrides: each event
 * does nothing by default.
 */
public interface ViewModeView {
    /** The meeting switched to [viewMode]. */
    default void onViewModeChanged(ViewModeControl.ViewMode viewMode) {
    }

    /** The user asked for [viewMode]. */
    default void setViewMode(ViewModeControl.ViewMode viewMode) {
    }

    /**
     * The default ignores it; a mode that must react to visibility has to override this, since
     * nothing else here records it.
     */
    default void setVisible(boolean visible) {
    }

    default void setOverlayVisible(boolean visible) {
    }

    default void refreshLayout() {
    }

    /**
     * The share state changed (grid's form): whether it came from a share start, the new share
     * type, whether the main window's type is forced, whether the active speaker shows in the main
     * window, whether the share view closes, whether the surface is reused, whether this device hosts.
     */
    default void updateShareState(boolean isFromShareStart, ViewModeControl.ShareType newShareType,
                                  boolean forceSetMainWindowType, boolean showASInMainWindow,
                                  boolean forceCloseView, boolean reUseSurface, boolean isHost) {
    }

    /**
     * The share state changed (speaker's form): whether a share stopped, the share type, whether
     * one started, whether it shows in main, whether the float window may switch, whether a share
     * started or stopped, whether a click switched the windows.
     */
    default void onUpdateView(boolean isShareStopped, ViewModeControl.ShareType shareType,
                              boolean isShareStarted, boolean showInMain, boolean allowFloatSwitch,
                              boolean hasShareStartedOrStopped, boolean switchWindowFromClick) {
    }

    /**
     * Carries only the new type, none of the flags of the two fuller share forms above.
     */
    default void onShareTypeChanged(ViewModeControl.ShareType shareType) {
    }

    /** The share of [newShareType] stopped. */
    default void onShareStop(ViewModeControl.ShareType newShareType) {
    }

    default void hideShareView() {
    }

    /** The share content was attached to this content. */
    default void onContentAttached() {
    }

    default void showHostUser(DravinixUser hostUser) {
    }

    default void showActiveSpeaker(DravinixUser user) {
    }

    default void setHostMuted(boolean mute) {
    }

    default void onParticipantChangedView(DravinixUser participant) {
    }

    /**
     * No count is passed, so an implementation must get the new size from its own source.
     */
    default void onParticipantSizeChanged() {
    }

    /** Focus mode: the focused user started, changed or stopped (back to [viewMode]). */
    default void onFocusStart(DravinixUser user) {
    }

    default void onFocusUpdate(DravinixUser user) {
    }

    default void onFocusStop(ViewModeControl.ViewMode viewMode) {
    }

    default void updateHostFocus(DravinixUser user) {
    }
}
