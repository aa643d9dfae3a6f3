/*
 * Holds an immutable snapshot of a folding device's posture and layout sizes, which FoldingService
 * passes to its listeners.
 */
package com.ss.android.vc.meeting.module.base;

/** How a folding device is held now, and the meeting's layout sizes in that state. */
public class FoldingState {
    private final boolean expanded;
    private final boolean compactMode;
    private final int contentHeight;
    private final int topBarHeight;

    /**
     * Every value is fixed here, so a new posture needs a new FoldingState, which updateState
     * hands to each listener.
     */
    public FoldingState(boolean expanded, boolean compactMode, int contentHeight, int topBarHeight) {
        this.expanded = expanded;
        this.compactMode = compactMode;
        this.contentHeight = contentHeight;
        this.topBarHeight = topBarHeight;
    }

    /** True when the device is unfolded flat. */
    public boolean isExpanded() { return expanded; }

    /** True when the meeting shows in the compact layout (half-folded). */
    public boolean isCompactMode() { return compactMode; }

    /** Height of the meeting's content area, in px. */
    public int getContentHeight() { return contentHeight; }

    /** Height of the meeting's top bar, in px. */
    public int getTopBarHeight() { return topBarHeight; }
}
