/*
 * A plain holder of the meeting's view mode, share type, share status and hiding flags. Its
 * setters accept any value, null included, and notify no one, so readers see a change only when
 * they next read it. It starts in GRID with nothing shared.
 */
package com.ss.android.vc.meeting.module.viewmode;

/** How a meeting lays its videos out, and what is being shared. */
public class ViewModeControl {
    public enum ViewMode { GRID, SPEAKER, THUMBNAIL }

    public enum ShareType { NONE, HOST_SHARE_SCREEN, RECEIVE_SHARED_SCREEN, MAGIC_SHARE, WHITE_BOARD }

    private ViewMode viewMode = ViewMode.GRID;
    private ShareType shareType = ShareType.NONE;
    /** Whether the share content shows in the current mode; null before a mode has said. */
    private Boolean status;
    /** The meeting's layout hides participants without video / this device's own video. */
    private boolean hideNonVideo;
    private boolean hideSelf;

    public ViewMode getViewMode() {
        return viewMode;
    }

    public void setViewMode(ViewMode viewMode) {
        this.viewMode = viewMode;
    }

    public ShareType getShareType() {
        return shareType;
    }

    public void setShareType(ShareType shareType) {
        this.shareType = shareType;
    }

    /**
     * Callers such as handleViewModeChanged read a null status as not sharing.
     */
    public Boolean getStatus() {
        return status;
    }

    /**
     * InMeetingContentBasePresenter always writes a non-null value here.
     */
    public void setStatus(Boolean status) {
        this.status = status;
    }

    public boolean isHideNonVideo() {
        return hideNonVideo;
    }

    public void setHideNonVideo(boolean hideNonVideo) {
        this.hideNonVideo = hideNonVideo;
    }

    public boolean isHideSelf() {
        return hideSelf;
    }

    public void setHideSelf(boolean hideSelf) {
        this.hideSelf = hideSelf;
    }
}
